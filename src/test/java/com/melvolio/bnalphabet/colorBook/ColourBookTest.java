/*
 * Robolectric tests for the colour book, from the menu's drawing tile through categories and
 * pictures to the paint screen, and for painting itself. open builds PaintActivity for an asset
 * and waits in real time until the picture view has switched to a matrix scale, tap maps a picture
 * pixel through the image matrix to view coordinates and sends a down and an up there, pixel reads
 * the bitmap the view holds, and answer checks the latest alert's message and clicks one of its
 * buttons. The fields paint and picture are set by open and read by tap and pixel, so most tests
 * call open before them. screenshot writes PNG files under target/.
 */
package com.melvolio.bnalphabet.colorBook;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.melvolio.bnalphabet.Launch;
import com.melvolio.bnalphabet.MainManu;
import com.melvolio.bnalphabet.R;
import com.utilitties.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import uk.co.senab.photoview.ColourImageView;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Colour book: drawing tile -> categories -> pictures -> paint; fill, undo/redo, zoom, save, close.
 * drawing/shapes/1.png is 300x300: a black circle around (90,150), a black square around (220,150).
 */
@RunWith(RobolectricTestRunner.class)
public class ColourBookTest {
    /**
     * The colour expected after choosing the pencil at adapter position 4.
     */
    private static final int GREEN = Color.parseColor("#1FA83A");
    private PaintActivity paint;
    private ColourImageView picture;

    @Before
    public void setUp() {
        Launch.host();
        Constants.IS_ENGLISH_VERSION = false;
    }

    @Test
    public void drawingTileLeadsThroughCategoriesAndPicturesToPaint() throws Exception {
        MainManu menu = Robolectric.buildActivity(MainManu.class).setup().get();
        menu.findViewById(R.id.colorBook).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(ShapeCategoryActivity.class.getName(), intent.getComponent().getClassName());

        ShapeCategoryActivity categories = Robolectric.buildActivity(ShapeCategoryActivity.class, intent).setup().get();
        RecyclerView carousel = categories.findViewById(R.id.item_picker);
        // Idling lets the RecyclerView lay out its items; findViewHolderForAdapterPosition returns
        // null for items not laid out.
        shadowOf(getMainLooper()).idle();
        assertEquals(3, carousel.getAdapter().getItemCount());
        View first = carousel.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("আকৃতি", ((TextView) first.findViewById(R.id.categoryName)).getText().toString());
        assertTrue(((ImageView) first.findViewById(R.id.shapeImage)).getDrawable() instanceof BitmapDrawable);
        screenshot(categories.getWindow().getDecorView(), "colourbook-categories");
        first.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        intent = shadowOf(categories).getNextStartedActivity();
        assertEquals(ShapeSelectorActivity.class.getName(), intent.getComponent().getClassName());

        ShapeSelectorActivity pictures = Robolectric.buildActivity(ShapeSelectorActivity.class, intent).setup().get();
        RecyclerView grid = pictures.findViewById(R.id.shapeListRecyclerView);
        shadowOf(getMainLooper()).idle();
        // getChildCount counts only the children laid out, which is four pictures here.
        assertEquals(4, grid.getChildCount());
        screenshot(pictures.getWindow().getDecorView(), "colourbook-pictures");
        // Adapter position 1 opens drawing/shapes/2.png, so positions count from 0 and files from
        // 1.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        intent = shadowOf(pictures).getNextStartedActivity();
        assertEquals(PaintActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("drawing/shapes/2.png", intent.getStringExtra("assetName"));

        open(intent.getStringExtra("assetName"));
        tap(150, 150);
        // Without a pencil chosen the fill uses the red the test checks.
        assertEquals(Color.parseColor("#ff2a2a"), pixel(150, 150));
    }

    @Test
    public void tapFillsTheRegionWithTheChosenPencilAndUndoRedoStepThroughIt() throws Exception {
        open("drawing/shapes/1.png");
        // The fill stays inside the circle's outline: the square stays white and the black outline
        // at (30, 150) stays black.
        tap(90, 150);
        assertEquals(Color.parseColor("#ff2a2a"), pixel(90, 150));
        assertEquals(Color.WHITE, pixel(220, 150));
        assertEquals(Color.BLACK, pixel(30, 150));

        RecyclerView pencils = paint.findViewById(R.id.colorRecyclerView);
        pencils.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.pencil_layout).performClick();
        tap(220, 150);
        assertEquals(GREEN, pixel(220, 150));
        shadowOf(getMainLooper()).idle();
        screenshot(paint.getWindow().getDecorView(), "colourbook-paint");

        // Each undo removes one fill, newest first: green square, then red circle; the two redos
        // bring both back in order.
        paint.findViewById(R.id.previousButton).performClick();
        assertEquals(Color.WHITE, pixel(220, 150));
        assertEquals(Color.parseColor("#ff2a2a"), pixel(90, 150));
        paint.findViewById(R.id.previousButton).performClick();
        assertEquals(Color.WHITE, pixel(90, 150));
        paint.findViewById(R.id.forwordButton).performClick();
        paint.findViewById(R.id.forwordButton).performClick();
        assertEquals(Color.parseColor("#ff2a2a"), pixel(90, 150));
        assertEquals(GREEN, pixel(220, 150));

        // The outline and a region already of the colour take no fill, and so no undo step.
        tap(30, 150);
        tap(220, 150);
        paint.findViewById(R.id.previousButton).performClick();
        assertEquals(Color.WHITE, pixel(220, 150));
        assertEquals(Color.BLACK, pixel(30, 150));
    }

    @Test
    public void zoomTogglesAndTakesTheTouchesWhileOn() throws Exception {
        open("drawing/shapes/1.png");
        // mapRadius(1) gives the matrix's current scale, so the zoom can be compared as a ratio of
        // the fitted scale.
        float fitted = picture.getImageMatrix().mapRadius(1);
        paint.findViewById(R.id.zoom_button).performClick();
        assertEquals("Zoom enabled", ShadowToast.getTextOfLatestToast());
        assertEquals(1.75f * fitted, picture.getImageMatrix().mapRadius(1), 0.01f);
        // While zoom is on, touches move the picture and do not fill.
        tap(90, 150);
        assertEquals(Color.WHITE, pixel(90, 150));

        paint.findViewById(R.id.zoom_button).performClick();
        assertEquals("Zoom disabled", ShadowToast.getTextOfLatestToast());
        assertEquals(fitted, picture.getImageMatrix().mapRadius(1), 0.01f);
        tap(90, 150);
        assertEquals(Color.parseColor("#ff2a2a"), pixel(90, 150));
    }

    /** Zoom before the picture has loaded does nothing; a file that is no picture closes with a toast. */
    @Test
    public void zoomBeforeTheLoadIsIgnoredAndAnUndecodablePictureCloses() throws Exception {
        // The asset is a JSON file, not a picture; only create runs, so the picture has not
        // started loading when zoom is clicked.
        ActivityController<PaintActivity> controller = Robolectric.buildActivity(PaintActivity.class, new Intent().putExtra("assetName", "drawing/shape_category.json")).create();
        paint = controller.get();
        paint.findViewById(R.id.zoom_button).performClick();
        assertNull(ShadowToast.getLatestToast());
        controller.start().resume().visible();
        // Decoding fails in the background, so this polls up to 300 times with 10 ms of real sleep
        // until the activity finishes.
        for (int i = 0; i < 300 && !paint.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals("DECODING_ERROR", ShadowToast.getTextOfLatestToast());
        assertTrue(paint.isFinishing());
    }

    @Test
    public void saveAsksThenWritesThePicture() throws Exception {
        open("drawing/shapes/1.png");
        tap(90, 150);
        // The pictures are written to this folder in the public Pictures directory.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), Constants.ROOT);
        paint.findViewById(R.id.save_button).performClick();
        answer("Save This Image", DialogInterface.BUTTON_NEGATIVE);
        assertFalse(paint.isFinishing());
        // After "no" the folder has not even been made: list() returns null for a path that is no
        // directory.
        assertNull(dir.list());

        paint.findViewById(R.id.save_button).performClick();
        answer("Save This Image", DialogInterface.BUTTON_POSITIVE);
        // The write runs in the background, so this polls in real time until the screen closes
        // after saving.
        for (int i = 0; i < 300 && !paint.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(paint.isFinishing());
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        Bitmap written = BitmapFactory.decodeStream(new ByteArrayInputStream(Files.readAllBytes(saved[0].toPath())));
        // The saved picture keeps the 300 px width of the source.
        assertEquals(300, written.getWidth());
        int c = written.getPixel(90, 150);
        // The file is a JPEG, which is lossy, so the red is checked against ranges rather than an
        // exact colour.
        assertTrue(Color.red(c) > 230 && Color.green(c) < 70 && Color.blue(c) < 70);
    }

    @Test
    public void closeAndBackAskToSaveOnlyWhenColoured() throws Exception {
        open("drawing/shapes/1.png");
        // A picture with no fill closes at once with no question.
        paint.findViewById(R.id.close_button).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(paint.isFinishing());

        open("drawing/shapes/1.png");
        tap(90, 150);
        paint.onBackPressed();
        answer("Do you want to save this Image", DialogInterface.BUTTON_NEGATIVE);
        assertTrue(paint.isFinishing());
        // After "no" on leaving, nothing is written.
        assertNull(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), Constants.ROOT).list());

        // Without the storage permission a "yes" asks for it; a refusal leaves the screen open.
        open("drawing/shapes/1.png");
        tap(90, 150);
        // The permission is denied after the picture loaded, so only the save step needs it.
        shadowOf(paint.getApplication()).denyPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        paint.findViewById(R.id.close_button).performClick();
        answer("Do you want to save this Image", DialogInterface.BUTTON_POSITIVE);
        assertEquals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(paint).getLastRequestedPermission().requestedPermissions[0]);
        // The test answers with the activity's own request code and -1, PERMISSION_DENIED.
        paint.onRequestPermissionsResult(paint.WRITE_EXTERNAL_STORAGE, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        assertEquals("Please Enable Storage Permission", ShadowToast.getTextOfLatestToast());
        assertFalse(paint.isFinishing());
    }

    /** Opens PaintActivity and lets UIL load the picture in the background, then runs its callback. */
    private void open(String asset) throws InterruptedException {
        paint = Robolectric.buildActivity(PaintActivity.class, new Intent().putExtra("assetName", asset)).setup().get();
        picture = paint.findViewById(R.id.colroImageView);
        // The view switches to a matrix scale once the picture is set, so up to 300 rounds of 10
        // ms real sleep wait for that while main-thread work runs.
        for (int i = 0; i < 300 && picture.getScaleType() != ImageView.ScaleType.MATRIX; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        // One more idle runs whatever the load posted last; the width check then fails if the view
        // never got laid out.
        shadowOf(getMainLooper()).idle();
        assertNotEquals(0, picture.getWidth());
    }

    /** Taps the view where it shows the picture's pixel (x, y). */
    private void tap(float x, float y) {
        float[] point = {x, y};
        // mapPoints turns picture coordinates into view coordinates in place: with a scale of 2
        // and a shift of 10 px right, (90, 150) becomes (190, 300).
        picture.getImageMatrix().mapPoints(point);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up share one time and position, so the view sees a tap rather than a drag.
            MotionEvent event = MotionEvent.obtain(now, now, action, point[0], point[1], 0);
            picture.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private int pixel(int x, int y) {
        // Reads the bitmap of the view's drawable, which is the bitmap the fills and undo steps
        // change.
        return ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(x, y);
    }

    private void answer(String message, int button) {
        // The cast fails if the latest dialog is not an androidx AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(button).performClick();
        // Idling runs the work the button's handler posts before the test checks its result.
        shadowOf(getMainLooper()).idle();
    }

    private static void screenshot(View root, String name) throws Exception {
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // The path is relative to the working directory; FileOutputStream throws if target/ does
        // not exist there.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
