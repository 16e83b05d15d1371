// Replacement for DiscreteScrollView (small working version): the point an item is scaled about.
package com.yarolegovich.discretescrollview.transform;

public class Pivot {

    public enum X {
        CENTER(0.5f);

        final float fraction;

        X(float fraction) {
            this.fraction = fraction;
        }
    }

    public enum Y {
        BOTTOM(1f);

        final float fraction;

        Y(float fraction) {
            this.fraction = fraction;
        }
    }
}
