/*
 * Checks pack downloads made through Util.downloadLogoPack, started from MainManu's adult-voice
 * tile and from environment tiles, against the local pack server. serve binds the server on the
 * fixed port, retrying while the port is held. finishDownloads blocks until the download threads
 * are gone and the main looper has run what they posted. Both helpers are static so
 * EnvironmentTest shares them. Tests then inspect files under Constants.getRoot(), toasts and the
 * next started activity.
 */
package com.ui;

import android.net.Uri;
import android.os.Looper;

import com.database.DatabaseAccessor;
import com.melvolio.bnalphabet.Launch;
import com.melvolio.bnalphabet.MainManu;
import com.melvolio.bnalphabet.R;
import com.melvolio.bnalphabet.environment.EnvironmentDetailActivity;
import com.melvolio.bnalphabet.environment.EnvironmentMenusActivity;
import com.sun.net.httpserver.HttpServer;
import com.utilitties.AudioFileManager;
import com.utilitties.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.BindException;
import java.nio.file.Files;
import java.util.Arrays;

import packserver.PackServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pack downloads: Util.downloadLogoPack against the pack server, through its callers.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    /**
     * Gives the missing-pack test a pack folder of its own, deleted after the test.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private HttpServer server;

    @Before
    public void setUp() {
        Launch.host();
        Constants.IS_ENGLISH_VERSION = false;
        Constants.VOICE_CHANGER_KIDS = true;
        DatabaseAccessor.myDbHelper = null;
    }

    @After
    public void tearDown() {
        // server stays null if a test failed before calling serve.
        if (server != null) {
            server.stop(0);
        }
    }

    /** Starts the pack server on the app's port, waiting while another run holds it. */
    public static HttpServer serve(File packs) throws Exception {
        // Up to 602 attempts with 601 half-second sleeps between them, about five minutes, before
        // the BindException is rethrown.
        for (int tries = 0; ; tries++) {
            try {
                return PackServer.start(8470, packs);
            } catch (BindException e) {
                if (tries > 600) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
    }

    /** Waits until no download thread runs and the main thread has handled what they sent. */
    public static void finishDownloads() throws InterruptedException {
        // Idles first so work a finished thread posted runs, then sleeps 50 ms to let threads
        // progress. The loop goes on while any thread's stack contains a downloadLogoPack frame or
        // the main looper still has queued work.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        } while (Thread.getAllStackTraces().values().stream().anyMatch(stack -> Arrays.toString(stack).contains("downloadLogoPack"))
                || !shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void adultVoiceDownloadsTheMaleVoicePackUnderBanglaEvenInEnglish() throws Exception {
        server = serve(new File("stubs/packs"));
        MainManu main = Robolectric.buildActivity(MainManu.class).setup().get();
        main.findViewById(R.id.ivEnAlphabet).performClick();
        main.findViewById(R.id.ivAdult).performClick();
        finishDownloads();

        // The male voice pack lands under the Bangla folder even though English was chosen.
        File clip = new File(Constants.getRoot(), "bnAlphabate/maleVoice/b_1.mp3");
        assertTrue(clip.isFile());
        // Once the clip is on disk, the lookup with false answers the downloaded file's URI.
        assertEquals(Uri.fromFile(clip), AudioFileManager.getRawAudioFileUri("b_1", main, false));
        assertFalse(Constants.VOICE_CHANGER_KIDS);
    }

    @Test
    public void environmentTileDownloadsItsTwoPacksWhereThePagerReadsThem() throws Exception {
        server = serve(new File("stubs/packs"));
        Constants.IS_ENGLISH_VERSION = true;
        EnvironmentMenusActivity menu = Robolectric.buildActivity(EnvironmentMenusActivity.class).setup().get();
        menu.findViewById(R.id.iv3).performClick();
        finishDownloads();

        // An English run stores both the picture pack and the clip pack under "enAlphabate".
        assertTrue(new File(Constants.getRoot(), "enAlphabate/insects/ant.png").isFile());
        assertTrue(new File(Constants.getRoot(), "enAlphabate/insectsMp3/ant.mp3").isFile());
        // The toast and the detail screen come only after both packs are in place.
        assertEquals("Downloaded", ShadowToast.getTextOfLatestToast());
        assertEquals(EnvironmentDetailActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPackTheServerLacksLeavesNoFolderAndSendsNoSuccess() throws Exception {
        // Only the birds folder is copied, so the server answers 404 for the birdsMp3 zip.
        File packs = temp.newFolder("packs");
        File birds = new File(packs, "birds");
        birds.mkdir();
        for (File file : new File("stubs/packs/birds").listFiles()) {
            Files.copy(file.toPath(), new File(birds, file.getName()).toPath());
        }
        server = serve(packs);
        EnvironmentMenusActivity menu = Robolectric.buildActivity(EnvironmentMenusActivity.class).setup().get();
        menu.findViewById(R.id.iv2).performClick();
        finishDownloads();

        // The picture pack came; its clip pack is 404: no folder, no toast, no pager.
        assertTrue(new File(Constants.getRoot(), "bnAlphabate/birds/crow.png").isFile());
        // The failed clip pack leaves no folder behind.
        assertFalse(new File(Constants.getRoot(), "bnAlphabate/birdsMp3").exists());
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(menu).getNextStartedActivity());
    }
}
