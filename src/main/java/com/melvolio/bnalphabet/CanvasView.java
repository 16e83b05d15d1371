/*
 * Provides a tracing surface for the current entry of AndroidCanvasExample.word_list. The entry is
 * drawn as large gray text at the center, and finger strokes are collected into one yellow Path
 * drawn on top of it. onTouchEvent feeds startTouch, moveTouch and upTouch, which extend the path
 * and call invalidate so onDraw repaints both layers. next and back move the static position
 * through word_list with wraparound, clear the path and hide AndroidCanvasExample.dust, which
 * moveTouch shows again. clearHint blanks or restores the letter through the static flag, which
 * clearScreen also sets.
 */
package com.melvolio.bnalphabet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class CanvasView extends View {

    private Path mPath;
    private Paint mPaint;
    /**
     * Static, so it is shared by every instance and outlives a view. The field initializers for
     * ch, letter and savedLetter read it, so a newly built view starts on the entry last reached.
     */
    static int position = 0;
    Context context;

    public CanvasView(Context c, AttributeSet s) {
        super(c, s);
        context = c;
        mPath = new Path();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.YELLOW);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeWidth(24);
    }

    private Bitmap mBitmap;
    private Canvas mCanvas;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Both the size reported to super and the backing bitmap are 20 px smaller in each
        // direction. For example, a 500x800 view gets a 480x780 bitmap. Creating a bitmap with a
        // size of 20 or less fails, because its width and height must be positive.
        super.onSizeChanged(w - 20, h - 20, oldw - 20, oldh - 20);
        mBitmap = Bitmap.createBitmap(w - 20, h - 20, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
    }

    public int width;
    public int height;

    private float mX, mY;
    /**
     * A move is ignored unless it travels at least 5 px on one axis from the last accepted point.
     */
    private static final float TOLERANCE = 5;

    static String ch = AndroidCanvasExample.word_list.get(position);
    String letter = AndroidCanvasExample.word_list.get(position);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint letterPaint = new Paint();
        letterPaint.setColor(Color.GRAY);
        // Integer division is used, so a canvas 800 high gives 400 + 200 = 600, about three
        // quarters of the height.
        letterPaint.setTextSize((canvas.getHeight() / 2) + (canvas.getHeight() / 4));
        // draw text to the Canvas center
        ch = "" + letter;
        drawCenter(canvas, letterPaint, ch);
        // The path is drawn after the letter, so the strokes sit on top of the gray glyph.
        canvas.drawPath(mPath, mPaint);
    }

    static int flag = 0;

    private void drawCenter(Canvas canvas, Paint paint, String text) {
        int width = canvas.getClipBounds().width();
        int height = canvas.getClipBounds().height();
        Rect r = new Rect();
        paint.setTextAlign(Paint.Align.LEFT);
        paint.getTextBounds(text, 0, text.length(), r);
        // Subtracting r.left and r.bottom centers the glyph's bounding box rather than its origin.
        // With a width of 480, bounds 200 wide and left 10, x = 240 - 100 - 10 = 130.
        float x = width / 2f - r.width() / 2f - r.left;
        float y = height / 2f + r.height() / 2f - r.bottom;
        canvas.drawText(text, x, y, paint);
    }

    private void startTouch(float x, float y) {
        mPath.moveTo(x, y);
        mX = x;
        mY = y;
    }

    private void moveTouch(float x, float y) {
        // Any move, even one below TOLERANCE, makes the dust control visible.
        AndroidCanvasExample.dust.setVisibility(View.VISIBLE);
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        if (dx >= TOLERANCE || dy >= TOLERANCE) {
            // The previous point is used as the control point and the midpoint as the end point,
            // which smooths the stroke. For example, mX 10 and x 20 end the curve at 15.
            mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
            mX = x;
            mY = y;
        }
    }

    /**
     * Wraps to index 0 after the last entry and clears the strokes; savedLetter is updated with
     * letter so clearHint restores the new entry.
     */
    public void next() {
        AndroidCanvasExample.dust.setVisibility(View.INVISIBLE);
        mPath.reset();
        ++position;
        if (position >= AndroidCanvasExample.word_list.size()) {
            position = 0;
            letter = AndroidCanvasExample.word_list.get(position);
            savedLetter = AndroidCanvasExample.word_list.get(position);
        } else {
            letter = AndroidCanvasExample.word_list.get(position);
            savedLetter = AndroidCanvasExample.word_list.get(position);
            letter = AndroidCanvasExample.word_list.get(position);
        }
        invalidate();
    }

    public void back() {
        AndroidCanvasExample.dust.setVisibility(View.INVISIBLE);
        mPath.reset();
        --position;
        if (position < 0) {
            position = AndroidCanvasExample.word_list.size() - 1;
            letter = AndroidCanvasExample.word_list.get(AndroidCanvasExample.word_list.size() - 1);
            Log.v("tracer", "charecter: " + letter);
            savedLetter = letter;
        } else {
            letter = AndroidCanvasExample.word_list.get(position);
            savedLetter = AndroidCanvasExample.word_list.get(position);
            letter = AndroidCanvasExample.word_list.get(position);
        }
        Log.v("tracer", "charecter: " + letter);
        invalidate();
    }

    private void upTouch() {
        // Closes the stroke at the last accepted point rather than at the lift position.
        mPath.lineTo(mX, mY);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // Other actions, such as cancel, are ignored. Returning true for every event keeps the
        // later MOVE and UP events of a gesture coming to this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                moveTouch(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                upTouch();
                invalidate();
                break;
        }
        return true;
    }

    String savedLetter = AndroidCanvasExample.word_list.get(position);

    /**
     * flag toggles the hint: 0 stores the letter in savedLetter and blanks letter, 1 puts
     * savedLetter back. flag is static and shared across instances.
     */
    public void clearHint() {
        if (flag == 0) {
            drawCenter(mCanvas, mPaint, "");
            savedLetter = letter;
            letter = " ";
            flag = 1;
            invalidate();
        } else if (flag == 1) {
            flag = 0;
            letter = savedLetter;
            drawCenter(mCanvas, mPaint, "" + letter);
            invalidate();
        }
    }

    public void clearScreen() {
        mPath.reset();
        AndroidCanvasExample.dust.setVisibility(View.INVISIBLE);
        // Setting 1 means the next clearHint restores savedLetter instead of blanking it.
        flag = 1;

        invalidate();
    }
}
