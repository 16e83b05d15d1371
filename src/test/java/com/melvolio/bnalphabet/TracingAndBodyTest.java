/*
 * Robolectric tests for the letter-tracing screen reached from the menu tiles and for the human
 * body screen. Each test moves between screens with open, which clicks a view, advances the looper
 * one second and builds the next activity from the intent the previous one started. Tracing state
 * sits in the CanvasView statics position and flag and in the shared word list, which setUp
 * resets. count renders the canvas into a bitmap and counts pixels of one exact colour, which is
 * how the tests see the grey hint letter and the yellow finger trail; stroke sends a drag across
 * the canvas.
 */
package com.melvolio.bnalphabet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ui.Util;
import com.utilitties.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Letter tracing (AndroidCanvasExample + CanvasView) and the human body screen (Bodyfull). */
@RunWith(RobolectricTestRunner.class)
public class TracingAndBodyTest {

	@Before
	public void setUp() {
		// The language is set first so the word list loaded next is the non-English one.
		Launch.host();
		Constants.IS_ENGLISH_VERSION = false;
		// CanvasView reads the list when its class loads.
		Util.resourceDataHandleForLanguageChange();
		// position indexes the word list; 0 makes every test start on its first letter.
		CanvasView.position = 0;
		CanvasView.flag = 0;
	}

	/** Taps the view and returns the activity its screen starts (MainManu starts after 500 ms). */
	private static <T extends Activity> T open(Activity from, int id, Class<T> type) {
		from.findViewById(id).performClick();
		// One second of looper time covers the delayed start the menu uses.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// The captured intent is passed on, so any extras it carries reach the new activity.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static MainManu menu() {
		// Built with no intent, so the language comes only from stored preferences.
		return Robolectric.buildActivity(MainManu.class).setup().get();
	}

	/** Pixels of the canvas in exactly this colour. */
	private static int count(CanvasView canvas, int colour) {
		// The bitmap matches the view's laid-out size; createBitmap throws
		// IllegalArgumentException if the view has zero width or height.
		Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
		canvas.draw(new Canvas(bitmap));
		int n = 0;
		for (int x = 0; x < bitmap.getWidth(); x++)
			for (int y = 0; y < bitmap.getHeight(); y++)
				if (bitmap.getPixel(x, y) == colour)
					n++;
		return n;
	}

	private static void stroke(CanvasView canvas) {
		// Down at (40, 80), ten moves of 24 px right and 20 px down each, ending at i = 10 on (40
		// + 240, 80 + 200) = (280, 280), then up there.
		canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 80, 0));
		for (int i = 1; i <= 10; i++)
			canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 40 + 24 * i, 80 + 20 * i, 0));
		canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 280, 280, 0));
	}

	@Test
	public void tryTileTracesTheFingerOverTheGreyLetter() {
		AndroidCanvasExample screen = open(menu(), R.id.iv2, AndroidCanvasExample.class);
		CanvasView canvas = screen.findViewById(R.id.signature_canvas);
		assertEquals("অ", canvas.letter);
		// Before any touch the grey hint is drawn and no yellow trail exists.
		assertTrue(count(canvas, Color.GRAY) > 1000);
		assertEquals(0, count(canvas, Color.YELLOW));
		// The clear button stays hidden until the user has traced.
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.button34).getVisibility());

		stroke(canvas);
		assertTrue(count(canvas, Color.YELLOW) > 1000);
		assertTrue(count(canvas, Color.GRAY) > 1000);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.button34).getVisibility());
	}

	@Test
	public void buttonsStepBothWaysHideTheHintAndClear() {
		AndroidCanvasExample screen = open(menu(), R.id.iv2, AndroidCanvasExample.class);
		CanvasView canvas = screen.findViewById(R.id.signature_canvas);
		// Back from the first letter wraps round to the last one.
		screen.findViewById(R.id.back).performClick();
		assertEquals("ঁ", canvas.letter);
		// The first forward click wraps from the last letter to the first, the second reaches the
		// next letter.
		screen.findViewById(R.id.button1).performClick();
		screen.findViewById(R.id.button1).performClick();
		assertEquals("আ", canvas.letter);

		// switchBtn hides the grey hint; a second click shows it again on the same letter.
		screen.findViewById(R.id.switchBtn).performClick();
		assertEquals(0, count(canvas, Color.GRAY));
		screen.findViewById(R.id.switchBtn).performClick();
		assertEquals("আ", canvas.letter);
		assertTrue(count(canvas, Color.GRAY) > 1000);

		// Stepping on shows the next letter even with the hint hidden, and the hint keeps it.
		screen.findViewById(R.id.switchBtn).performClick();
		screen.findViewById(R.id.button1).performClick();
		assertTrue(count(canvas, Color.GRAY) > 1000);
		screen.findViewById(R.id.switchBtn).performClick();
		assertEquals("ই", canvas.letter);

		// The clear button removes the trail and hides itself again.
		stroke(canvas);
		screen.findViewById(R.id.button34).performClick();
		assertEquals(0, count(canvas, Color.YELLOW));
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.button34).getVisibility());
	}

	@Test
	public void englishWriteButtonPicksItsLetter() {
		MainManu menu = menu();
		// The menu switches to English before the cards tile is opened.
		menu.findViewById(R.id.icLanguage).performClick();
		Al_Raw_En cards = open(menu, R.id.iv3, Al_Raw_En.class);
		CanvasView.position = 5;
		String word = ((TextView) cards.findViewById(R.id.person_name_detail)).getText().toString();
		AndroidCanvasExample screen = open(cards, R.id.write, AndroidCanvasExample.class);
		// The expected letter is the card word trimmed, its first character upper-cased: a word "
		// apple" would give "A".
		assertEquals(word.trim().substring(0, 1).toUpperCase(),
				((CanvasView) screen.findViewById(R.id.signature_canvas)).letter);
	}

	@Test
	public void languageChosenOnTheMenuGivesItsLettersAndAPositionInside() {
		MainManu menu = menu();
		AndroidCanvasExample screen = open(menu, R.id.iv2, AndroidCanvasExample.class);
		screen.findViewById(R.id.back).performClick();
		// Back from 0 on the 50-entry list lands on 49.
		assertEquals(49, CanvasView.position);
		// Changing the language on the same menu changes the list the next tracing screen uses: it
		// opens on "A" and back wraps to "Z".
		menu.findViewById(R.id.ivEnAlphabet).performClick();
		screen = open(menu, R.id.iv2, AndroidCanvasExample.class);
		assertEquals("A", ((CanvasView) screen.findViewById(R.id.signature_canvas)).letter);
		screen.findViewById(R.id.back).performClick();
		assertEquals("Z", ((CanvasView) screen.findViewById(R.id.signature_canvas)).letter);
	}

	@Test
	public void humanTileShowsAndNamesTheParts() {
		Bodyfull body = open(menu(), R.id.human, Bodyfull.class);
		// Part labels start hidden; tapping a part shows its own label and leaves the others
		// hidden.
		assertEquals(View.INVISIBLE, body.findViewById(R.id.head_text).getVisibility());
		body.findViewById(R.id.leg_f).performClick();
		assertEquals(View.VISIBLE, body.findViewById(R.id.leg_text).getVisibility());
		assertEquals("পা", ((TextView) body.findViewById(R.id.tvLeg)).getText().toString());
		assertEquals(View.INVISIBLE, body.findViewById(R.id.head_text).getVisibility());
		body.findViewById(R.id.head_f).performClick();
		assertEquals("মাথা", ((TextView) body.findViewById(R.id.tvHead)).getText().toString());

		// Clicking the head label opens a second Bodyfull that shows the face parts.
		Bodyfull face = open(body, R.id.head_text, Bodyfull.class);
		assertEquals(View.INVISIBLE, face.findViewById(R.id.text2).getVisibility());
		face.findViewById(R.id.eye).performClick();
		assertEquals(View.VISIBLE, face.findViewById(R.id.text2).getVisibility());
		assertEquals("চোখ", ((TextView) face.findViewById(R.id.text2)).getText().toString());
	}
}
