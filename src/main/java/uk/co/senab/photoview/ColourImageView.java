package uk.co.senab.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.melvolio.bnalphabet.colorBook.FloodFill.QueueLinearFloodFillAlgorithm;
import com.melvolio.bnalphabet.colorBook.FloodFill.TouchPosition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Stack;

/**
 * Colouring view of the colour book, with the fill, undo, redo and save logic of TouchView. A tap
 * flood-fills the touched region of the picture with the current colour. Touches are mapped
 * through the image matrix, so they hit the right pixel at any zoom; while zoom is on, the
 * PhotoViewAttacher takes the touches instead.
 */
public class ColourImageView extends AppCompatImageView {

    public enum Model {
        FILLCOLOR
    }

    private Model model;
    private int color;
    private Bitmap mBitmap;

    private final Stack<TouchPosition> priviousStack = new Stack<>();
    private final Stack<TouchPosition> forwordStack = new Stack<>();

    public ColourImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setModel(Model model) {
        this.model = model;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Shows a mutable ARGB_8888 copy of the bitmap, which the fills edit in place, and drops the
     * history of the previous picture.
     */
    public void setImageBT(Bitmap bitmap) {
        mBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        priviousStack.clear();
        forwordStack.clear();
        setImageBitmap(mBitmap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (model == Model.FILLCOLOR && mBitmap != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            float[] point = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
            Matrix inverse = new Matrix();
            getImageMatrix().invert(inverse);
            inverse.mapPoints(point);
            int x = (int) point[0];
            int y = (int) point[1];
            if (x >= 0 && y >= 0 && x < mBitmap.getWidth() && y < mBitmap.getHeight()) {
                int oldColor = mBitmap.getPixel(x, y);
                // As in TouchView: no fill when the pixel already has the colour (alpha ignored),
                // is fully transparent, or is dark (an outline).
                if ((oldColor & 0xFFFFFF) != (color & 0xFFFFFF) && !isColorTransparent(oldColor) && !isColorDark(oldColor)) {
                    priviousStack.push(new TouchPosition(x, y, oldColor, color));
                    fill(x, y, color);
                }
            }
        }
        return true;
    }

    /**
     * Refills the newest step's region with the colour it had before and moves the step to the
     * redo stack.
     */
    public void undo() {
        if (!priviousStack.empty()) {
            TouchPosition step = priviousStack.pop();
            fill((int) step.getTouchPositionX(), (int) step.getTouchPositionY(), step.getSourceColor());
            forwordStack.push(step);
        }
    }

    /**
     * Refills the last undone step's region with its colour and moves the step back to the undo
     * stack.
     */
    public void redo() {
        if (!forwordStack.empty()) {
            TouchPosition step = forwordStack.pop();
            fill((int) step.getTouchPositionX(), (int) step.getTouchPositionY(), step.getTargetColor());
            priviousStack.push(step);
        }
    }

    public boolean isImageColored() {
        return !priviousStack.empty();
    }

    /**
     * Writes the picture on a white background (JPEG has no alpha) as &lt;current time in ms&gt;.jpg
     * into the folder named folderName under the public Pictures directory, creating it if needed.
     */
    public void saveMediaToStorage(String folderName) throws IOException {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName);
        dir.mkdirs();
        Bitmap picture = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(mBitmap, 0f, 0f, null);
        try (OutputStream fos = new FileOutputStream(new File(dir, System.currentTimeMillis() + ".jpg"))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        }
    }

    /**
     * Detaches and recycles the picture; the view must not draw it afterwards.
     */
    public void onRecycleBitmaps() {
        if (mBitmap != null) {
            setImageDrawable(null);
            mBitmap.recycle();
            mBitmap = null;
        }
    }

    /**
     * The colour to replace is read from the bitmap at the point, with tolerance 50 as in
     * TouchView.
     */
    private void fill(int x, int y, int newColor) {
        QueueLinearFloodFillAlgorithm floodFill = new QueueLinearFloodFillAlgorithm(mBitmap, mBitmap.getPixel(x, y), newColor);
        floodFill.setTolerance(50);
        floodFill.floodFill(x, y);
        invalidate();
    }

    private boolean isColorDark(int color) {
        double darkness = 1 - (0.299 * Color.red(color)
                + 0.587 * Color.green(color)
                + 0.114 * Color.blue(color)) / 255;
        return darkness > 0.9;
    }

    private boolean isColorTransparent(int color) {
        return (color & 0xFF000000) == 0;
    }
}
