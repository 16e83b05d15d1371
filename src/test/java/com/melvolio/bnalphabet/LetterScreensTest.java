/*
 * Robolectric tests that reach each letter screen the way a user does. tap builds MainManu, clicks
 * the given tiles and returns the intent that was started, which each test then feeds to
 * buildActivity. The create listener records every MediaPlayer in players, so playing() and last()
 * look at the newest one. Shown pictures are compared with asset files pixel by pixel via
 * Bitmap.sameAs. setUp clears static state that would otherwise carry over between tests.
 */
package com.melvolio.bnalphabet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.database.DatabaseAccessor;
import com.melvolio.bnalphabet.games.MemoryGameActivity;
import com.utilitties.AudioFileManager;
import com.utilitties.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The letter screens, each started from the main menu tile a user taps. */
@RunWith(RobolectricTestRunner.class)
public class LetterScreensTest {
    /**
     * Index-aligned with OBJECTS_1: the English name at index i is the clip of the word at index
     * i. The index also picks the word's picture in showsWordOf.
     */
    static final List<String> LETTER_1 = Arrays.asList("অজগর", "অতিথি", "অট্টালিকা", "অলংকার");
    static final List<String> OBJECTS_1 = Arrays.asList("python", "guest", "building", "jewellery");
    static final List<String> LETTER_50 = Arrays.asList("বাঁশি", "কাঁঠাল", "বাঁদর", "কাঁচি");
    static final List<String> OBJECTS_50 = Arrays.asList("flute", "jackfruit", "monkey", "scissors");
    /**
     * Filled by the create listener set in setUp. JUnit makes a new test instance per test, so the
     * list starts empty each time.
     */
    final List<ShadowMediaPlayer> players = new ArrayList<>();
    final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Launch.host();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Both are static and outlive a test, so they are cleared before the screens fill them
        // again.
        DatabaseAccessor.myDbHelper = null;
        Alphabt.image_all.clear();
    }

    /** Opens the main menu, taps the tiles given and returns the screen the last one starts. */
    Intent tap(int... ids) {
        MainManu menu = Robolectric.buildActivity(MainManu.class).setup().get();
        for (int id : ids)
            menu.findViewById(id).performClick();
        // Lets delayed click handling run before the started activity is read.
        // getNextStartedActivity returns null if nothing was started.
        idle(600);
        return shadowOf(menu).getNextStartedActivity();
    }

    static void idle(long ms) {
        // Moves the paused main looper clock forward by ms and runs every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    boolean shows(View view, String asset) throws Exception {
        // Throws ClassCastException unless the view is an ImageView holding a BitmapDrawable.
        // sameAs requires equal size, config and pixels.
        Bitmap shown = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
        try (InputStream in = app.getAssets().open(asset)) {
            return shown.sameAs(BitmapFactory.decodeStream(in));
        }
    }

    /** Whether the last player made has this clip and was started. */
    boolean playing(Uri clip) {
        // Any state other than PREPARED counts as started, so a player that has already completed
        // also passes. Throws if no player has been made yet.
        ShadowMediaPlayer last = players.get(players.size() - 1);
        return last.getDataSource().equals(DataSource.toDataSource(app, clip)) && last.getState() != ShadowMediaPlayer.State.PREPARED;
    }

    Uri kids(String name) {
        return AudioFileManager.getRawAudioFileUri(name, app, true);
    }

    String caption(Activity a) {
        return ((TextView) a.findViewById(R.id.person_name_detail)).getText().toString();
    }

    /** The caption is a word of letter n and the big picture is that word's picture. */
    void showsWordOf(Activity a, int n, List<String> words) throws Exception {
        // Each letter has four pictures numbered from 1. Word k (0-based) of letter n is
        // a(4(n-1)+k+1), so letter 50, word 2 is a199.jpg and letter 1, word 0 is a1.jpg.
        int k = words.indexOf(caption(a));
        assertTrue(caption(a), k >= 0);
        assertTrue(shows(a.findViewById(R.id.person_name), "alpha/b_" + n + ".png"));
        assertTrue(shows(a.findViewById(R.id.person_photo), "bn_images/a" + (4 * (n - 1) + k + 1) + ".jpg"));
    }

    @Test
    public void banglaCards() throws Exception {
        Al_Raw card = Robolectric.buildActivity(Al_Raw.class, tap(R.id.iv3)).setup().get();
        showsWordOf(card, 1, LETTER_1);

        // Tapping iv3 on the card keeps letter 1 and plays the clip of whatever word is captioned
        // now.
        card.findViewById(R.id.iv3).performClick();
        showsWordOf(card, 1, LETTER_1);
        assertTrue(playing(kids(OBJECTS_1.get(LETTER_1.indexOf(caption(card))))));
        card.findViewById(R.id.person_photo).performClick();
        assertTrue(playing(kids(OBJECTS_1.get(LETTER_1.indexOf(caption(card))))));

        // With sound switched off, tapping iv2 creates no player. The second sound tap switches it
        // back on.
        card.findViewById(R.id.sound).performClick();
        int made = players.size();
        card.findViewById(R.id.iv2).performClick();
        assertEquals(made, players.size());
        card.findViewById(R.id.sound).performClick();

        // The last letter of the strip: its words are row 50, the last row there is.
        ((ViewGroup) card.findViewById(R.id.horiztonal_outer_layout_id)).getChildAt(49).performClick();
        // The letter clip plays first. With the 300 ms duration from host, it completes within the
        // 400 ms idle, and then the word and its clip appear.
        assertTrue(playing(kids("b_50")));
        idle(400);
        showsWordOf(card, 50, LETTER_50);
        assertTrue(playing(kids(OBJECTS_50.get(LETTER_50.indexOf(caption(card))))));

        card.findViewById(R.id.write).performClick();
        // The write button opens the drawing screen.
        assertEquals(AndroidCanvasExample.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
    }

    void swipe(Activity a, float dx, float dy) {
        // A 20 px offset inside the letter picture starts the gesture. Only DOWN and UP are sent,
        // 50 ms apart and moved by dx and dy, with no MOVE events in between.
        int[] at = new int[2];
        a.findViewById(R.id.person_name).getLocationInWindow(at);
        float x = at[0] + 20, y = at[1] + 20;
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** The caption is a word of the letter, and the letter and big pictures are theirs. */
    void showsLetter(Al_Raw_En a, char letter) throws Exception {
        String word = caption(a);
        // The first character of the caption must equal the letter. Asset names use the lower-case
        // letter and the lower-cased word.
        assertEquals(word, letter, word.charAt(0));
        assertTrue(shows(a.findViewById(R.id.person_name), "alphabet/" + Character.toLowerCase(letter) + ".png"));
        assertTrue(shows(a.findViewById(R.id.person_photo), "drawable_en/" + word.toLowerCase() + ".jpg"));
    }

    @Test
    public void englishCards() throws Exception {
        Intent start = tap(R.id.ivEnAlphabet, R.id.iv3);
        int made = players.size();
        Al_Raw_En card = Robolectric.buildActivity(Al_Raw_En.class, start).setup().get();
        showsLetter(card, 'A');
        // Opening the card creates no player.
        assertEquals(made, players.size());

        // Swipes start on the letter picture, which takes no taps itself.
        swipe(card, -80, 0);
        showsLetter(card, 'B');
        assertTrue(playing(kids("en_b")));
        idle(400);
        assertTrue(playing(kids("en_" + caption(card).toLowerCase())));
        // Two right swipes from B give A and then wrap around to Z.
        swipe(card, 80, 0);
        swipe(card, 80, 0);
        showsLetter(card, 'Z');

        // Vertical swipes change the word within the letter: down to index 1, up back to 0. Then
        // iv3 shows index 2, still for Z.
        swipe(card, 0, 80);
        assertEquals(card.wordByLetterList.get(1).getWordEnglish().toUpperCase(), caption(card));
        swipe(card, 0, -80);
        assertEquals(card.wordByLetterList.get(0).getWordEnglish().toUpperCase(), caption(card));
        card.findViewById(R.id.iv3).performClick();
        showsLetter(card, 'Z');
        assertEquals(card.wordByLetterList.get(2).getWordEnglish().toUpperCase(), caption(card));

        ((ViewGroup) card.findViewById(R.id.horiztonal_outer_layout_id)).getChildAt(10).performClick();
        idle(100);
        showsLetter(card, 'K');

        card.findViewById(R.id.write).performClick();
        // The drawing screen gets the caption's first letter as the "draw" char extra; the ' '
        // default marks a missing extra.
        assertEquals(caption(card).charAt(0), shadowOf(card).getNextStartedActivity().getCharExtra("draw", ' '));
        // A letter the table lacks has no words.
        assertTrue(DatabaseAccessor.getWordsByLetter("Ñ").isEmpty());
    }

    ShadowMediaPlayer last() {
        return players.get(players.size() - 1);
    }

    /** Sounds that overlap each free their own player, and a word sound that will not open is skipped. */
    @Test
    public void englishSoundsOverlap() throws Exception {
        Al_Raw_En card = Robolectric.buildActivity(Al_Raw_En.class, tap(R.id.ivEnAlphabet, R.id.iv3)).setup().get();
        swipe(card, -80, 0);
        String b = caption(card).toLowerCase();
        // Right after a swipe the newest player is that letter's clip, because its word clip only
        // starts once the letter clip completes.
        ShadowMediaPlayer letterB = last();
        swipe(card, -80, 0);
        String c = caption(card).toLowerCase();
        ShadowMediaPlayer letterC = last();

        card.findViewById(R.id.iv1).performClick();
        ShadowMediaPlayer word1 = last();
        card.findViewById(R.id.iv2).performClick();
        ShadowMediaPlayer word2 = last();
        // Finishing the first word releases only its own player, and the second word keeps
        // playing.
        word1.invokeCompletionListener();
        assertEquals(ShadowMediaPlayer.State.END, word1.getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, word2.getState());

        // B's word clip follows B's letter clip even though C is on screen by then.
        letterB.invokeCompletionListener();
        assertTrue(playing(kids("en_" + b)));
        // B's letter player reaches END only after its word clip finishes, while C's letter player
        // is still playing.
        last().invokeCompletionListener();
        assertEquals(ShadowMediaPlayer.State.END, letterB.getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, letterC.getState());

        DataSource broken = DataSource.toDataSource(app, kids("en_" + c));
        // The provider returns null for C's word clip, so that source cannot be opened. Completing
        // C's letter must still release its player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> source.equals(broken) ? null : new ShadowMediaPlayer.MediaInfo(300, 0));
        letterC.invokeCompletionListener();
        assertEquals(ShadowMediaPlayer.State.END, letterC.getState());
    }

    /** The answer tile is the one showing the given asset. */
    ImageView tileShowing(Activity a, String asset) throws Exception {
        // Checks the four tiles in order and fails with the asset name when none shows it.
        for (int id : new int[]{R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4})
            if (shows(a.findViewById(id), asset))
                return a.findViewById(id);
        throw new AssertionError(asset);
    }

    ImageView otherTile(Activity a, View right) {
        // Always returns a tile different from right: iv2 when right is iv1, otherwise iv1.
        return a.findViewById(right.getId() == R.id.iv1 ? R.id.iv2 : R.id.iv1);
    }

    @Test
    public void quiz() throws Exception {
        // Menu tile iv1 opens the picture quiz.
        FindImage image = Robolectric.buildActivity(FindImage.class, tap(R.id.iv1)).setup().get();
        idle(300);
        assertNull(shadowOf(image).getNextStartedActivity());
        int n = image.pickedNumbers.get(0);
        assertTrue(shows(image.findViewById(R.id.question), "alpha/b_" + n + ".png"));
        // The first element of pickedNumbers is the letter asked. The correct tile shows that
        // letter's first word picture, 4n-3, so letter 3 gives a9.jpg.
        ImageView right = tileShowing(image, "bn_images/a" + (4 * n - 3) + ".jpg");
        idle(1000);
        // After about a second, the clip named by that word's English form plays.
        assertTrue(playing(kids(DatabaseAccessor.getWordEnglish(n))));

        otherTile(image, right).performClick();
        assertTrue(image.wrong.isPlaying());
        right.performClick();
        // The right tap gives the tile an animated background and plays the rit sound.
        assertTrue(right.getBackground() instanceof AnimationDrawable);
        assertTrue(image.rit.isPlaying());
        // The next screen starts between 2900 and 3100 ms after the right tap, and it is the
        // letter quiz.
        idle(2900);
        assertNull(shadowOf(image).getNextStartedActivity());
        idle(200);
        Intent next = shadowOf(image).getNextStartedActivity();
        assertEquals(FindLetter.class.getName(), next.getComponent().getClassName());

        FindLetter letter = Robolectric.buildActivity(FindLetter.class, next).setup().get();
        idle(200);
        n = letter.pickedNumbers.get(0);
        // The reverse quiz: the question shows the word picture and the tiles show letters.
        assertTrue(shows(letter.question, "bn_images/a" + (4 * n - 3) + ".jpg"));
        right = tileShowing(letter, "alpha/b_" + n + ".png");
        ImageView wrong = otherTile(letter, right);
        wrong.performClick();
        assertTrue(letter.wrong.isPlaying());
        // A wrong tap animates the wrong tile with an animation that is not the right tile's. 300
        // ms later the right tile has none.
        assertNotSame(wrong.getAnimation(), right.getAnimation());
        idle(300);
        assertNull(right.getAnimation());
        right.performClick();
        assertTrue(right.getBackground() instanceof AnimationDrawable);
        idle(3000);
        // Three seconds after the right answer, the memory game starts.
        assertEquals(MemoryGameActivity.class.getName(), shadowOf(letter).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adultVoicePlaysThePackClip() throws Exception {
        // Selects the adult voice, whose clips come from files on storage rather than from the
        // app's raw audio.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("KIDS_ADULT_AUDIO_PREFERENCE", "ADULT_AUDIO_PREFERENCE").apply();
        File pack = new File(Constants.getRoot(), "bnAlphabate/maleVoice");
        // Empty mp3 files suffice, because players get their media info from the provider set in
        // host.
        pack.mkdirs();
        for (String name : OBJECTS_1)
            new File(pack, name + ".mp3").createNewFile();
        Al_Raw card = Robolectric.buildActivity(Al_Raw.class, tap(R.id.iv3)).setup().get();
        card.findViewById(R.id.iv1).performClick();
        assertTrue(playing(Uri.fromFile(new File(pack, OBJECTS_1.get(LETTER_1.indexOf(caption(card))) + ".mp3"))));
    }
}
