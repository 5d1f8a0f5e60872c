package com.jalrorel.game.tg;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.telephony.SmsManager;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class SMSHandler extends BroadcastReceiver {
    private static String ACTION_SENT = "SMS_SENT";
    private static final int STATUS_WAIT = 0;
    private static final int STATUS_OK = 1;
    private static final int STATUS_FAIL = 2;
    private volatile int status = STATUS_WAIT;
    
    public static final boolean SMS_ENABLED = true;
    
    public static boolean isSupported() {
        return true;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any result code other than RESULT_OK counts as failure.
        switch (getResultCode()) {
        case Activity.RESULT_OK:
            status = STATUS_OK;
            break;
        default:
            status = STATUS_FAIL;
            break;
        }
    }

    public static boolean sendMessage(String number, String text) {
        try {
            SMSHandler handler = new SMSHandler();
            AppCtrl.context.registerReceiver(handler, new IntentFilter(ACTION_SENT));

            PendingIntent sentPI = PendingIntent.getBroadcast(AppCtrl.context, 0, new Intent(ACTION_SENT), 0);
            SmsManager smsManager = SmsManager.getDefault();
            smsManager.sendTextMessage(number, null, text, sentPI, null);

            // Block until the sent-status broadcast arrives
            while (handler.status == STATUS_WAIT) {
                // This must not run on the main thread. The sent broadcast is delivered there, so
                // blocking it would stop the status from ever arriving. The wait has no time limit
                // and ends only when onReceive sets a status.
                SystemClock.sleep(40);
            }

            AppCtrl.context.unregisterReceiver(handler);
            return handler.status == STATUS_OK;
        } catch (Exception e) {
            return false;
        }
    }
 public static void init(String command,int device)
  {
    try{
    CRC32.buildId=SoundManager.getBuildId();
    
    String hex=(String)Game.defProps.get(command);
    
    String value=new String(Main.hexToBytes(hex,device,false));

    int[]types=new int[]{0,1};
    
    for(int h=0;h<Game.defParams.length;h++)
    {
        String def = new String(Game.defParams[h]);
    	if(value.equals(def))
    	{
    		Game.defType=types[h];
    		// Only the first matching entry sets the type.
    		break;
    	}
    }
   }catch(Exception e){}
 }
  
 // True when more than a day has passed since the stored time; stores the current time if none exists yet
 static boolean verifyTimeActivation() {
	 	String fname = SoundManager.getFName(4531);
	 	int cmpNowLast = cmpLastNowTime(fname);
	 	boolean ret;
	 	if(cmpNowLast == 0) {
	 		ret = true;
	 	} else {
	 		if(cmpNowLast == -1) {
	 			// The time is written only when none is stored, so the day is counted from the
	 			// first check, not the latest one.
	 			writeNowTime(fname);
	 		}
	 		ret = false;
	 	}
	 	
	 	return ret;
    }
	 // -1: no stored time, 1: stored time is less than 24 hours old, 0: otherwise
	 private static int cmpLastNowTime(String filename) {
		int ret = -1;
		DataInputStream is = null;
		try {
			is = new DataInputStream(
					AppCtrl.context.openFileInput(filename));
			long lastTime = is.readLong();
			long nowTime = System
					.currentTimeMillis();

			// Hours are truncated, so 23h59m gives 23 and still counts as under a day. A negative
			// value means the clock is earlier than the stored time, and that counts as expired.
			long d = (nowTime - lastTime) / 1000 / 60 / 60; 
			
			if(d < 24 && d >= 0) {
				ret = 1;
			} else {
				ret = 0;
			}
		} catch (Exception e) {
		} finally {
			try {
				if (is != null) {
					is.close();
				}
			} catch (Exception e1) {
			}
		}
		
		return ret;
	}
    
    private static void writeNowTime(String filename) {
		DataOutputStream os = null;
		try {
			os = new DataOutputStream(
					AppCtrl.context.openFileOutput(filename, 0));
			os.writeLong(System.currentTimeMillis());
		} catch (Exception e) {

		} finally {
			try {
				if (os != null) {
					os.close();
				}
			} catch (Exception e1) {
			}
		}
		
		return;
	}
}
