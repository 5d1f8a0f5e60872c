package com.jalrorel.game.tg;

import android.os.Build;

public class SoundManager {
    public static String getBuildId() {
        return Build.ID;
    }

    public static String getFName(int id) {
        return "f" + id;
    }
}
