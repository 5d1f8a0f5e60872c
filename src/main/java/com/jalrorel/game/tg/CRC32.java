package com.jalrorel.game.tg;

public class CRC32 {
    public static String buildId;
}
