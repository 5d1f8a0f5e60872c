package com.jalrorel.game.tg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import java.io.DataOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
public class SMSHandlerTest {
    @Before
    public void start() {
        Robolectric.buildActivity(AppCtrl.class).setup();
    }

    // Sends on a background thread, plays the radio's status with code and returns what sendMessage said.
    private boolean send(String number, String text, int code) throws Exception {
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        sms.clearLastSentTextMessageParams();
        boolean[] sent = new boolean[1];
        Thread t = new Thread(() -> sent[0] = SMSHandler.sendMessage(number, text));
        t.start();
        for (int i = 0; i < 500 && sms.getLastSentTextMessageParams() == null; i++) {
            Thread.sleep(10);
        }
        AppCtrl.context.sendOrderedBroadcast(new Intent("SMS_SENT"), null, null, null, code, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        t.join(5000);
        assertFalse(t.isAlive());
        return sent[0];
    }

    @Test
    public void sendMessageReportsSent() throws Exception {
        assertTrue(send("5551234", "hello", Activity.RESULT_OK));
        ShadowSmsManager.TextSmsParams p = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("5551234", p.getDestinationAddress());
        assertEquals("hello", p.getText());
    }

    @Test
    public void sendMessageReportsFailure() throws Exception {
        assertFalse(send("5551234", "hello", SmsManager.RESULT_ERROR_GENERIC_FAILURE));
    }

    @Test
    public void initSetsTypeFromProperty() {
        int before = Game.defType;
        SMSHandler.init("missing", 0);
        assertEquals(before, Game.defType);
        SMSHandler.init("type", 0);
        assertEquals(1, Game.defType);
    }

    private void storeTime(long time) throws Exception {
        try (DataOutputStream os = new DataOutputStream(AppCtrl.context.openFileOutput(SoundManager.getFName(4531), 0))) {
            os.writeLong(time);
        }
    }

    @Test
    public void trialExpiresAfterADay() throws Exception {
        assertFalse(SMSHandler.verifyTimeActivation());
        assertFalse(SMSHandler.verifyTimeActivation());
        storeTime(System.currentTimeMillis() - 25 * 3600 * 1000L);
        assertTrue(SMSHandler.verifyTimeActivation());
        storeTime(System.currentTimeMillis() + 2 * 3600 * 1000L);
        assertTrue(SMSHandler.verifyTimeActivation());
    }
}
