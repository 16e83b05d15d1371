/*
 * Robolectric test that stands in for the device: host() fakes media, permission and storage, and
 * LetterScreensTest reuses it in its setUp. start() finds the launcher activity through the
 * package manager, runs it through setup, then advances the main looper two seconds so posted and
 * delayed work runs. It then draws the decor view into a bitmap and writes it as PNG. Finally it
 * prints the visible views that have an id or text, plus the latest dialog if it is showing.
 */
package com.melvolio.bnalphabet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: opens the launcher activity as the device would, does the host's part (media info for
 * MediaPlayer, storage permission and free space), writes target/screen.png and prints the views on screen.
 * Run with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch
{
	/** The host's part: what a device gives the app without asking. */
	public static void host()
	{
		android.app.Application app = RuntimeEnvironment.getApplication();
		// Every data source is reported with a 300 ms duration and no preparation delay, so
		// players can prepare and complete without real files.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// Arguments are block count, free blocks and available blocks. The stats are registered
		// under both the File and its path string, so either form of lookup finds them.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 80000, 80000);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory().getAbsolutePath(), 100000, 80000, 80000);
	}

	@Test
	public void start() throws Exception
	{
		host();
		android.app.Application app = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		// The first matching launcher activity is used; get(0) throws if there is none.
		ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
		Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
		// setup drives create, start, resume and makes the window visible, so the decor view is
		// laid out with a non-zero size for createBitmap below.
		Activity activity = Robolectric.buildActivity(type, main).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		View root = activity.getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(screen));
		try (FileOutputStream out = new FileOutputStream("target/screen.png"))
		{
			// The path is relative to the working directory, so the target folder must already
			// exist.
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("started " + type.getName());
		print(root, "");
		// null when no dialog has been shown.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing())
		{
			System.out.println("dialog on top:");
			print(dialog.getWindow().getDecorView(), "");
		}
	}

	static void print(View view, String indent)
	{
		// A hidden or gone view is skipped along with its whole subtree.
		if (view.getVisibility() != View.VISIBLE)
			return;
		// Only the entry part of the resource name is printed, without package or type.
		String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		// Views with neither an id nor text are not printed, but their children are still visited
		// one indent deeper.
		if (!id.isEmpty() || !text.isEmpty())
			System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
