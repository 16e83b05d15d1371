/*
 * Fullscreen game menu that shows three picture buttons, with their images and the background
 * loaded from the app's assets under "drawable/". Each tap plays a zoom animation and hands an
 * Intent for the chosen game to check_time. check_time disables all three buttons and starts the
 * game 700 ms later. onRestart re-enables the buttons when the user comes back to this screen.
 */
package com.melvolio.bnalphabet.unUsed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.coin.Coin;
import com.melvolio.bnalphabet.FindImage;
import com.melvolio.bnalphabet.FindLetter;
import com.melvolio.bnalphabet.R;
import com.melvolio.bnalphabet.games.MemoryGameActivity;
import com.ui.Util;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GameScreen extends Activity {

	LinearLayout rv1;

	ImageView iv1, iv2, iv3, iv4;

	/**
	 * Opens "drawable/" + filename from the assets and decodes it through a buffered stream into a
	 * Bitmap wrapped as a BitmapDrawable. Try-with-resources closes the stream even if decoding
	 * throws. A missing file surfaces as IOException to the caller. Data that BitmapFactory cannot
	 * decode yields a null bitmap rather than an exception.
	 */
	public static Drawable getAssetImage(Context context, String filename)
			throws IOException {
		AssetManager assets = context.getResources().getAssets();
		try (InputStream buffer = new BufferedInputStream(assets.open("drawable/"
				+ filename))) {
			Bitmap bitmap = BitmapFactory.decodeStream(buffer);
			return new BitmapDrawable(context.getResources(), bitmap);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature has to be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.game_screen);
		if (Util.ad_flag) {
			
			Util.ad_flag = false;
		}
		rv1 = (LinearLayout) findViewById(R.id.rv1);
		iv1 = (ImageView) findViewById(R.id.iv1);
		iv2 = (ImageView) findViewById(R.id.iv2);
		iv3 = (ImageView) findViewById(R.id.iv3);
		iv4 = (ImageView) findViewById(R.id.iv4);
		// All four loads share one try block, so the first failing asset skips the loads after it,
		// and those views keep what the layout gave them; the screen still opens.
		try {
			rv1.setBackgroundDrawable(getAssetImage(GameScreen.this,
					"mainbackground.jpg"));
			iv1.setImageDrawable(getAssetImage(GameScreen.this,
					"find_pictur.png"));
			iv2.setImageDrawable(getAssetImage(GameScreen.this,
					"find_letter.png"));
			iv3.setImageDrawable(getAssetImage(GameScreen.this,
					"activity_memory_game.png"));

		} catch (IOException e) {
			e.printStackTrace();
		}

		iv3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Animation animation = AnimationUtils.loadAnimation(
						GameScreen.this, R.anim.zooming);
				animation.setInterpolator(new LinearInterpolator());
				animation.setRepeatCount(0);
				// A 700 ms duration matches the delay in check_time, so the zoom ends as the game
				// starts; the other two buttons keep the duration from the animation resource.
				animation.setDuration(700);
				v.startAnimation(animation);
				Intent i = new Intent(GameScreen.this, MemoryGameActivity.class);
				check_time(i);

			}
		});
		iv2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The coin count is reset to 0 before the letter and image games, but not before
				// the memory game.
				Coin.setCoin(0);
				Animation animation = AnimationUtils.loadAnimation(
						GameScreen.this, R.anim.zooming);
				v.startAnimation(animation);
				Intent i = new Intent(GameScreen.this, FindLetter.class);
				check_time(i);

			}
		});
		iv1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Coin.setCoin(0);
				Animation animation = AnimationUtils.loadAnimation(
						GameScreen.this, R.anim.zooming);
				v.startAnimation(animation);
				Intent i = new Intent(GameScreen.this, FindImage.class);
				check_time(i);
			}
		});

	}

	/**
	 * Disabling the buttons stops a second tap during the delay from queueing another launch. They
	 * stay disabled until onRestart. The Handler is created on the UI thread that runs onClick, so
	 * startActivity also runs there after 700 ms.
	 */
	void check_time(final Intent i) {
		iv1.setEnabled(false);
		iv2.setEnabled(false);
		iv3.setEnabled(false);

		// Start the chosen game after the click animation has played
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				GameScreen.this.startActivity(i);
			}
		}, 700);
	}

	@Override
	protected void onRestart() {
		// Runs when the user returns from a stopped state, such as backing out of a game, and
		// undoes the disabling done in check_time.
		super.onRestart();
		iv1.setEnabled(true);
		iv2.setEnabled(true);
		iv3.setEnabled(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
	}
}
