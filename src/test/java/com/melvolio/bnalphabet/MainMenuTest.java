/*
 * Robolectric tests that drive the main menu activity MainManu: starting it with stored
 * preferences, clicking its language and voice buttons, and checking tile bitmaps, shared
 * preferences, static Constants flags, dialogs, toasts and started intents. setUp resets the
 * static flags and the shared word list and stores a voice choice before each test. start builds
 * the activity and then advances the main looper. assertTiles compares each tile with the asset
 * picked by a language prefix, and dialogText reads text from the latest dialog. Several tests
 * start the menu more than once in a row and rely on preferences written by the earlier start.
 */
package com.melvolio.bnalphabet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.melvolio.bnalphabet.unUsed.GameScreen;
import com.push.PushNotificationActivity;
import com.sun.net.httpserver.HttpServer;
import com.utilitties.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest
{
	/**
	 * TILES and NAMES are parallel arrays: the view at index i must show the asset named NAMES[i],
	 * so both must keep the same length and order.
	 */
	static final int[] TILES = {R.id.iv1, R.id.iv2, R.id.iv3, R.id.number, R.id.colorBook, R.id.human, R.id.learnAnimals};
	static final String[] NAMES = {"play_bttn", "try_bttn", "learn_bttn", "sonkha", "drawing", "hbody", "environment"};
	/**
	 * The app's default shared preferences, which the activity under test also reads; every write
	 * here uses commit so it is stored before the next activity starts.
	 */
	SharedPreferences prefs;

	@Before
	public void setUp()
	{
		Launch.host();
		// These statics are set by hand so each test begins in the non-English language, with the
		// kids voice and an empty word list, whatever an earlier test left behind.
		Constants.IS_ENGLISH_VERSION = false;
		Constants.VOICE_CHANGER_KIDS = true;
		AndroidCanvasExample.word_list.clear();
		prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		// A user who has chosen a voice, so the voice dialog stays away unless a test clears it.
		prefs.edit().putString("KIDS_ADULT_AUDIO_PREFERENCE", "KIDS_AUDIO_PREFERENCE").commit();
	}

	static MainManu start(Intent intent)
	{
		// setup() runs create, start, postCreate, resume and visible, so the views are laid out
		// before the test looks at them.
		MainManu menu = Robolectric.buildActivity(MainManu.class, intent).setup().get();
		// Runs the work the activity posts during startup, up to 200 ms of looper time.
		idle(200);
		return menu;
	}

	static void idle(long millis)
	{
		// Moves the paused main looper's clock forward and runs every task that falls due, so
		// delayed UI work runs without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * For each of the seven tiles, takes the bitmap the ImageView shows and decodes "drawable/" +
	 * prefix + name + ".png" from the assets, for example drawable/en_play_bttn.png for prefix
	 * "en_" at index 0. sameAs needs equal size, config and pixels. A tile whose drawable is not a
	 * BitmapDrawable fails with a ClassCastException.
	 */
	static void assertTiles(Activity menu, String prefix, int languageIcon) throws Exception
	{
		for (int i = 0; i < TILES.length; i++)
		{
			Bitmap shown = ((BitmapDrawable) ((ImageView) menu.findViewById(TILES[i])).getDrawable()).getBitmap();
			Bitmap asset = BitmapFactory.decodeStream(menu.getAssets().open("drawable/" + prefix + NAMES[i] + ".png"));
			assertTrue(prefix + NAMES[i], shown.sameAs(asset));
		}
		// getCreatedFromResId gives the resource the icon was inflated from; the icon shows the
		// language the user can switch to, so English tiles come with the bangla icon.
		assertEquals(languageIcon, shadowOf(((ImageView) menu.findViewById(R.id.icLanIcon)).getDrawable()).getCreatedFromResId());
	}

	static String dialogText(int id)
	{
		// Throws a NullPointerException when no dialog has been shown yet or the dialog has no
		// view with that id.
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
	}

	@Test
	public void startsToTheMainMenuWithTheSevenTilesOfTheStoredLanguage() throws Exception
	{
		// A stored true makes the menu start in English, so IS_ENGLISH_VERSION flips from the
		// false set in setUp.
		prefs.edit().putBoolean("LANGUAGE_PREFERENCE_MANAGER", true).commit();
		MainManu menu = start(new Intent());
		assertTrue(Constants.IS_ENGLISH_VERSION);
		assertTiles(menu, "en_", R.drawable.bangla);
		assertEquals("A", AndroidCanvasExample.word_list.get(0));
		// The push token request fails through its stand-in and is only logged.
		assertTrue(ShadowLog.getLogsForTag("MainManu").stream().anyMatch(log -> log.msg.equals("getInstanceId failed")));
	}

	@Test
	public void languageButtonsStoreTheLanguageAndReloadTheTiles() throws Exception
	{
		// With no stored language the menu starts on the non-English tiles.
		MainManu menu = start(new Intent());
		assertTiles(menu, "", R.drawable.english);
		// icLanguage toggles: the first click stores true and loads 26 English entries, the second
		// (115) goes back.
		menu.findViewById(R.id.icLanguage).performClick();
		assertTrue(prefs.getBoolean("LANGUAGE_PREFERENCE_MANAGER", false));
		assertTiles(menu, "en_", R.drawable.bangla);
		assertEquals(26, AndroidCanvasExample.word_list.size());
		menu.findViewById(R.id.icLanguage).performClick();
		assertTiles(menu, "", R.drawable.english);
		// ivEnAlphabet chooses English directly rather than toggling.
		menu.findViewById(R.id.ivEnAlphabet).performClick();
		assertTiles(menu, "en_", R.drawable.bangla);
		assertEquals("Z", AndroidCanvasExample.word_list.get(25));
		// A fresh menu reads the value the clicks stored and starts in English.
		assertTiles(start(new Intent()), "en_", R.drawable.bangla);
		menu.findViewById(R.id.ivBangla).performClick();
		assertFalse(prefs.getBoolean("LANGUAGE_PREFERENCE_MANAGER", true));
		assertTiles(menu, "", R.drawable.english);
		// The non-English list holds 50 entries.
		assertEquals(50, AndroidCanvasExample.word_list.size());
	}

	@Test
	public void kidsButtonStoresTheKidsVoice()
	{
		// The stored adult choice overrides the true from setUp once the menu starts.
		prefs.edit().putString("KIDS_ADULT_AUDIO_PREFERENCE", "ADULT_AUDIO_PREFERENCE").commit();
		MainManu menu = start(new Intent());
		assertFalse(Constants.VOICE_CHANGER_KIDS);
		menu.findViewById(R.id.ivKids).performClick();
		assertEquals("KIDS_AUDIO_PREFERENCE", prefs.getString("KIDS_ADULT_AUDIO_PREFERENCE", ""));
		assertTrue(Constants.VOICE_CHANGER_KIDS);
		// Only the start of the toast is compared.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("\u09ac\u09be\u099a\u09cd\u099a\u09be\u09a6\u09c7\u09b0"));
	}

	@Test
	public void adultButtonDownloadsTheMaleVoiceAfterThePermission() throws Exception
	{
		// With the permission denied, the adult button has to ask for it instead of downloading at
		// once.
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
		MainManu menu = start(new Intent());
		menu.findViewById(R.id.ivAdult).performClick();
		String[] asked = shadowOf(menu).getLastRequestedPermission().requestedPermissions;
		assertArrayEquals(new String[] {android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked);
		// Refused: nothing changes.
		menu.onRequestPermissionsResult(4, asked, new int[] {-1});
		assertTrue(Constants.VOICE_CHANGER_KIDS);

		// A local HttpServer on port 8470 answers the download; the finally block stops it with no
		// delay so the port is free even when the test fails.
		HttpServer server = packserver.PackServer.start(8470, new File("stubs/packs"));
		try
		{
			menu.onRequestPermissionsResult(4, asked, new int[] {0});
			// The download runs off the main thread, so this polls up to 100 times with 100 ms of
			// real sleep (about 10 s), running due main-thread work each round, and stops as soon
			// as the kids flag turns false.
			for (int i = 0; i < 100 && Constants.VOICE_CHANGER_KIDS; i++)
			{
				Thread.sleep(100);
				idle(10);
			}
		}
		finally
		{
			server.stop(0);
		}
		assertTrue(new File(Constants.getRoot(), "bnAlphabate/maleVoice/b_1.mp3").isFile());
		assertFalse(Constants.VOICE_CHANGER_KIDS);
		assertEquals("ADULT_AUDIO_PREFERENCE", prefs.getString("KIDS_ADULT_AUDIO_PREFERENCE", ""));
		assertEquals("\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u09b8\u09ae\u09cd\u09aa\u09a8\u09cd\u09a8 \u09b9\u09df\u09c7\u099b\u09c7", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void adultButtonUsesAWholeVoiceFolderOrShowsTheMemoryAlert() throws Exception
	{
		MainManu menu = start(new Intent());
		// A voice folder holding one file of the length set below is already present, so the adult
		// button switches the voice without asking for permission or downloading.
		File folder = new File(Constants.getRoot(), "bnAlphabate/maleVoice");
		folder.mkdirs();
		try (RandomAccessFile voice = new RandomAccessFile(new File(folder, "voice.mp3"), "rw"))
		{
			voice.setLength(3806069L);
		}
		menu.findViewById(R.id.ivAdult).performClick();
		assertFalse(Constants.VOICE_CHANGER_KIDS);
		assertEquals("ADULT_AUDIO_PREFERENCE", prefs.getString("KIDS_ADULT_AUDIO_PREFERENCE", ""));

		// No folder and only 20 MB free: the memory alert, and the voice stays.
		menu.findViewById(R.id.ivKids).performClick();
		// The file goes first because File.delete removes a directory only when it is empty.
		new File(folder, "voice.mp3").delete();
		folder.delete();
		// ShadowStatFs reports these block counts (total, free, available) for the root, which
		// makes the space check fail.
		ShadowStatFs.registerStats(Constants.getRoot(), 5120, 5120, 5120);
		menu.findViewById(R.id.ivAdult).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
		// The kids choice from the click above is still stored.
		assertEquals("KIDS_AUDIO_PREFERENCE", prefs.getString("KIDS_ADULT_AUDIO_PREFERENCE", ""));
	}

	@Test
	public void voiceDialogAsksUntilAVoiceIsChosen()
	{
		// With no stored voice the menu opens the voice dialog at start.
		prefs.edit().remove("KIDS_ADULT_AUDIO_PREFERENCE").commit();
		start(new Intent());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("\u09ac\u09be\u099a\u09cd\u099a\u09be\u09a6\u09c7\u09b0", dialogText(R.id.buttonCancel));
		// The cancel button chooses the kids voice and closes the dialog.
		dialog.findViewById(R.id.buttonCancel).performClick();
		assertEquals("KIDS_AUDIO_PREFERENCE", prefs.getString("KIDS_ADULT_AUDIO_PREFERENCE", ""));
		assertTrue(Constants.VOICE_CHANGER_KIDS);
		assertFalse(dialog.isShowing());
		start(new Intent());
		// The second start finds a stored voice and shows no dialog, so the latest dialog is still
		// the first one.
		assertSame(dialog, ShadowDialog.getLatestDialog());
	}

	@Test
	public void launchCountShowsMoreAppsAtFiveAndReviewAtTen()
	{
		// The launch counter is stored as a string; the first start from 4 shows nothing within 3
		// s of looper time.
		prefs.edit().putString("dialogShowCounter", "4").commit();
		start(new Intent());
		idle(3000);
		assertNull(ShadowDialog.getLatestDialog());

		MainManu menu = start(new Intent());
		// Each start adds one: the second start stores 6 and shows the other-app dialog after a
		// delay, hence idle(3000).
		assertEquals("6", prefs.getString("dialogShowCounter", ""));
		idle(3000);
		assertEquals("English Alphabet", dialogText(R.id.tvChangeTranslator));
		ShadowDialog.getLatestDialog().findViewById(R.id.buttonDownload).performClick();
		// Its download button opens the other app's store page in a view intent.
		assertEquals("https://play.google.com/store/apps/details?id=com.melvolio.alphabet", shadowOf(menu).getNextStartedActivity().getDataString());

		prefs.edit().putString("dialogShowCounter", "10").commit();
		menu = start(new Intent());
		idle(3000);
		// At 10 the review dialog shows this app's name, and the counter starts again from 0.
		assertEquals(menu.getString(R.string.app_name), dialogText(R.id.tvChangeTranslator));
		assertEquals("0", prefs.getString("dialogShowCounter", ""));
		ShadowDialog.getLatestDialog().findViewById(R.id.buttonDownload).performClick();
		// Clicking review stores "clicked" under reviewClicked, which stops later review dialogs.
		assertEquals("clicked", prefs.getString("reviewClicked", ""));

		// Once rated, count 10 shows nothing.
		Dialog rated = ShadowDialog.getLatestDialog();
		prefs.edit().putString("dialogShowCounter", "10").commit();
		start(new Intent());
		idle(3000);
		assertSame(rated, ShadowDialog.getLatestDialog());
	}

	@Test
	public void pushPayloadOpensItsPageOrTheStore()
	{
		// A "url" extra makes the menu start PushNotificationActivity, which loads that address in
		// its WebView under the app name.
		MainManu menu = start(new Intent().putExtra("url", "https://example.org/news"));
		Intent next = shadowOf(menu).getNextStartedActivity();
		assertEquals(PushNotificationActivity.class.getName(), next.getComponent().getClassName());
		PushNotificationActivity page = Robolectric.buildActivity(PushNotificationActivity.class, next).setup().get();
		assertEquals("https://example.org/news", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
		assertEquals(page.getString(R.string.app_name), ((TextView) page.findViewById(R.id.mTitleToolbar)).getText().toString());

		// A "playstore" extra instead opens a market: URI built from the package name.
		menu = start(new Intent().putExtra("playstore", "com.melvolio.alphabet"));
		next = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, next.getAction());
		assertEquals("market://details?id=com.melvolio.alphabet", next.getDataString());
	}

	@Test
	public void purchaseRestoreUnlocksOnlyForABoughtProduct() throws Exception
	{
		MainManu menu = start(new Intent());
		// Preferences are cleared after start, so any unlock key found below must come from the
		// restore.
		prefs.edit().clear().commit();
		// The real billing answers unavailable here: no purchases, no key.
		menu.appPurchaseClass.getPurchaseHelperListener().onServiceConnected(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE);
		// State 4 (pending) stores no key; state 0 (bought) at 267 stores two, fruits and vehicle,
		// from one purchase.
		menu.appPurchaseClass.getPurchaseHelperListener().onPurchasehistoryResponse(Collections.singletonList(purchase(4)));
		assertFalse(prefs.contains("bangla_alphabet_environment_fruits"));
		menu.appPurchaseClass.getPurchaseHelperListener().onPurchasehistoryResponse(Collections.singletonList(purchase(0)));
		assertTrue(prefs.getBoolean("bangla_alphabet_environment_fruits", false));
		assertTrue(prefs.getBoolean("bangla_alphabet_environment_vehicle", false));
	}

	/** A fruits purchase made by the test: state 0 bought, 4 pending. */
	static Purchase purchase(int state) throws Exception
	{
		// The Purchase constructor parses the JSON, which is why this method declares throws
		// Exception; the signature is empty.
		return new Purchase("{\"productId\":\"bangla_alphabet_environment_fruits\",\"purchaseState\":" + state
				+ ",\"purchaseToken\":\"t\",\"acknowledged\":true}", "");
	}

	@Test
	public void sideScreensOpen()
	{
		// The first card slides in; the others follow one after another once the screen draws.
		ActivityController<MoreAppsActivity> controller = Robolectric.buildActivity(MoreAppsActivity.class).create().start().resume();
		MoreAppsActivity more = controller.get();
		assertEquals(View.INVISIBLE, more.findViewById(R.id.dua).getVisibility());
		// visible() attaches the window, which lets the drawing start; 3000 ms of looper time lets
		// every card appear.
		controller.visible();
		idle(3000);
		for (int id : new int[] {R.id.english, R.id.dua, R.id.pick, R.id.shobdo, R.id.bugsaver})
			assertEquals(View.VISIBLE, more.findViewById(id).getVisibility());
		more.findViewById(R.id.pick).performClick();
		assertEquals("https://play.google.com/store/apps/details?id=com.melvolio.peekaboo", shadowOf(more).getNextStartedActivity().getDataString());

		SecurityPolicyActivity policy = Robolectric.buildActivity(SecurityPolicyActivity.class).setup().get();
		// The policy screen loads an HTML file from the raw resources.
		assertEquals("file:///android_res/raw/policy.html", shadowOf((WebView) policy.findViewById(R.id.main_webView)).getLastLoadedUrl());

		GameScreen games = Robolectric.buildActivity(GameScreen.class).setup().get();
		for (int id : new int[] {R.id.iv1, R.id.iv2, R.id.iv3})
			assertNotNull(((ImageView) games.findViewById(id)).getDrawable());
		games.findViewById(R.id.iv2).performClick();
		// The game screen starts FindLetter only after a delay, so the looper is advanced 800 ms
		// before reading the started intent.
		idle(800);
		assertEquals(FindLetter.class.getName(), shadowOf(games).getNextStartedActivity().getComponent().getClassName());
	}
}
