/*
 * Drives the environment section end to end under Robolectric, starting from MainManu, following
 * each started intent into EnvironmentMenusActivity and then into EnvironmentDetailActivity or
 * PurchaseActivity. setUp resets app-wide statics and starts the local pack server on the app's
 * port. tearDown stops the server so the next setUp can bind the port again. Pack downloads run on
 * background threads, so tests call finishDownloads before reading files or the next started
 * activity. The helpers read private fields by reflection and identify drawables by the resource
 * id they were created from.
 */
package com.melvolio.bnalphabet.environment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.database.DatabaseAccessor;
import com.melvolio.bnalphabet.Launch;
import com.melvolio.bnalphabet.MainManu;
import com.melvolio.bnalphabet.R;
import com.model.Word;
import com.sun.net.httpserver.HttpServer;
import com.ui.Util;
import com.utilitties.Constants;
import com.welroVo.PurchaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import static com.ui.DownloadsTest.finishDownloads;
import static com.ui.DownloadsTest.serve;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Environment: categories, the word pager with its clips, locked tiles and the purchase
 * screen, from the main menu's environment tile with the pack server running.
 */
@RunWith(RobolectricTestRunner.class)
public class EnvironmentTest {
    /**
     * TILES and CATEGORIES are parallel arrays: the tile at index i opens the category whose
     * pictures sit in folder "<category>" and whose clips sit in "<category>Mp3", e.g. iv4 with
     * fruits.
     */
    private static final int[] TILES = {R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6, R.id.iv7, R.id.iv8};
    private static final String[] CATEGORIES = {"animals", "birds", "insects", "fruits", "vegetables", "waterAnimals", "colors", "vehicles"};
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        Launch.host();
        // Static flags outlive a test in the same JVM, so each test starts again from the Bangla
        // setting.
        Constants.IS_ENGLISH_VERSION = false;
        // Nulling the static helper keeps a helper left over from an earlier test from being
        // reused here.
        DatabaseAccessor.myDbHelper = null;
        // serve retries while the port is taken, so setUp can block until another run frees it.
        server = serve(new File("stubs/packs"));
    }

    @After
    public void tearDown() {
        // A delay of 0 closes the server without waiting for open exchanges, so the port is free
        // for the next test.
        server.stop(0);
    }

    /** Starts the app, picks the language and taps the environment tile. */
    private ActivityController<EnvironmentMenusActivity> menu(boolean english) {
        MainManu main = Robolectric.buildActivity(MainManu.class).setup().get();
        // The language tile has to be tapped before the section tile; english chooses
        // ivEnAlphabet.
        main.findViewById(english ? R.id.ivEnAlphabet : R.id.ivBangla).performClick();
        main.findViewById(R.id.learnAnimals).performClick();
        // Runs one second of main-looper time so a delayed start posted by the tap has happened
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The controller is returned, not the activity, so tests can drive the menu's lifecycle to
        // make it refresh and accept taps again.
        return Robolectric.buildActivity(EnvironmentMenusActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    private EnvironmentDetailActivity detail(EnvironmentMenusActivity menu) {
        Intent next = shadowOf(menu).getNextStartedActivity();
        // Fails at once if the tap started something else, such as the purchase screen.
        assertEquals(EnvironmentDetailActivity.class.getName(), next.getComponent().getClassName());
        EnvironmentDetailActivity detail = Robolectric.buildActivity(EnvironmentDetailActivity.class, next).setup().get();
        // Runs posted work such as the pager setup, so the first page's title and images are in
        // place before asserting.
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    private static String title(EnvironmentDetailActivity detail) {
        return ((TextView) detail.findViewById(R.id.titleTV)).getText().toString();
    }

    private static void assertPlays(EnvironmentDetailActivity detail, File clip) {
        MediaPlayer player = ReflectionHelpers.getField(detail, "mediaPlayer");
        assertTrue(player.isPlaying());
        // Compares against a file URI of the expected clip, so both the category folder and the
        // file name must match.
        assertEquals(DataSource.toDataSource(detail, Uri.fromFile(clip)), shadowOf(player).getDataSource());
    }

    private static void screenshot(View root, String name) throws Exception {
        // The decor view must already be laid out: a zero width or height makes createBitmap
        // throw.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // The folder "target" must exist; nothing is asserted about the image, which is only
        // written out for inspection.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void tileAsksForStorageDownloadsAndPagesThroughWordsWithClips() throws Exception {
        // With storage denied, the tile's click must ask for the permission instead of
        // downloading.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<EnvironmentMenusActivity> controller = menu(false);
        EnvironmentMenusActivity menu = controller.get();
        menu.findViewById(R.id.iv1).performClick();
        assertEquals(4, shadowOf(menu).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Granting the permission and then calling the callback by hand plays the part of the
        // system dialog; it is this callback that starts the download.
        menu.onRequestPermissionsResult(4, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        finishDownloads();

        EnvironmentDetailActivity detail = detail(menu);
        // Bangla runs keep clips under "bnAlphabate/<category>Mp3"; English runs use
        // "enAlphabate", as DownloadsTest shows.
        File clips = new File(Constants.getRoot(), "bnAlphabate/animalsMp3");
        ViewPager pager = detail.findViewById(R.id.animalViewpager);
        assertEquals("পিঁপড়াভূক", title(detail));
        // Each page the pager has built must show a downloaded picture instead of the swipe_view
        // placeholder.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ImageView picture = pager.getChildAt(i).findViewById(R.id.mainImage);
            assertNotEquals(R.drawable.swipe_view, shadowOf(picture.getDrawable()).getCreatedFromResId());
        }
        assertNotNull(((BitmapDrawable) ((ImageView) detail.findViewById(R.id.nextImage)).getDrawable()).getBitmap());
        screenshot(detail.getWindow().getDecorView(), "environment");

        // Trace of the paging: next goes from the first word (anteater) to the second (tiger). Two
        // taps on previous go tiger, then anteater, then monkey, so previous wraps from the first
        // page to the last. Next from monkey then wraps back to anteater.
        detail.findViewById(R.id.nextImage).performClick();
        assertEquals("বাঘ", title(detail));
        assertPlays(detail, new File(clips, "tiger.mp3"));
        detail.findViewById(R.id.previousImage).performClick();
        detail.findViewById(R.id.previousImage).performClick();
        assertEquals("বানর", title(detail));
        assertPlays(detail, new File(clips, "monkey.mp3"));

        // Sound off: a page change plays nothing new; a tap on the picture still plays its clip.
        MediaPlayer before = ReflectionHelpers.getField(detail, "mediaPlayer");
        detail.findViewById(R.id.soundImage).performClick();
        detail.findViewById(R.id.nextImage).performClick();
        assertEquals("পিঁপড়াভূক", title(detail));
        // The same player object means that, with sound off, the page change created no new
        // player.
        assertSame(before, ReflectionHelpers.getField(detail, "mediaPlayer"));
        pager.getChildAt(0).findViewById(R.id.mainImage).performClick();
        assertPlays(detail, new File(clips, "anteater.mp3"));

        // With both packs present a tap opens the pager at once, without the server.
        server.stop(0);
        // This cycle gives the menu onRestart and onResume, after which it takes the next tap.
        controller.pause().stop().restart().start().resume();
        menu.findViewById(R.id.iv1).performClick();
        assertEquals("পিঁপড়াভূক", title(detail(menu)));
    }

    @Test
    public void everyCategoryOpensOnItsFirstWordWithPicturesAndClipsInBothLanguages() throws Exception {
        // Each language builds its own MainManu and menu, so the second pass downloads into the
        // English folders.
        for (boolean english : new boolean[]{false, true}) {
            ActivityController<EnvironmentMenusActivity> controller = menu(english);
            for (int i = 0; i < TILES.length; i++) {
                controller.get().findViewById(TILES[i]).performClick();
                // If the packs are already there, this returns after one pass, because no download
                // thread is running and the looper is idle.
                finishDownloads();
                EnvironmentDetailActivity detail = detail(controller.get());
                ArrayList<Word> words = ReflectionHelpers.getField(detail, "words");
                String where = (english ? "en " : "bn ") + CATEGORIES[i];
                // The message names the language and category, so a failure shows which of the
                // sixteen cases broke.
                assertTrue(where, words.size() >= 4);
                assertEquals(where, words.get(0).getWordBangla(), title(detail));
                for (Word word : words) {
                    // Every word must resolve, through the activity's own getFile, to an existing
                    // picture in the category folder and an existing clip in its Mp3 folder.
                    assertTrue(where + " " + word.getImageFile(), detail.getFile(word.getImageFile(), detail, CATEGORIES[i]).isFile());
                    assertTrue(where + " " + word.getAudioFile(), detail.getFile(word.getAudioFile(), detail, CATEGORIES[i] + "Mp3").isFile());
                }
                // Cycling the lifecycle readies the menu for the next tile; each
                // getNextStartedActivity call has already taken its intent.
                controller.pause().stop().restart().start().resume();
            }
        }
    }

    @Test
    public void lockedTileOpensThePurchaseScreenWhichStaysUnpaid() throws Exception {
        ActivityController<EnvironmentMenusActivity> controller = menu(false);
        ImageView fruits = controller.get().findViewById(R.id.iv4);
        assertEquals(R.drawable.ic_fruits, shadowOf(fruits.getDrawable()).getCreatedFromResId());

        // Storing false for the fruits key and resuming makes the menu redraw that tile with the
        // lock drawable.
        Util.putBoolean(controller.get(), "bangla_alphabet_environment_fruits", false);
        controller.pause().resume();
        assertEquals(R.drawable.ic_fruit_lock, shadowOf(fruits.getDrawable()).getCreatedFromResId());
        fruits.performClick();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), next.getComponent().getClassName());
        // Position 0 is the fruits row, which is the first child of the list below.
        assertEquals(0, next.getIntExtra("itemPosition", -1));

        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class, next).setup().get();
        // One second of looper time lets the purchase list fill its rows before they are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = purchase.findViewById(R.id.rvListing);
        assertEquals(5, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("Fruits", ((TextView) row.findViewById(R.id.tvCollectionName)).getText().toString());
        assertEquals("Buy", ((TextView) row.findViewById(R.id.tvPricingStatus)).getText().toString());
        screenshot(purchase.getWindow().getDecorView(), "purchase");
        row.performClick();
        assertEquals("Purchase is not available now", ShadowToast.getTextOfLatestToast());
        // After the failed purchase, the unpaid flag is still false.
        assertFalse(Util.getBoolean(purchase, "bangla_alphabet_environment_fruits"));
    }
}
