/*
 * A coloring-book view that copies a drawable into a mutable ARGB_8888 bitmap, draws it, and
 * flood-fills the touched region with the current color on each touch-down. Every fill pushes a
 * TouchPosition onto the undo stack. previous() refills that point with the old color and moves
 * the record to the redo stack, and forword() does the reverse. deleteAll reloads the original
 * bitmap and empties both stacks, and saveMediaToStorage writes the bitmap as a JPEG to the
 * Pictures folder. Every fill runs on the calling thread against the one shared bitmap.
 */
package com.melvolio.bnalphabet.colorBook.FloodFill;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Stack;

@SuppressLint("ViewConstructor")
public class TouchView extends View {
    private final Context context;

    private final Paint paint;

    private Bitmap mBitmap;
    private int srcId;

    /**
     * The fill color until setColor is called; it reaches fills only through paint, which onDraw
     * updates.
     */
    private int paintColor = 0xFF00FF00;
    private final Path path;
    /**
     * A single Point is reused by every fill. Each fill reads it while it runs, before the next
     * touch or undo overwrites it.
     */
    private final Point point = new Point();

    private final Stack<TouchPosition> priviousStack;
    private final Stack<TouchPosition> forwordStack;

    public TouchView(Context context, int srcId) {
        super(context);
        this.context = context;
        this.srcId = srcId;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(5f);

        // decodeResource may return an immutable bitmap, so it is copied into a mutable ARGB_8888
        // one that getPixel and the flood fill can write to.
        mBitmap = BitmapFactory.decodeResource(context.getResources(), srcId);
        mBitmap = mBitmap.copy(Bitmap.Config.ARGB_8888, true);

        path = new Path();
        priviousStack = new Stack<>();
        forwordStack = new Stack<>();
    }

    public void setColor(int color) {
        paintColor = color;
    }

    public int getColor() {
        return paintColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Fills take their color from paint.getColor(), so a color set with setColor is used for
        // fills only after the next onDraw has copied it here.
        paint.setColor(paintColor);
        canvas.drawBitmap(mBitmap, 0, 0, paint);
        // clear() calls invalidate(), so every draw requests the next one.
        clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchPositionX = event.getX();
        float touchPositionY = event.getY();

        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {

            point.x = (int) touchPositionX;
            point.y = (int) touchPositionY;

            final int oldColor;
            // Touches to the right of or below the bitmap are ignored, and view coordinates are
            // used as bitmap pixels without scaling.
            if ((mBitmap.getWidth() > touchPositionX) && (mBitmap.getHeight() > touchPositionY)) {
                oldColor = mBitmap.getPixel(point.x, point.y);

                final int newColor = paint.getColor();
                // Only RGB is compared, because alpha is masked off: 0xFFFF0000 and 0x80FF0000
                // both become "#FF0000", so no fill happens.
                String hexColorOld = String.format("#%06X", (0xFFFFFF & oldColor));
                String hexColorNew = String.format("#%06X", (0xFFFFFF & newColor));

                // Fills only when the color really changes and the touched pixel is neither fully
                // transparent nor so dark that it counts as outline. This keeps the black line art
                // and the transparent background unfilled.
                if (!hexColorOld.equalsIgnoreCase(hexColorNew) && !isColorTransparent(oldColor) && !isColorDark(oldColor)) {
                    priviousStack.push(new TouchPosition(touchPositionX, touchPositionY, oldColor, newColor));
                    // The fill runs here, on the UI thread, and edits mBitmap in place, so it ends
                    // before clear() requests a redraw and before an undo or redo reads the pixels.
                    new FloodFillThread(mBitmap, point, oldColor, newColor).run();
                    clear();
                }
            }
        }
        // Consumes every event so that the view keeps getting the rest of the gesture.
        return true;
    }


    /**
     * Undo reads the current pixel at the recorded point, which holds the color that fill painted,
     * and fills it back with the saved source color. The record moves to the redo stack only when
     * the point is inside the bitmap; otherwise it stays on the undo stack.
     */
    public void previous() {
        if (!priviousStack.empty()) {
            float touchPositionX = priviousStack.peek().getTouchPositionX();
            float touchPositionY = priviousStack.peek().getTouchPositionY();

            point.x = (int) touchPositionX;
            point.y = (int) touchPositionY;
            final int oldColor;
            if ((mBitmap.getWidth() > touchPositionX) && (mBitmap.getHeight() > touchPositionY)) {
                oldColor = mBitmap.getPixel(point.x, point.y);
                final int fillColor = priviousStack.peek().getSourceColor();
                new FloodFillThread(mBitmap, point, oldColor, fillColor).run();
                forwordStack.push(priviousStack.pop());
                clear();
            }
        }
    }

    /**
     * Redo mirrors previous(): it fills the region at the point, now in its source color again,
     * with the saved target color and moves the record back onto the undo stack.
     */
    public void forword() {
        if (!forwordStack.empty()) {
            float touchPositionX = forwordStack.peek().getTouchPositionX();
            float touchPositionY = forwordStack.peek().getTouchPositionY();

            point.x = (int) touchPositionX;
            point.y = (int) touchPositionY;
            final int oldColor;
            if ((mBitmap.getWidth() > touchPositionX) && (mBitmap.getHeight() > touchPositionY)) {
                oldColor = mBitmap.getPixel(point.x, point.y);
                final int fillColor = forwordStack.peek().getTargetColor();
                new FloodFillThread(mBitmap, point, oldColor, fillColor).run();
                priviousStack.push(forwordStack.pop());
                clear();
            }
        }
    }

    /**
     * Drops all history and restores a fresh mutable copy of the original drawable, which onDraw
     * shows on its next pass.
     */
    public void deleteAll() {
        forwordStack.clear();
        priviousStack.clear();
        mBitmap = BitmapFactory.decodeResource(context.getResources(), srcId);
        mBitmap = mBitmap.copy(Bitmap.Config.ARGB_8888, true);
    }




    /**
     * Names the file after the current time in milliseconds. From Android Q it inserts a
     * MediaStore entry under Pictures and writes through its stream; on older versions it writes
     * straight to the public Pictures directory.
     */
    public void saveMediaToStorage() throws IOException {

        String filename = System.currentTimeMillis() + ".jpg";

        OutputStream fos;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            fos = resolver.openOutputStream(imageUri);
        } else {
            String imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
            File image = new File(imagesDir, filename);
            fos = new FileOutputStream(image);
        }

        // JPEG has no alpha, so draw onto a white background first
        Bitmap newMBitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), mBitmap.getConfig());
        Canvas canvas = new Canvas(newMBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(mBitmap, 0f, 0f, null);
        // Quality 100 is the highest JPEG quality setting.
        newMBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        fos.flush();
        fos.close();
    }

    public void clear() {
        path.reset();
        invalidate();
    }

    /**
     * Darkness is one minus the weighted luminance (0.299 R, 0.587 G, 0.114 B) divided by 255. A
     * grey of 20 gives 1 - 20/255 ≈ 0.92, which counts as dark, while a grey of 30 gives ≈ 0.88,
     * which does not.
     */
    public boolean isColorDark(int color) {
        double darkness = 1 - (0.299 * Color.red(color)
                + 0.587 * Color.green(color)
                + 0.114 * Color.blue(color)) / 255;
        return darkness > 0.9;
    }

    /**
     * True for a pure grey with every channel below 150, such as (100,100,100) but not
     * (100,100,101), or for an exact match of nonWritableColor.
     */
    private boolean isBlack(int sourceColor, int nonWritableColor) {
        return (Color.red(sourceColor) == Color.green(sourceColor) && Color.green(sourceColor) == Color.blue(sourceColor) && Color.red(sourceColor) < 150) || (sourceColor == nonWritableColor);
    }

    public boolean isColorTransparent(int color) {
        // Only alpha 0 counts as transparent, so a half-transparent pixel can still be filled.
        return (color & 0xFF000000) == 0;
    }

    /**
     * Runs one queue-based linear flood fill on the shared bitmap, starting at mPoint, with the
     * tolerance set to 50. Callers call run() directly, so no two fills overlap.
     */
    public static class FloodFillThread extends Thread {
        private Bitmap mBitmap;
        private Point mPoint;
        private int mNewColor;
        private int mTargetColor;

        /**
         * targetColor is the color being replaced (callers pass the pixel's current color), and
         * newColor is the color painted over it.
         */
        public FloodFillThread(Bitmap bitmap, Point point, int targetColor, int newColor) {
            mBitmap = bitmap;
            mPoint = point;
            mTargetColor = targetColor;
            mNewColor = newColor;
        }

        @Override
        public void run() {
            // A new algorithm object is made for each fill and reads mPoint when it runs, so it
            // uses the value the shared Point holds at that moment.
            QueueLinearFloodFillAlgorithm mFill = new QueueLinearFloodFillAlgorithm(mBitmap, mTargetColor, mNewColor);
            mFill.setTolerance(50);
            mFill.floodFill(mPoint.x, mPoint.y);
        }
    }

}
