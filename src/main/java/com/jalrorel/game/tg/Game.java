package com.jalrorel.game.tg;

import java.io.InputStream;
import java.util.Properties;

public class Game {
    public static final Properties defProps = new Properties();
    // One entry a build type; init compares a property's bytes with them.
    public static final byte[][] defParams = {{0x10, 0x01}, {0x10, 0x02}};
    public static int defType;

    static {
        try (InputStream is = Game.class.getResourceAsStream("/game.properties")) {
            defProps.load(is);
        } catch (Exception e) {
        }
    }
}
