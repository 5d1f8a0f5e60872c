package com.jalrorel.game.tg;

public class Main {
    // Two hex digits a byte; device and the flag change nothing.
    public static byte[] hexToBytes(String hex, int device, boolean flag) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }
}
