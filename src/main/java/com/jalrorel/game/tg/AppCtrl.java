package com.jalrorel.game.tg;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

// The app's start: Android creates it and it hands its context to the back end.
public class AppCtrl extends Activity {
    public static Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getApplicationContext();
    }
}
