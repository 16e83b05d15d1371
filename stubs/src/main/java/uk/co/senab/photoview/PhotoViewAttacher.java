// Replacement for PhotoView's attacher (small working version; the served PhotoView lacks the (ImageView, Bitmap)
// constructor): it zooms the ImageView's image through the image matrix, by setScale and, while zoomable, by
// pinching and dragging.
package uk.co.senab.photoview;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    private static final float MIN_SCALE = 1f;
    private static final float MEDIUM_SCALE = 1.75f;
    private static final float MAX_SCALE = 3f;

    private final ImageView imageView;
    private final Bitmap bitmap;
    /** Fits the image in the view; the zoom is applied on top of it, in view coordinates. */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private boolean zoomable = true;
    private float lastX;
    private float lastY;
    private int lastPointerCount;

    public PhotoViewAttacher(ImageView imageView, Bitmap bitmap) {
        this.imageView = imageView;
        this.bitmap = bitmap;
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * detector.getScaleFactor())) / scale;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        applyMatrix();
    }

    public boolean canZoom() {
        return zoomable;
    }

    /** Turning zoom off returns the image to its fitted size. */
    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) {
            zoomMatrix.reset();
            applyMatrix();
        }
    }

    public float getMediumScale() {
        return MEDIUM_SCALE;
    }

    /** Zooms to scale about the focal point; the zoom is applied at once, also when animate is set. */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        zoomMatrix.setScale(scale, scale, focalX, focalY);
        applyMatrix();
    }

    /** While zoomable, touches pinch and drag the image; otherwise they go on to the view. */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!zoomable) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && lastPointerCount == 1) {
            zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            applyMatrix();
        }
        lastX = event.getX();
        lastY = event.getY();
        lastPointerCount = event.getPointerCount();
        return true;
    }

    /** Also runs when the view is given an image of another size, as the view then lays out again. */
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        applyMatrix();
    }

    private float getScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** The image shown is fitted; the bitmap given stands in until the view shows one. */
    private void applyMatrix() {
        Drawable drawable = imageView.getDrawable();
        int width = drawable != null ? drawable.getIntrinsicWidth() : bitmap.getWidth();
        int height = drawable != null ? drawable.getIntrinsicHeight() : bitmap.getHeight();
        baseMatrix.setRectToRect(new RectF(0, 0, width, height),
                new RectF(0, 0, imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight(),
                        imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom()),
                Matrix.ScaleToFit.CENTER);
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(zoomMatrix);
        imageView.setImageMatrix(matrix);
    }
}
