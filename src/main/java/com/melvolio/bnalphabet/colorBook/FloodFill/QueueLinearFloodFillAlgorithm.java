package com.melvolio.bnalphabet.colorBook.FloodFill;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Queue-based linear flood fill on a mutable bitmap, edited in place. From the start pixel it
 * fills whole horizontal runs of pixels that match the target colour, queues each run, and scans
 * the rows above and below every queued run for further matching pixels.
 */
public class QueueLinearFloodFillAlgorithm {
    private final Bitmap image;
    private final int width;
    private final int height;
    private final int targetColor;
    private final int fillColor;
    private int tolerance;

    private int[] pixels;
    private boolean[] checked;
    /**
     * Each entry is one filled run: {startX, endX, y}.
     */
    private final Queue<int[]> ranges = new ArrayDeque<>();

    public QueueLinearFloodFillAlgorithm(Bitmap img, int targetColor, int newColor) {
        this.image = img;
        this.width = img.getWidth();
        this.height = img.getHeight();
        this.targetColor = targetColor;
        this.fillColor = newColor;
    }

    /**
     * Largest difference per ARGB channel for a pixel to still count as the target colour.
     */
    public void setTolerance(int value) {
        tolerance = value;
    }

    public void floodFill(int x, int y) {
        pixels = new int[width * height];
        checked = new boolean[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);

        linearFill(x, y);
        while (!ranges.isEmpty()) {
            int[] range = ranges.remove();
            for (int i = range[0]; i <= range[1]; i++) {
                if (range[2] > 0 && isFillable(i, range[2] - 1)) {
                    linearFill(i, range[2] - 1);
                }
                if (range[2] < height - 1 && isFillable(i, range[2] + 1)) {
                    linearFill(i, range[2] + 1);
                }
            }
        }

        image.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /**
     * Fills the run through (x, y) as far left and right as the pixels match, and queues it.
     */
    private void linearFill(int x, int y) {
        int left = x;
        while (left > 0 && isFillable(left - 1, y)) {
            left--;
        }
        int right = x;
        while (right < width - 1 && isFillable(right + 1, y)) {
            right++;
        }
        for (int i = y * width + left; i <= y * width + right; i++) {
            pixels[i] = fillColor;
            checked[i] = true;
        }
        ranges.offer(new int[]{left, right, y});
    }

    private boolean isFillable(int x, int y) {
        int index = y * width + x;
        if (checked[index]) {
            return false;
        }
        int color = pixels[index];
        return Math.abs(Color.alpha(color) - Color.alpha(targetColor)) <= tolerance
                && Math.abs(Color.red(color) - Color.red(targetColor)) <= tolerance
                && Math.abs(Color.green(color) - Color.green(targetColor)) <= tolerance
                && Math.abs(Color.blue(color) - Color.blue(targetColor)) <= tolerance;
    }
}
