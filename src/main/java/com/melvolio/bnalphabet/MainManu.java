/*
 * Builds the main menu screen, loading its tile images from assets in one of two languages and
 * sending each tile tap through check_time, which disables the tiles and starts the chosen
 * activity half a second later. The language flag and the kids/adult voice choice are held in
 * static Constants fields backed by preferences. The language icon, the language buttons and the
 * voice buttons update both the field and the preference before redrawing or confirming. Choosing
 * the adult voice runs fileDownloadPermission, then fileDownloadMechanism, which either accepts an
 * existing voice folder or downloads one when enough storage is free. Each start also increments a
 * launch counter that alphabetAppDialog checks two seconds later to offer another app's store page
 * or a rating request, and 100 ms after startup any launch extras are checked for a url or store
 * package to open.
 */
package com.melvolio.bnalphabet;

import android.Manifest.permission;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.database.DatabaseAccessor;
import com.database.DatabaseHelper;
import com.google.firebase.iid.FirebaseInstanceId;
import com.welroVo.AppPurchaseClass;
import com.push.PushNotificationActivity;
import com.melvolio.bnalphabet.colorBook.ShapeCategoryActivity;
import com.melvolio.bnalphabet.environment.EnvironmentMenusActivity;
import com.melvolio.bnalphabet.games.MemoryGameActivity;
import com.melvolio.bnalphabet.math.AdditionSubtractionActivity;
import com.ui.Util;
import com.utilitties.Constants;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class MainManu extends Activity
{
	RelativeLayout icLanguage;
	private ImageView icLanIcon;
	boolean activityLive=false;
	private ImageView iv1, iv2, iv3, iv4;
	private ImageView colorBook, human;
	private long time;
	ImageView ivEnAlphabet, ivBangla;
	LinearLayout rightSideMenu;
	private ImageView learnAnimals;
	public static SharedPreferences settings;
	Context context;
	AppPurchaseClass appPurchaseClass;
	/**
	 * Set true in onCreate and false in onDestroy, so it is true only while this instance has not
	 * been destroyed.
	 */
	public boolean is_active;
    /**
     * Static, so it reflects the most recently created or destroyed instance rather than any
     * particular one.
     */
    public static boolean isHomeAlive;
    /**
     * myCountdownTimer is the repeating 15-second ad-flag timer; dialogCountdownTimer is the
     * one-shot 2-second delay before the launch-counter dialogs.
     */
    private CountDownTimer myCountdownTimer, dialogCountdownTimer;
    /**
     * Holds the counter value as read before this launch's increment is saved, and that older
     * value is what alphabetAppDialog compares against 5 and 10.
     */
    String dialogShowingCounter;
    private final String TAG = MainManu.class.getSimpleName();

    /**
     * Names both the voice subfolder under Constants.getRoot()/bnAlphabate and the pack passed to
     * Util.downloadLogoPack, so the download and the presence check agree on one name.
     */
    String fileSuffix="maleVoice";
    /**
     * A request code for the permission dialog, not the permission itself;
     * onRequestPermissionsResult matches the reply against this value.
     */
    public int WRITE_EXTERNAL_STORAGE = 4;

    /**
     * Reads assets/drawable/<filename> through a buffered stream that try-with-resources closes
     * after decoding. A missing asset throws IOException to the caller. Data BitmapFactory cannot
     * decode yields a null bitmap, which is still wrapped in a BitmapDrawable.
     */
    public Drawable getAssetImage(Context context, String filename) throws IOException
    {
        AssetManager assets = context.getResources().getAssets();
        try (InputStream buffer = new BufferedInputStream(assets.open("drawable/" + filename)))
        {
            Bitmap bitmap = BitmapFactory.decodeStream(buffer);
            return new BitmapDrawable(context.getResources(), bitmap);
        }
    }

    /**
     * Stores true under five environment preference keys on every start, so these keys hold true
     * whenever the menu has been opened at least once.
     */
    private void removeInAppPurchaseOption()
    {
        Util.putBoolean(context, "bangla_alphabet_environment_water_animal", true);
        Util.putBoolean(context, "bangla_alphabet_environment_fruits", true);
        Util.putBoolean(context, "bangla_alphabet_environment_vegetable", true);
        Util.putBoolean(context, "bangla_alphabet_environment_colors", true);
        Util.putBoolean(context, "bangla_alphabet_environment_vehicle", true);
    }

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The no-title feature must be requested before setContentView adds content, which is why
		// it comes this early.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		isHomeAlive = true;
        // Arms the ad flag at startup; the timer below re-arms it every 15 seconds after that.
        Util.ad_flag = true;
        time = System.currentTimeMillis();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.mainscreen);
		context = MainManu.this;
        // The language must be known before the image block below picks between the en_ assets and
        // the unprefixed ones.
        Constants.IS_ENGLISH_VERSION = Util.getBoolean(MainManu.this, "LANGUAGE_PREFERENCE_MANAGER");

        removeInAppPurchaseOption();
        appPurchaseClass = new AppPurchaseClass(context);

        // The voice is kids unless the stored value equals ADULT_AUDIO_PREFERENCE, ignoring case.
        // For example, a fresh install reads notYet, so VOICE_CHANGER_KIDS becomes true before any
        // choice is made.
        Constants.VOICE_CHANGER_KIDS = !PreferenceManager.getDefaultSharedPreferences(context).getString("KIDS_ADULT_AUDIO_PREFERENCE", "notYet").equalsIgnoreCase("ADULT_AUDIO_PREFERENCE");
        // Until a voice is chosen the dialog asks for one at every start.
        if (PreferenceManager.getDefaultSharedPreferences(context).getString("KIDS_ADULT_AUDIO_PREFERENCE", "notYet").equals("notYet"))
            voiceSelectionDialog();

		is_active = true;
		activityLive = true;
        Constants.SHOW_MORE_APPS = true;

		// Reads the launch count and saves it plus one. For example, stored "4" leaves
		// dialogShowingCounter at "4" and writes "5", so the dialog for count 5 appears on the
		// following launch.
		dialogShowingCounter = PreferenceManager.getDefaultSharedPreferences(context).getString("dialogShowCounter", "0");
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("dialogShowCounter", (Integer.parseInt(dialogShowingCounter) + 1) + "").apply();
		// Must come after the counter is read, since its timer compares dialogShowingCounter when
		// it finishes two seconds later.
		alphabetAppDialog();

		// Database setup failures are only printed, and the menu is still built without a working
		// database.
		try
		{
			DatabaseAccessor.initDB(MainManu.this.getApplicationContext());
			DatabaseHelper.manageDatabase(MainManu.this.getApplicationContext());
		}
        catch (Exception e1)
		{
			e1.printStackTrace();
		}

        // restarts itself so the ad flag is re-armed every 15 seconds
        myCountdownTimer = new CountDownTimer(15000, 1000) {
            public void onTick(long millisUntilFinished)
            {}

            // Restarting from onFinish forms an endless loop that only the cancel in onDestroy
            // stops.
            public void onFinish()
            {
                Util.ad_flag = true;
                myCountdownTimer.start();
            }
        }.start();

        // Refreshes language-dependent data for the flag read above before any screen can be
        // opened.
        Util.resourceDataHandleForLanguageChange();

        RelativeLayout rv1 = (RelativeLayout) findViewById(R.id.rv1);

        iv1 = (ImageView) findViewById(R.id.iv1);
		iv2 = (ImageView) findViewById(R.id.iv2);
		iv3 = (ImageView) findViewById(R.id.iv3);
		iv4 = (ImageView)findViewById(R.id.number);

		colorBook = (ImageView) findViewById(R.id.colorBook);
        icLanIcon = (ImageView)findViewById(R.id.icLanIcon);
        icLanguage = (RelativeLayout) findViewById(R.id.icLanguage);

		ivEnAlphabet = (ImageView) findViewById(R.id.ivEnAlphabet);
		ivBangla = (ImageView) findViewById(R.id.ivBangla);
		rightSideMenu = (LinearLayout) findViewById(R.id.rightSideMenu);
		human = (ImageView) findViewById(R.id.human);
		learnAnimals = (ImageView)findViewById(R.id.learnAnimals);

        // One missing asset throws out of this block, and every image after it keeps its layout
        // default.
        try {
            rv1.setBackgroundDrawable(getAssetImage(context, "app_background.png"));
            if (Constants.IS_ENGLISH_VERSION)
            {
                iv1.setImageDrawable(getAssetImage(context, "en_play_bttn.png"));
                iv2.setImageDrawable(getAssetImage(context, "en_try_bttn.png"));
                iv3.setImageDrawable(getAssetImage(context, "en_learn_bttn.png"));
                iv4.setImageDrawable(getAssetImage(MainManu.this, "en_sonkha.png"));
                colorBook.setImageDrawable(getAssetImage(context, "en_drawing.png"));
                human.setImageDrawable(getAssetImage(context, "en_hbody.png"));
                learnAnimals.setImageDrawable(getAssetImage(context, "en_environment.png"));
            }
            else
            {
                iv1.setImageDrawable(getAssetImage(context, "play_bttn.png"));
                iv2.setImageDrawable(getAssetImage(context, "try_bttn.png"));
                iv3.setImageDrawable(getAssetImage(context, "learn_bttn.png"));
                iv4.setImageDrawable(getAssetImage(MainManu.this, "sonkha.png"));
                colorBook.setImageDrawable(getAssetImage(context, "drawing.png"));
                human.setImageDrawable(getAssetImage(context, "hbody.png"));
                learnAnimals.setImageDrawable(getAssetImage(context, "environment.png"));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

		iv3.setOnClickListener(view ->
		{
            Log.d("DREG", "clicked iv3");
            Animation zoom = AnimationUtils.loadAnimation(context, R.anim.zooming);
            zoom.setInterpolator(new LinearInterpolator());
            view.startAnimation(zoom);

            // English mode opens Al_Raw_En and Bangla mode opens Al_Raw; the choice is read at tap
            // time, so a language switch takes effect without recreating the screen.
            check_time(Constants.IS_ENGLISH_VERSION ? new Intent(context, Al_Raw_En.class) : new Intent(context, Al_Raw.class));
		});

		human.setOnClickListener(view ->
		{
			Animation zoom = AnimationUtils.loadAnimation(context, R.anim.zooming);
			view.startAnimation(zoom);
			check_time(new Intent(context, Bodyfull.class));
		});

		iv2.setOnClickListener(view ->
		{
			Animation zoom = AnimationUtils.loadAnimation(context, R.anim.zooming);
			view.startAnimation(zoom);
			check_time(new Intent(context, AndroidCanvasExample.class));
		});

		iv1.setOnClickListener(view ->
		{
			Animation zoom = AnimationUtils.loadAnimation(context, R.anim.zooming);
			view.startAnimation(zoom);
            // The play tile opens FindImage in Bangla mode and MemoryGameActivity in English mode.
            check_time(!Constants.IS_ENGLISH_VERSION ? new Intent(context, FindImage.class) : new Intent(context, MemoryGameActivity.class));
		});

		iv4.setOnClickListener(view ->
		{
			Animation zoom = AnimationUtils.loadAnimation(context, R.anim.zooming);
			view.startAnimation(zoom);
			check_time(new Intent(context, AdditionSubtractionActivity.class));
		});

        colorBook.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Animation zoom = AnimationUtils.loadAnimation(context, R.anim.zooming);
                view.startAnimation(zoom);
                check_time(new Intent(context, ShapeCategoryActivity.class));
            }
        });

        learnAnimals.setOnClickListener(view ->
        {
            Animation zoom = AnimationUtils.loadAnimation(context, R.anim.zooming);
            view.startAnimation(zoom);
            check_time(new Intent(context, EnvironmentMenusActivity.class));
        });

        ivBangla.setOnClickListener(view -> dialogForApps("com.melvolio.makhraj", false));
        ivEnAlphabet.setOnClickListener(view -> dialogForApps("com.melvolio.alphabet", true));

        // Pressing this button saves the English choice, refreshes language data and redraws every
        // tile; the ivBangla listener below does the same for Bangla.
        ivEnAlphabet.setOnClickListener(view -> {
            Constants.IS_ENGLISH_VERSION = true;
            Util.putBoolean(context, "LANGUAGE_PREFERENCE_MANAGER", Constants.IS_ENGLISH_VERSION);
            Util.resourceDataHandleForLanguageChange();
            uiAllIconChange();
        });

        ivBangla.setOnClickListener(view -> {
            Constants.IS_ENGLISH_VERSION = false;
            Util.putBoolean(context, "LANGUAGE_PREFERENCE_MANAGER", Constants.IS_ENGLISH_VERSION);
            Util.resourceDataHandleForLanguageChange();
            uiAllIconChange();
        });

        // The kids voice needs no download, so this button only stores the preference and updates
        // the static flag.
        findViewById(R.id.ivKids).setOnClickListener(view ->
        {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("KIDS_ADULT_AUDIO_PREFERENCE", "KIDS_AUDIO_PREFERENCE").apply();
            Constants.VOICE_CHANGER_KIDS = true;
            Toast.makeText(context, "\u09ac\u09be\u099a\u09cd\u099a\u09be\u09a6\u09c7\u09b0 \u0985\u09a1\u09bf\u0993 \u09a8\u09bf\u09b0\u09cd\u09ac\u09be\u099a\u09a8 \u0995\u09b0\u09be \u09b9\u09df\u09c7\u099b\u09c7\u0964", Toast.LENGTH_LONG).show();
        });

        // The adult voice may need its audio files first, so this button goes through the
        // permission and download path instead of writing the preference directly.
        findViewById(R.id.ivAdult).setOnClickListener(view ->
        {
            fileDownloadPermission();
        });

        // Adds 5 coins on every creation of this screen. For example, a stored balance of 20
        // becomes 25, while Constants.COIN keeps the old value of 20.
        Constants.COIN = Util.getCoin(context);
        Util.putCoin(context, Constants.COIN + 5);

        // Besides the tile images, this also sets the language icon and its repeating zoom, which
        // the image block above does not do.
        uiAllIconChange();
        // Flips the language and stores it under the same key that onCreate reads at startup.
        icLanguage.setOnClickListener(view ->
        {
            if(Constants.IS_ENGLISH_VERSION)
            {
                icLanIcon.setImageResource(R.drawable.bangla);
                Constants.IS_ENGLISH_VERSION = false;
                Util.putBoolean(context, "LANGUAGE_PREFERENCE_MANAGER", Constants.IS_ENGLISH_VERSION);
            }
            else
            {
                icLanIcon.setImageResource(R.drawable.english);
                Constants.IS_ENGLISH_VERSION = true;
                Util.putBoolean(context, "LANGUAGE_PREFERENCE_MANAGER", Constants.IS_ENGLISH_VERSION);
            }
            Util.resourceDataHandleForLanguageChange();
            uiAllIconChange();
        });

        // Starts an asynchronous token request whose result is only logged.
        getFcmToken();

        // The 100 ms delay lets onCreate finish before launch extras may start another activity on
        // top of this one.
        new Handler().postDelayed(this::firebasePushNotification, 100);
    }

    /**
     * Reloads all seven tile images for the current language and switches the language icon.
     * Callers change Constants.IS_ENGLISH_VERSION first and then call this. An IOException from a
     * missing asset is printed and leaves the remaining images unchanged.
     */
    public void uiAllIconChange()
    {
        // icon images one time change
        try {
            Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.repeated_zoom_animation);
            icLanIcon.setAnimation(myAnim);
            if (Constants.IS_ENGLISH_VERSION) //English
            {
                iv1.setImageDrawable(getAssetImage(this, "en_play_bttn.png"));
                iv2.setImageDrawable(getAssetImage(this, "en_try_bttn.png"));
                iv3.setImageDrawable(getAssetImage(this, "en_learn_bttn.png"));
                iv4.setImageDrawable(getAssetImage(this, "en_sonkha.png"));
                colorBook.setImageDrawable(getAssetImage(this, "en_drawing.png"));
                human.setImageDrawable(getAssetImage(this, "en_hbody.png"));
                learnAnimals.setImageDrawable(getAssetImage(this, "en_environment.png"));
                // The icon shows the language a tap would switch to, so English mode shows the
                // Bangla icon and Bangla mode shows the English one.
                icLanIcon.setImageResource(R.drawable.bangla);
            } else {
                iv1.setImageDrawable(getAssetImage(this, "play_bttn.png"));
                iv2.setImageDrawable(getAssetImage(this, "try_bttn.png"));
                iv3.setImageDrawable(getAssetImage(this, "learn_bttn.png"));
                iv4.setImageDrawable(getAssetImage(this, "sonkha.png"));
                colorBook.setImageDrawable(getAssetImage(this, "drawing.png"));
                human.setImageDrawable(getAssetImage(this, "hbody.png"));
                learnAnimals.setImageDrawable(getAssetImage(this, "environment.png"));
                icLanIcon.setImageResource(R.drawable.english);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

	/**
	 * Looks the package up in the package manager and treats NameNotFoundException as not
	 * installed; any other failure is not caught here.
	 */
	private boolean isPackageInstalled(String packagename, PackageManager packageManager)
	{
		try
		{
			packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			return true;
		}
        catch (PackageManager.NameNotFoundException e)
		{
			return false;
		}
	}

	/**
	 * Re-enables the tiles that check_time disabled before leaving the screen. The iv1 null check
	 * guards the tile group, while the two language buttons below are enabled without a check.
	 */
	@Override
    protected void onResume() {
        super.onResume();

        if (iv1 != null) {
            iv1.setEnabled(true);
            iv2.setEnabled(true);
            iv3.setEnabled(true);
            iv4.setEnabled(true);
            colorBook.setEnabled(true);
            human.setEnabled(true);
            learnAnimals.setEnabled(true);
        }

        ivBangla.setEnabled(true);
        ivEnAlphabet.setEnabled(true);
    }

	/**
	 * Repeats the tile re-enabling for the restart path.
	 */
	@Override
	protected void onRestart()
	{
		super.onRestart();
		iv1.setEnabled(true);
		iv2.setEnabled(true);
		iv3.setEnabled(true);
		iv4.setEnabled(true);
		colorBook.setEnabled(true);
		human.setEnabled(true);
		learnAnimals.setEnabled(true);
	}

	/**
	 * Repeats the tile re-enabling whenever the activity becomes visible.
	 */
	@Override
	protected void onStart()
	{
		super.onStart();
		iv1.setEnabled(true);
		iv2.setEnabled(true);
		iv3.setEnabled(true);
		iv4.setEnabled(true);
		colorBook.setEnabled(true);
		human.setEnabled(true);
		learnAnimals.setEnabled(true);
	}

	/**
	 * Disables all seven tiles at once, then starts the given intent 500 ms later. The delay lets
	 * the zoom animation play, and the disabled tiles ignore repeat taps in the meantime, so one
	 * tap opens only one screen. The lifecycle methods above enable the tiles again when the user
	 * comes back.
	 */
	void check_time(final Intent intent)
	{
        iv1.setEnabled(false);
        iv2.setEnabled(false);
		iv3.setEnabled(false);
		iv4.setEnabled(false);
		colorBook.setEnabled(false);
		human.setEnabled(false);
		learnAnimals.setEnabled(false);

		new Handler().postDelayed(() -> startActivity(intent), 500);
	}

	@Override
	protected void onPause()
	{
		// Within this class only onCreate sets SHOW_MORE_APPS true, so once the screen pauses, the
		// dialogs gated on it stay hidden until the activity is created again.
		Constants.SHOW_MORE_APPS = false;
		super.onPause();
	}

	@Override
	protected void onStop()
	{
		Constants.SHOW_MORE_APPS = false;
		super.onStop();
	}
	@Override
	protected void onDestroy()
	{
		// Clears the liveness flags and the more-apps gate before the activity goes away.
		is_active = false;
        isHomeAlive = false;
        Constants.SHOW_MORE_APPS = false;
        super.onDestroy();
        // Stops the self-restarting ad timer; without this cancel it would keep re-arming
        // Util.ad_flag after the screen is gone.
        myCountdownTimer.cancel();
	}

	/**
	 * Waits two seconds, then branches on the launch count read in onCreate. At count 5 it offers
	 * a store page for another app if that package is missing. At count 10 it shows the rating
	 * dialog unless the rate button was pressed before. reviewDialog resets the stored count to 0
	 * when it shows, so the sequence repeats every ten launches. When it does not show, the count
	 * grows past 10 and neither branch matches again.
	 */
	public void alphabetAppDialog()
	{
		dialogCountdownTimer = new CountDownTimer(2000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish()
            {
                if(Integer.parseInt(dialogShowingCounter) == 5)
                {
                    // If that package is already installed, count 5 passes with no dialog.
                    if(!isPackageInstalled("com.melvolio.alphabet", context.getPackageManager()))
                    {
                        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialog.setContentView(R.layout.more_apps);
                        TextView tvView = (TextView)dialog.findViewById(R.id.tvReadMe);
                        tvView.setMovementMethod(new ScrollingMovementMethod());
                        dialog.findViewById(R.id.buttonCancel).setOnClickListener(view -> dialog.cancel());

                        dialog.findViewById(R.id.buttonDownload).setOnClickListener(view -> {
                            final String appPackageName = "com.melvolio.alphabet";
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                            startActivity(intent);
                            dialog.cancel();
                        });
                        // The dialog appears only if the screen has not paused during the
                        // two-second wait, since onPause clears SHOW_MORE_APPS.
                        if (Constants.SHOW_MORE_APPS)
                            dialog.show();
                    }
                }
                else if(Integer.parseInt(dialogShowingCounter) == 10)
                {
                    // A missing key reads as noClicked, so the rating dialog shows until the rate
                    // button has been pressed once.
                    String nameString = PreferenceManager.getDefaultSharedPreferences(context).getString("reviewClicked","noClicked");
                    if (!nameString.equalsIgnoreCase("clicked"))
                        reviewDialog();
                }
            }
        }.start();
	}

	/**
	 * Reuses the more_apps layout, replacing its image, heading, text and both button labels so
	 * that it asks for a rating of this app.
	 */
	public void reviewDialog()
	{
		final Dialog dialog = new Dialog(context, R.style.CustomDialog);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.more_apps);
        TextView tvView = (TextView)dialog.findViewById(R.id.tvReadMe);
        TextView tvHeading = (TextView)dialog.findViewById(R.id.tvChangeTranslator);
        Button downloadReview = (Button)dialog.findViewById(R.id.buttonDownload);
        Button cancelReview = (Button)dialog.findViewById(R.id.buttonCancel);
        ImageView imageViewDefault = (ImageView)dialog.findViewById(R.id.img);
        imageViewDefault.setBackgroundResource(R.drawable.ic_launcher);
        tvHeading.setText(getResources().getString(R.string.app_name));
        tvView.setText("\u0986\u09aa\u09a8\u09bf \u0995\u09bf \u098f\u0987 \u098f\u09aa\u09cd\u09b2\u09bf\u0995\u09c7\u09b6\u09a8\u099f\u09bf\u09a4\u09c7 \u09b0\u09c7\u099f\u09bf\u0982 \u09a6\u09bf\u09a4\u09c7 \u099a\u09be\u09a8.");
        downloadReview.setText("\u09b0\u09c7\u099f\u09bf\u0982");
        cancelReview.setText("\u09ac\u09be\u09a6 \u09a6\u09bf\u09a8");

		dialog.findViewById(R.id.buttonCancel).setOnClickListener(view -> dialog.cancel());
		dialog.findViewById(R.id.buttonDownload).setOnClickListener(view -> {
			// Pressing rate stores clicked, which makes alphabetAppDialog skip every later rating
			// prompt.
			PreferenceManager.getDefaultSharedPreferences(context).edit().putString("reviewClicked", "clicked").apply();
            final String appPackageName = "com.melvolio.bnalphabet";
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
            startActivity(intent);
            dialog.cancel();
		});
        if (Constants.SHOW_MORE_APPS)
        {
            // The counter resets only when the dialog actually shows, so a hidden dialog leaves
            // the count where it was.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("dialogShowCounter", "0").apply();
            dialog.show();
        }
    }

    /**
     * Reuses the more_apps layout as a two-choice voice picker. Unlike the other dialogs, it shows
     * without checking SHOW_MORE_APPS. onCreate calls it only while the voice preference is still
     * notYet.
     */
    public void voiceSelectionDialog()
    {
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.more_apps);
        TextView tvView = (TextView)dialog.findViewById(R.id.tvReadMe);
        TextView tvHeading = (TextView)dialog.findViewById(R.id.tvChangeTranslator);
        Button downloadReview = (Button)dialog.findViewById(R.id.buttonDownload);
        Button cancelReview = (Button)dialog.findViewById(R.id.buttonCancel);
        ImageView imageViewDefault = (ImageView)dialog.findViewById(R.id.img);
        imageViewDefault.setBackgroundResource(R.drawable.ic_launcher);
        tvHeading.setText(getResources().getString(R.string.app_name));
        tvView.setText("\u0986\u09aa\u09a8\u09bf \u0995\u09cb\u09a8 \u09a7\u09b0\u09a8\u09c7\u09b0 \u0985\u09a1\u09bf\u0993 \u09aa\u099b\u09a8\u09cd\u09a6 \u0995\u09b0\u09ac\u09c7\u09a8");
        downloadReview.setText("\u09ac\u09a1\u09bc\u09a6\u09c7\u09b0");
        cancelReview.setText("\u09ac\u09be\u099a\u09cd\u099a\u09be\u09a6\u09c7\u09b0");

        // This button stores the kids preference and keeps the kids voice, which needs no files.
        dialog.findViewById(R.id.buttonCancel).setOnClickListener(view -> {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("KIDS_ADULT_AUDIO_PREFERENCE", "KIDS_AUDIO_PREFERENCE").apply();
            Constants.VOICE_CHANGER_KIDS = true;
            dialog.dismiss();
        });

        // Starts the adult path and closes the picker at once; the permission request and any
        // download carry on after the dialog is gone.
        dialog.findViewById(R.id.buttonDownload).setOnClickListener(view -> {
            fileDownloadPermission();
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * With the storage permission already granted, the download check runs immediately. Otherwise
     * the system dialog is requested, and onRequestPermissionsResult runs the same check if it is
     * granted.
     */
    public void fileDownloadPermission()
    {
        if (ContextCompat.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
        {
            fileDownloadMechanism();
        }
        else
        {
            ActivityCompat.requestPermissions(this, new String[] {permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Decides whether the adult voice files are ready. If the voice folder is missing, it
     * downloads the pack when more than 20 MB is free and shows a storage alert otherwise. If the
     * folder exists with at least 3806069 bytes, it switches to the adult voice at once. A smaller
     * folder is downloaded again. The adult preference is stored only after the download handler
     * receives a message.
     */
    public void fileDownloadMechanism()
    {
        // Asks the media scanner to rescan the storage root.
        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + Constants.getRoot())));

        File rawFolder = new File(Constants.getRoot()+ "/bnAlphabate/"+fileSuffix);

        if (!rawFolder.isDirectory())
        {
            // The free-space check happens only before a first download; a re-download of an
            // undersized folder skips it.
            if(megabytesAvailable()>20.0f)
            {
                // Any message delivered to this handler, whatever its contents, stores the adult
                // preference, clears VOICE_CHANGER_KIDS and shows a completion toast.
                Util.downloadLogoPack(fileSuffix, context, new Handler()
                {
                    @Override
                    public void handleMessage(Message msg)
                    {
                        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("KIDS_ADULT_AUDIO_PREFERENCE", "ADULT_AUDIO_PREFERENCE").apply();
                        Constants.VOICE_CHANGER_KIDS = false;
                        Toast.makeText(context, "\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u09b8\u09ae\u09cd\u09aa\u09a8\u09cd\u09a8 \u09b9\u09df\u09c7\u099b\u09c7", Toast.LENGTH_LONG).show();
                        super.handleMessage(msg);
                    }
                });
            }
            else
                memoryAlert();
        }
        else
        {
            Log.e(TAG,"Size->  "+getFolderSize(rawFolder));

            // The size counts every file below the folder, recursively, through getFolderSize.
            if (rawFolder.isDirectory() && (getFolderSize(rawFolder) >= 3806069L))
            {
                PreferenceManager.getDefaultSharedPreferences(context).edit().putString("KIDS_ADULT_AUDIO_PREFERENCE", "ADULT_AUDIO_PREFERENCE").apply();
                Constants.VOICE_CHANGER_KIDS = false;
                Toast.makeText(context, "\u09ac\u09a1\u09bc\u09a6\u09c7\u09b0 \u0985\u09a1\u09bf\u0993 \u09a8\u09bf\u09b0\u09cd\u09ac\u09be\u099a\u09a8 \u0995\u09b0\u09be \u09b9\u09df\u09c7\u099b\u09c7\u0964", Toast.LENGTH_LONG).show();
            }
            else
            {
                Util.downloadLogoPack(fileSuffix, context, new Handler()
                {
                    @Override
                    public void handleMessage(Message msg)
                    {
                        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("KIDS_ADULT_AUDIO_PREFERENCE", "ADULT_AUDIO_PREFERENCE").apply();
                        Constants.VOICE_CHANGER_KIDS = false;
                        Toast.makeText(context, "\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u09b8\u09ae\u09cd\u09aa\u09a8\u09cd\u09a8 \u09b9\u09df\u09c7\u099b\u09c7", Toast.LENGTH_LONG).show();
                        super.handleMessage(msg);
                    }
                });
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The answer must carry the WRITE_EXTERNAL_STORAGE request code passed in
        // fileDownloadPermission. A denied or empty result does nothing, and the voice preference
        // stays as it was.
        if (requestCode == WRITE_EXTERNAL_STORAGE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            fileDownloadMechanism();
        }
    }

    /**
     * Multiplies block size by available blocks and converts bytes to megabytes. For example,
     * 4096-byte blocks with 10240 free give 41943040 bytes, which is 40.0 MB, so a download would
     * proceed past the 20 MB check.
     */
    public float megabytesAvailable()
    {
        File path = Constants.getRoot();
        StatFs stat = new StatFs(path.getPath());
        long blockSize;
        long availableBlocks;
        // The long getters exist from API 18, and the int getters serve older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
        {
            blockSize = stat.getBlockSizeLong();
            availableBlocks = stat.getAvailableBlocksLong();
        }
        else
        {
            blockSize = stat.getBlockSize();
            availableBlocks = stat.getAvailableBlocks();
        }
        // The float divisor keeps fractional megabytes; the byte product itself is computed in
        // long.
        return (blockSize * availableBlocks) / (1024.0f * 1024.0f);
    }

    /**
     * Shows a single-button alert that only dismisses itself, leaving the voice preference
     * unchanged.
     */
    public void memoryAlert()
    {
        new AlertDialog.Builder(context).setTitle("Your Memory Space too short!").setPositiveButton("Ok", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Sums file lengths recursively. A plain file returns its own length, and a directory returns
     * the total of its children. For example, a folder holding files of 100 and 200 bytes and a
     * subfolder with a 50-byte file gives 350.
     */
    public long getFolderSize(File f)
    {
        long size = 0;
        if (f.isDirectory())
        {
            for (File file : f.listFiles())
            {
                size += getFolderSize(file);
            }
        }
        else
        {
            size = f.length();
        }
        return size;
    }

	/**
	 * Builds a dialog that opens the given package if it is installed or shows its store page if
	 * not. It is shown only while SHOW_MORE_APPS is true.
	 */
	public void dialogForApps(final String packageName, boolean isEnglishApp)
	{
		final Dialog dialog = new Dialog(context, R.style.CustomDialog);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.more_apps);
        ImageView imageView = (ImageView)dialog.findViewById(R.id.img);
        TextView tvHeading = (TextView)dialog.findViewById(R.id.tvChangeTranslator);
        TextView tvView = (TextView)dialog.findViewById(R.id.tvReadMe);
        Button downloadReview = (Button)dialog.findViewById(R.id.buttonDownload);

		// With isEnglishApp true, the layout's own image, heading and text are left as they are;
		// only the button label is set.
		if (!isEnglishApp)
		{
			imageView.setImageResource(R.drawable.ic_makhraj);
			tvHeading.setText("\u09a8\u09c2\u09b0\u09be\u09a8\u09c0 \u0995\u09c1\u09b0\u0986\u09a8 \u09b6\u09bf\u0995\u09cd\u09b7\u09be");
			tvView.setText(getResources().getString(R.string.makjraj_details));
		}

		// The label is fixed when the dialog is built, but the click handler checks again, so it
		// acts on the install state at the moment of the tap.
		if (isPackageInstalled(packageName, context.getPackageManager()))
			downloadReview.setText("OPEN");
		else
			downloadReview.setText("DOWNLOAD");

		tvView.setMovementMethod(new ScrollingMovementMethod());
		dialog.findViewById(R.id.buttonCancel).setOnClickListener(v -> dialog.cancel());
		dialog.findViewById(R.id.buttonDownload).setOnClickListener(view -> {

			if (isPackageInstalled(packageName, context.getPackageManager()))
			{
				dialog.dismiss();
				Intent LaunchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
				// A package with no launchable activity returns a null intent, and the dialog then
				// closes without opening anything.
				if (LaunchIntent != null)
					startActivity(LaunchIntent);
			}
			else
			{
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
				startActivity(intent);
				dialog.dismiss();
			}
		});
		if (Constants.SHOW_MORE_APPS)
			dialog.show();
	}

	/**
	 * Logs the instance token when the task succeeds and logs the exception when it fails; nothing
	 * else uses the token.
	 */
	private void getFcmToken()
	{
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(task ->
                {
                    if (!task.isSuccessful()) {
                        Log.e(TAG, "getInstanceId failed", task.getException());
                        return;
                    }

                    String token = task.getResult().getToken();
                    Log.d(TAG, token);
                });
	}

    /**
     * Logs every launch extra and then routes the extras through startActivity(Bundle). Any
     * exception thrown while starting the target activity is printed, so bad extras cannot crash
     * the menu. With no extras, nothing happens.
     */
    private void firebasePushNotification()
    {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null)
        {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                Log.e("DREG_KEY_VALUE", "Key: " + key + ", Value: " + value);
            }
            Log.e("DREG_KEY_VALUE", "" + bundle.get("click_action"));
        }

        if (bundle != null)
        {
            try
            {
                startActivity(bundle);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    private void startActivity(Bundle bundle)
    {
        if (bundle.containsKey("url"))
        {
            Constants.WEBURL = bundle.getString("url");
            startActivity(new Intent(context, PushNotificationActivity.class));
        }
        else if (bundle.containsKey("playstore"))
        {
            String packageName = bundle.getString("playstore");
            Log.e("DREG", "packageName: " + packageName);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        }
    }
}
