/*
 * One undo/redo record for a fill: the touch point as a float, sourceColor (the pixel's color
 * before the fill) and targetColor (the color painted). TouchView.previous refills the point with
 * sourceColor and forword refills it with targetColor.
 */
package com.melvolio.bnalphabet.colorBook.FloodFill;

public class TouchPosition {
    private float touchPositionX;
    private float touchPositionY;

    private int sourceColor;
    private int targetColor;

    public TouchPosition(float touchPositionX, float touchPositionY, int sourceColor, int targetColor) {
        this.touchPositionX = touchPositionX;
        this.touchPositionY = touchPositionY;
        this.sourceColor = sourceColor;
        this.targetColor = targetColor;
    }

    public float getTouchPositionX() {
        return touchPositionX;
    }

    public float getTouchPositionY() {
        return touchPositionY;
    }

    public int getSourceColor() {
        return sourceColor;
    }

    public int getTargetColor() {
        return targetColor;
    }
}
