package com.sollaza.sdk.weight;

import java.util.Random;

public class WeightRandom {

    private final Random random = new Random();

    /**
     * Draws "A", "B" or "C" with the weights a, b and c; a zero weight is never drawn, and all
     * zero gives "A".
     */
    public String getRandomForInters(int a, int b, int c) {
        int total = a + b + c;
        if (total <= 0) {
            return "A";
        }
        int draw = random.nextInt(total);
        if (draw < a) {
            return "A";
        }
        return draw < a + b ? "B" : "C";
    }
}
