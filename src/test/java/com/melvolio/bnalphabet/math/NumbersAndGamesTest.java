/*
 * Exercises the numbers hub, learn numbers, the addition and subtraction game, the memory game and
 * shape matching. Each screen is built directly or from a MainManu tap and driven by clicks,
 * synthetic touch and drag events, and main-looper idling measured in milliseconds. The games
 * chain through the static Constants.PLUS_CALCULATE_GAME flag: the hub sets or clears it, and the
 * memory game and shape matching flip it. Tests therefore assert the flag after each step, and
 * setUp resets it together with the language and voice flags. Several tests read public or
 * reflected fields (option, resultNumber, match, image_track) to find right answers and matching
 * cards.
 */
package com.melvolio.bnalphabet.math;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvolio.bnalphabet.FindImage;
import com.melvolio.bnalphabet.Launch;
import com.melvolio.bnalphabet.MainManu;
import com.melvolio.bnalphabet.R;
import com.melvolio.bnalphabet.games.MemoryGameActivity;
import com.utilitties.AudioFileManager;
import com.utilitties.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Numbers hub, learn numbers, addition/subtraction, memory game and shape matching, started as a user
 * would from MainManu's tiles.
 */
@RunWith(RobolectricTestRunner.class)
public class NumbersAndGamesTest
{
	@Before
	public void setUp()
	{
		Launch.host();
		Constants.IS_ENGLISH_VERSION = false;
		// Every test starts from the same static flags, because earlier tests leave them changed.
		Constants.VOICE_CHANGER_KIDS = true;
		Constants.PLUS_CALCULATE_GAME = true;
	}

	static void idle(long ms)
	{
		// Only the main looper's clock advances, so delayed runnables posted within the given
		// milliseconds run and later ones stay queued.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Taps a MainManu tile (after choosing the language) and gives back the screen it starts. */
	static Intent fromMenu(boolean english, int tile)
	{
		MainManu menu = Robolectric.buildActivity(MainManu.class).setup().get();
		menu.findViewById(english ? R.id.ivEnAlphabet : R.id.ivBangla).performClick();
		menu.findViewById(tile).performClick();
		// 600 ms covers a launch that the tile posts with a delay.
		idle(600);
		return shadowOf(menu).getNextStartedActivity();
	}

	@Test
	public void numberTileOpensHubWhichOpensLearnAdditionAndSubtraction()
	{
		Intent hubIntent = fromMenu(false, R.id.number);
		assertEquals(AdditionSubtractionActivity.class.getName(), hubIntent.getComponent().getClassName());
		AdditionSubtractionActivity hub = Robolectric.buildActivity(AdditionSubtractionActivity.class, hubIntent).setup().get();

		hub.findViewById(R.id.btnLearnNumber).performClick();
		assertEquals(LearnNumberActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
		hub.findViewById(R.id.btnSubtraction).performClick();
		assertEquals(CalculationGameActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
		// The subtraction button clears the shared flag and the addition button sets it again, so
		// CalculationGameActivity learns its operation from this flag.
		assertFalse(Constants.PLUS_CALCULATE_GAME);
		hub.findViewById(R.id.btnAddition).performClick();
		assertEquals(CalculationGameActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
		assertTrue(Constants.PLUS_CALCULATE_GAME);
	}

	static DataSource clip(LearnNumberActivity learn, String name)
	{
		return DataSource.toDataSource(learn, AudioFileManager.getRawAudioFileUri(name, learn, true));
	}

	@Test
	public void learnNumbersSlidesInNineCardsSayingEachAndATapSaysItsNumber()
	{
		Constants.IS_ENGLISH_VERSION = true;
		LearnNumberActivity learn = Robolectric.buildActivity(LearnNumberActivity.class).setup().get();
		TextView text = learn.findViewById(R.id.number_text);
		int[] cards = {R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine};
		// Ten seconds of looper time lets the timed slideshow show all nine cards.
		idle(10000);
		for (int card : cards)
			assertEquals(View.VISIBLE, learn.findViewById(card).getVisibility());
		assertEquals("Nine", text.getText().toString());
		// After nine cards the counter stands at 10, one past the last card.
		assertEquals(10, learn.count);
		assertEquals(clip(learn, "e_nine_a"), shadowOf(learn.sound_number).getDataSource());
		assertNotNull(((ImageView) learn.findViewById(R.id.ivNumberNine)).getDrawable());

		learn.findViewById(R.id.number3).performClick();
		assertTrue(learn.tapSound.isPlaying());
		assertEquals(clip(learn, "e_three_a"), shadowOf(learn.tapSound).getDataSource());
		MediaPlayer three = learn.tapSound;
		// Idling 100 ms and then 250 ms after the second tap gives the activity time to release
		// the first player, which is what the END state checks.
		idle(100);
		learn.findViewById(R.id.number5).performClick();
		idle(250);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(three).getState());
		assertTrue(learn.tapSound.isPlaying());

		learn.onBackPressed();
		// Back from learn numbers returns to the hub screen.
		assertEquals(AdditionSubtractionActivity.class.getName(), shadowOf(learn).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void learnNumbersGoesOnToNineWhenTheFirstClipCannotBePrepared()
	{
		Constants.IS_ENGLISH_VERSION = true;
		android.app.Application app = RuntimeEnvironment.getApplication();
		// addException makes the player's prepare throw for the first card's clip; the slideshow
		// must still reach "Nine".
		ShadowMediaPlayer.addException(DataSource.toDataSource(app, AudioFileManager.getRawAudioFileUri("e_one_a", app, true)), new IOException());
		LearnNumberActivity learn = Robolectric.buildActivity(LearnNumberActivity.class).setup().get();
		idle(10000);
		assertEquals("Nine", ((TextView) learn.findViewById(R.id.number_text)).getText().toString());
	}

	static int answerIndex(CalculationGameActivity game, boolean right)
	{
		// Returns the first of the four options whose equality with the result equals right; for
		// example, with options [5, 7, 3, 9], result 7 and right false, it returns 0. Because the
		// options are distinct, exactly one index matches right true. The AssertionError is
		// reached only if no option fits.
		for (int i = 0; i < 4; i++)
			if (game.option.get(i).equals(game.resultNumber) == right)
				return i;
		throw new AssertionError();
	}

	static View option(CalculationGameActivity game, int i)
	{
		// Index i from answerIndex maps to the ImageView of that option.
		return new View[] {game.ivOption1, game.ivOption2, game.ivOption3, game.ivOption4}[i];
	}

	@Test
	public void additionWrongAnswerShakesAndRightAnswerGoesOnToShapeMatching()
	{
		CalculationGameActivity game = Robolectric.buildActivity(CalculationGameActivity.class).setup().get();
		assertEquals(game.calculatedNumber1 + game.calculatedNumber2, game.resultNumber);
		assertEquals(4, new HashSet<>(game.option).size());
		assertTrue(game.option.contains(game.resultNumber));
		// The two right-hand layouts together hold one child per unit of the second operand; for
		// example, 3 + 2 shows two views.
		assertEquals(game.calculatedNumber2, ((ViewGroup) game.findViewById(R.id.rightUpperLayout)).getChildCount()
				+ ((ViewGroup) game.findViewById(R.id.rightDownerLayout)).getChildCount());

		View wrong = option(game, answerIndex(game, false));
		wrong.performClick();
		assertTrue(game.wrongSoundPlay.isPlaying());
		assertNotNull(wrong.getAnimation());
		// 400 ms is long enough for the shake animation to end and be cleared, and no next screen
		// is started.
		idle(400);
		assertNull(wrong.getAnimation());
		assertNull(shadowOf(game).getNextStartedActivity());

		option(game, answerIndex(game, true)).performClick();
		assertTrue(game.rightSoundPlay.isPlaying());
		// After a right answer the options are disabled, so a second tap cannot start the next
		// game twice.
		assertFalse(game.ivOption1.isEnabled());
		// 3100 ms passes the delay before the next game is launched.
		idle(3100);
		Intent next = shadowOf(game).getNextStartedActivity();
		assertEquals(MatchingShape.class.getName(), next.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY, next.getFlags());
	}

	@Test
	public void subtractionAsksAPositiveDifferenceAndGoesOnToFindImage()
	{
		Constants.PLUS_CALCULATE_GAME = false;
		CalculationGameActivity game = Robolectric.buildActivity(CalculationGameActivity.class).setup().get();
		assertEquals(game.calculatedNumber1 - game.calculatedNumber2, game.resultNumber);
		// The difference must be positive, so the first operand is always larger in these draws.
		assertTrue(game.resultNumber > 0);
		option(game, answerIndex(game, true)).performClick();
		idle(3100);
		assertEquals(FindImage.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void memoryGameTurnsBackAMismatchAndAfterFourPairsGoesToShapeMatching()
	{
		Intent intent = fromMenu(true, R.id.iv1);
		assertEquals(MemoryGameActivity.class.getName(), intent.getComponent().getClassName());
		MemoryGameActivity memory = Robolectric.buildActivity(MemoryGameActivity.class, intent).setup().get();
		ArrayList<Integer> track = ReflectionHelpers.getField(memory, "image_track");
		// back is the card-back drawable picked by the field id; face-down tiles show it.
		int back = ((Integer[]) ReflectionHelpers.getField(memory, "cardBacks"))[(int) ReflectionHelpers.getField(memory, "id")];
		int[] tiles = {R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6, R.id.iv7, R.id.iv8};

		// other is the first tile whose image differs from tile 0. pair is the first tile
		// differing from both, and mate is the other tile with pair's image. For example, with
		// track [A,B,A,C,C,…]: other=1, pair=3 (2 is skipped because it equals tile 0), mate=4.
		int other = 1;
		while (track.get(other).equals(track.get(0)))
			other++;
		int pair = 1;
		while (pair == other || track.get(pair).equals(track.get(0)) || track.get(pair).equals(track.get(other)))
			pair++;
		int mate = 0;
		while (mate == pair || !track.get(mate).equals(track.get(pair)))
			mate++;
		ImageView first = memory.findViewById(tiles[0]);
		// Tiles 0 and other form a mismatch; pair and mate are then matched straight after.
		first.performClick();
		assertNotEquals(back, shadowOf(first.getDrawable()).getCreatedFromResId());
		memory.findViewById(tiles[other]).performClick();
		memory.findViewById(tiles[pair]).performClick();
		memory.findViewById(tiles[mate]).performClick();
		// After 600 ms the mismatch has been turned face down again, while the matched pair stays
		// face up and the tiles are enabled.
		idle(600);
		assertEquals(back, shadowOf(first.getDrawable()).getCreatedFromResId());
		assertEquals(back, shadowOf(((ImageView) memory.findViewById(tiles[other])).getDrawable()).getCreatedFromResId());
		assertNotEquals(back, shadowOf(((ImageView) memory.findViewById(tiles[pair])).getDrawable()).getCreatedFromResId());
		assertTrue(first.isEnabled());

		// Matches each remaining pair, including the pairs of tile 0 and other, while skipping the
		// pair already matched. With 8 tiles that makes three more "Correct" toasts and four pairs
		// in all.
		for (int i = 0; i < 8; i++)
			for (int j = i + 1; j < 8; j++)
				if (track.get(i).equals(track.get(j)) && i != pair && j != pair)
				{
					memory.findViewById(tiles[i]).performClick();
					memory.findViewById(tiles[j]).performClick();
					assertEquals("Correct", ShadowToast.getTextOfLatestToast());
				}
		assertNull(shadowOf(memory).getNextStartedActivity());
		// The switch to shape matching is posted with a delay, so nothing starts until 1600 ms
		// have passed.
		idle(1600);
		Intent next = shadowOf(memory).getNextStartedActivity();
		assertEquals(MatchingShape.class.getName(), next.getComponent().getClassName());
		assertTrue(Constants.PLUS_CALCULATE_GAME);
	}

	/**
	 * The four drop targets; each drag sends started and ended events to all of them.
	 */
	static final int[] TARGETS = {R.id.iv4, R.id.iv5, R.id.iv6, R.id.iv7};

	/** Presses a piece and drops it on a target, with the drag-started and drag-ended events each target gets. */
	static boolean drag(MatchingShape shapes, int piece, int target)
	{
		View view = shapes.findViewById(piece);
		long now = SystemClock.uptimeMillis();
		// The touch-down is what the piece's touch listener answers; the drag events that follow
		// are delivered by hand.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		for (int t : TARGETS)
			shapes.findViewById(t).dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).build());
		// The local state carries the dragged view, and the return value is the target's answer on
		// whether it accepted the drop.
		boolean dropped = shapes.findViewById(target).dispatchDragEvent(
				DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setLocalState(view).build());
		for (int t : TARGETS)
			shapes.findViewById(t).dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_ENDED).setResult(dropped).build());
		return dropped;
	}

	@Test
	public void shapeMatchingRewardsRightDropsAndStartsTheNextGameOnce()
	{
		Constants.IS_ENGLISH_VERSION = true;
		MatchingShape shapes = Robolectric.buildActivity(MatchingShape.class).setup().get();
		ImageView target = shapes.findViewById(R.id.iv7);
		assertNotNull(target.getDrawable());
		assertNotNull(((ImageView) shapes.findViewById(R.id.iv1)).getDrawable());

		// iv3 is not iv7's shape, so the drop is refused, the wrong sound plays, the piece stays
		// and match stays 0.
		assertFalse(drag(shapes, R.id.iv3, R.id.iv7));
		assertTrue(shapes.wrongPlay.isPlaying());
		assertNotNull(shapes.findViewById(R.id.iv3));
		assertEquals(0, shapes.match);

		assertTrue(drag(shapes, R.id.iv1, R.id.iv7));
		assertTrue(shapes.play2.isPlaying());
		// An accepted piece is removed from the layout, and the target loses its tint.
		assertNull(shapes.findViewById(R.id.iv1));
		assertNull(target.getImageTintList());
		drag(shapes, R.id.iv2, R.id.iv6);
		drag(shapes, R.id.iv9, R.id.iv4);
		drag(shapes, R.id.iv10, R.id.iv5);
		// Four right drops reach the count that schedules the next game.
		assertEquals(4, shapes.match);
		idle(3100);
		Intent next = shadowOf(shapes).getNextStartedActivity();
		assertEquals(MemoryGameActivity.class.getName(), next.getComponent().getClassName());
		// A second read finds nothing, so the next game was started only once.
		assertNull(shadowOf(shapes).getNextStartedActivity());
		assertFalse(Constants.PLUS_CALCULATE_GAME);
	}
}
