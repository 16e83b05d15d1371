package com.coin;

/**
 * The coin count of the current game round.
 */
public class Coin {
    private static int coin = 0;

    public static void setCoin(int value) {
        coin = value;
    }
}
