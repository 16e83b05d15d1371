/*
 * Runs a full-screen letter-learning screen: a row of letter thumbnails scrolls by itself, and
 * tapping one shows that letter's image, loads four shuffled words for it from DatabaseAccessor
 * and plays the letter's sound and then the first word's sound. onCreate fills the shared static
 * Alphabt lists, builds the thumbnails and starts auto-scrolling once the layout has been
 * measured. A thumbnail tap stops scrolling, scales the thumbnail up and then back down through a
 * Timer and a Handler, and restarts scrolling 2.5 s later. The four small word images swap the
 * large picture and caption, and stopSound releases the three MediaPlayer fields that the play
 * methods share.
 */
package com.melvolio.bnalphabet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.database.DatabaseAccessor;
import com.model.Word;
import com.ui.AdUtils;
import com.utilitties.AudioFileManager;
import com.utilitties.Constants;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

public class Al_Raw extends Activity implements View.OnTouchListener {
	/**
	 * Index of the current letter; it is 0 at start and is then set from the tapped thumbnail's
	 * tag, so letter number pos + 1 picks the asset "b_<n>".
	 */
	public int pos = 0;
	ImageView coin, sound, write;
	ImageView iv_letter;
	ImageView iv, iv1, iv2, iv3, iv4;
	/**
	 * soundPosition keeps the last letter index passed to a play method; objectPosition is the
	 * slot (0 to 3) in wordsByLetterList that a tap on the large picture replays.
	 */
	public int soundPosition, objectPosition;
	public boolean sound_on;
	final int FIRST_WORD_INDEX = 0;
	final int SECOND_WORD_INDEX = 1;
	final int THIRD_WORD_INDEX = 2;
	final int FOURTH_WORD_INDEX = 3;
	TextView person_name_detail;

	/**
	 * Words for the current letter in shuffled order; only the first four are displayed, and the
	 * sound callbacks read this list by slot.
	 */
	ArrayList<Word> wordsByLetterList = new ArrayList<Word>();

	/**
	 * Each field holds at most one player; stopSound releases whichever of them are set before a
	 * new clip is created.
	 */
	private MediaPlayer mediaPlayer, alphabet_sound, word_sound;

	/**
	 * check_1 to check_4 hold the ids of the words shown in iv1 to iv4, so a tap can rebuild the
	 * asset name "a<id>" without reading the list again.
	 */
	int courrent_pos = 0, check_1, check_2, check_3, check_4;
	ArrayList<String> image_name;
	ArrayList<Integer> list_view_content;
	private LinearLayout horizontalOuterLayout;
	private HorizontalScrollView horizontalScrollview;
	/**
	 * The sound button counts taps, and the parity of the count decides the state: 1 is odd and
	 * turns sound off, 2 is even and turns it back on.
	 */
	int sound_flag = 0;
	int mCompleted = 0;
	/**
	 * Rightmost scroll offset, after which moveScrollView wraps back to 0; it can only be set once
	 * the layout has been measured.
	 */
	private int scrollMax;
	private int scrollPos = 0;
	/**
	 * ScheduleTask for scrolling
	 */
	private TimerTask scrollerSchedule;

	/**
	 * ScheduleTask for Click
	 */
	private TimerTask clickSchedule;
	/**
	 * Button which clicked
	 */
	private ImageView clickedButton = null;
	/***
	 * Timer for Auto Scrolling
	 */
	private Timer scrollTimer = null;

	/***
	 * Timer for Click Animation
	 */
	private Timer clickTimer = null;

	/***
	 * Global Timer for Face Animation
	 */
	private Timer faceTimer = null;

	/**
	 * TimerTask for Face Animation
	 */
	private TimerTask faceAnimationSchedule;

	/** Drawable from Assets **/
	public Drawable getAssetImage_sub(Context context, String filename)
			throws IOException {
		// Reads "bn_images/<filename>.jpg" from the APK assets; an IOException from open is thrown
		// to the caller, and try-with-resources closes the stream on every path.
		AssetManager assets = context.getResources().getAssets();

		try (InputStream buffer = new BufferedInputStream(assets.open("bn_images"
				+ "/" + filename + ".jpg"))) {
			Bitmap bitmap = BitmapFactory.decodeStream(buffer);
			return new BitmapDrawable(context.getResources(), bitmap);
		}
	}

	/** Drawable from Assets **/
	public Drawable getAssetImage_al(Context context, String filename)
			throws IOException {
		AssetManager assets = context.getResources().getAssets();

		// Same as getAssetImage_sub but reads the PNG letter art from "alpha/<filename>.png".
		try (InputStream buffer = new BufferedInputStream(assets.open("alpha" + "/"
				+ filename + ".png"))) {
			Bitmap bitmap = BitmapFactory.decodeStream(buffer);
			return new BitmapDrawable(context.getResources(), bitmap);
		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.card_letter_screen);
		// Must run before addImagesToView, which builds one thumbnail per entry in
		// Alphabt.image_all.
		setData();
		sound_on = true;
		list_view_content = new ArrayList<Integer>();
		// Numbers 1 to 50, used to build letter asset names; with pos 0 the first entry gives
		// "b_1".
		for (int i = 1; i <= 50; i++) {
			list_view_content.add(i);
		}

		image_name = new ArrayList<String>();
		iv_letter = (ImageView) findViewById(R.id.person_name);
		person_name_detail = (TextView) findViewById(R.id.person_name_detail);
		iv = (ImageView) findViewById(R.id.person_photo);
		iv1 = (ImageView) findViewById(R.id.iv1);
		iv2 = (ImageView) findViewById(R.id.iv2);
		iv3 = (ImageView) findViewById(R.id.iv3);
		iv4 = (ImageView) findViewById(R.id.iv4);

		coin = (ImageView) findViewById(R.id.coin_icon);
		sound = (ImageView) findViewById(R.id.sound);
		write = (ImageView) findViewById(R.id.write);

		pos = 0;

		write.setOnClickListener((view) -> {
			startActivity(new Intent(Al_Raw.this, AndroidCanvasExample.class));

		});

		try {
			// Loads the words for letter index 0 so the four word images and the large picture are
			// filled before any tap; it expects at least four words for that letter.
			show_image(0);
		} catch (IOException e) {
			e.printStackTrace();
		}
		sound.setOnClickListener((view) -> {

			sound_flag++;
			if ((sound_flag) % 2 == 0) {
				sound.setImageResource(R.drawable.sound);
				sound_on = true;
			} else {
				sound.setImageResource(R.drawable.sound_off);
				sound_on = false;
			}
		});

		// The listener returns false from onTouch, so touches are not consumed and the view's
		// normal handling still runs.
		findViewById(R.id.lion).setOnTouchListener(this);

		person_name_detail = (TextView) findViewById(R.id.person_name_detail);

		// One shared animation instance is started on all four word images, so they play it
		// together.
		Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.shake);
		iv1.startAnimation(myAnim);
		iv2.startAnimation(myAnim);
		iv3.startAnimation(myAnim);
		iv4.startAnimation(myAnim);

		// Registered after show_image(0), which has already filled wordsByLetterList and check_1
		// to check_4 for the handlers to read.
		button_action();
		try {
			iv_letter.setImageDrawable(getAssetImage_al(Al_Raw.this,
					"b_" + String.valueOf(list_view_content.get(pos))));
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			iv_letter.setImageDrawable(getAssetImage_al(Al_Raw.this, "b_"
					+ String.valueOf(list_view_content.get(pos))));

		} catch (IOException e) {
			e.printStackTrace();
		}

		horizontalScrollview = (HorizontalScrollView) findViewById(R.id.horiztonal_scrollview_id);
		horizontalOuterLayout = (LinearLayout) findViewById(R.id.horiztonal_outer_layout_id);
		horizontalScrollview.setHorizontalScrollBarEnabled(false);
		addImagesToView();

		// wait till the images are laid out
		final ViewTreeObserver observer = horizontalOuterLayout
				.getViewTreeObserver();

		// The layout width is 0 until the thumbnails are measured, so scrollMax and the first
		// auto-scroll wait for the first global layout pass.
		observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// removing the observer so it runs only once
				horizontalOuterLayout.getViewTreeObserver()
						.removeGlobalOnLayoutListener(this);

				getScrollMaxAmount();
				startAutoScrolling();
			}
		});

	}

	private void setData() {
		// Clears image_id and image_id_o and refills them; image_all then receives the 11 "a_"
		// drawables followed by the 39 "b_" drawables, appended after whatever it still holds.
		Alphabt.image_id.clear();
		Alphabt.image_id_o.clear();
		Alphabt.image_id_o.add(R.drawable.a_1);
		Alphabt.image_id_o.add(R.drawable.a_2);
		Alphabt.image_id_o.add(R.drawable.a_3);
		Alphabt.image_id_o.add(R.drawable.a_4);
		Alphabt.image_id_o.add(R.drawable.a_5);
		Alphabt.image_id_o.add(R.drawable.a_6);
		Alphabt.image_id_o.add(R.drawable.a_7);
		Alphabt.image_id_o.add(R.drawable.a_8);
		Alphabt.image_id_o.add(R.drawable.a_9);
		Alphabt.image_id_o.add(R.drawable.a_10);
		Alphabt.image_id_o.add(R.drawable.a_11);
		
		Alphabt.image_id.add(R.drawable.b_1);
		Alphabt.image_id.add(R.drawable.b_2);
		Alphabt.image_id.add(R.drawable.b_3);
		Alphabt.image_id.add(R.drawable.b_4);
		Alphabt.image_id.add(R.drawable.b_5);
		Alphabt.image_id.add(R.drawable.b_6);
		Alphabt.image_id.add(R.drawable.b_7);
		Alphabt.image_id.add(R.drawable.b_8);
		Alphabt.image_id.add(R.drawable.b_9);
		Alphabt.image_id.add(R.drawable.b_10);
		Alphabt.image_id.add(R.drawable.b_11);
		Alphabt.image_id.add(R.drawable.b_12);
		Alphabt.image_id.add(R.drawable.b_13);
		Alphabt.image_id.add(R.drawable.b_14);
		Alphabt.image_id.add(R.drawable.b_15);
		Alphabt.image_id.add(R.drawable.b_16);
		Alphabt.image_id.add(R.drawable.b_17);
		Alphabt.image_id.add(R.drawable.b_18);
		Alphabt.image_id.add(R.drawable.b_19);
		Alphabt.image_id.add(R.drawable.b_20);
		Alphabt.image_id.add(R.drawable.b_21);
		Alphabt.image_id.add(R.drawable.b_22);
		Alphabt.image_id.add(R.drawable.b_23);
		Alphabt.image_id.add(R.drawable.b_24);
		Alphabt.image_id.add(R.drawable.b_25);
		Alphabt.image_id.add(R.drawable.b_26);
		Alphabt.image_id.add(R.drawable.b_27);
		Alphabt.image_id.add(R.drawable.b_28);
		Alphabt.image_id.add(R.drawable.b_29);
		Alphabt.image_id.add(R.drawable.b_30);
		Alphabt.image_id.add(R.drawable.b_31);
		Alphabt.image_id.add(R.drawable.b_32);
		Alphabt.image_id.add(R.drawable.b_33);
		Alphabt.image_id.add(R.drawable.b_34);
		Alphabt.image_id.add(R.drawable.b_35);
		Alphabt.image_id.add(R.drawable.b_36);
		Alphabt.image_id.add(R.drawable.b_37);
		Alphabt.image_id.add(R.drawable.b_38);
		Alphabt.image_id.add(R.drawable.b_39);
		
		Alphabt.image_all.addAll(Alphabt.image_id_o);
		Alphabt.image_all.addAll(Alphabt.image_id);
	}

	public void getScrollMaxAmount() {
		// Subtracts a fixed 512 px from the measured row width; moveScrollView wraps back to the
		// start once the scroll offset reaches this value.
		scrollMax = horizontalOuterLayout.getMeasuredWidth() - 512;
	}

	/**
	 * Starts the automatic scrolling with the timer
	 */
	public void startAutoScrolling() {
		// At most one scroll timer runs at a time; stopAutoScrolling nulls the field so a later
		// call can start a new one.
		if (scrollTimer != null) {
			return;
		}

		scrollTimer = new Timer();

		final Runnable scroller = () -> moveScrollView();

		if (scrollerSchedule != null) {
			scrollerSchedule.cancel();
			scrollerSchedule = null;
		}

		scrollerSchedule = new TimerTask() {
			@Override
			public void run() {
				// TimerTask runs on the Timer's own thread, while view changes must happen on the
				// UI thread, so the step is posted there.
				runOnUiThread(scroller);
			}
		};

		// The first step runs after 60 ms and then every 60 ms; each step moves 1 px, so about 16
		// px per second.
		scrollTimer.schedule(scrollerSchedule, 60, 60);

	}

	/**
	 * MoveScrollView to the left side
	 */
	public void moveScrollView() {

		// Advances one pixel from the current offset, so a manual drag is continued from wherever
		// it was left.
		scrollPos = (int) ((double) horizontalScrollview.getScrollX() + 1.0);

		// Wraps to the start, for example when scrollMax is 2000 and the offset reaches 2000.
		if (scrollPos >= scrollMax) {
			scrollPos = 0;
		}

		horizontalScrollview.scrollTo(scrollPos, 0);
	}

	private void show_image(final int i) throws IOException {
		// Fetches the words for letter index i and shuffles them, so each visit shows a random
		// four; get(3) below throws if fewer than four words come back.
		wordsByLetterList = DatabaseAccessor.getWordsByLetter(i);
		Collections.shuffle(wordsByLetterList);

		for (Word word : wordsByLetterList) {
			Log.i("DREGAlphabet", "Position: " + word.getId() + " -- Words : "
					+ word.getWordBangla() + " -- Objects : "
					+ word.getWordEnglish());
		}

		// Slot 0 is also shown as the large picture and caption, which matches objectPosition
		// being reset to slot 0 on a thumbnail tap.
		check_1 = wordsByLetterList.get(FIRST_WORD_INDEX).getId();
		Drawable draw = getAssetImage_sub(Al_Raw.this, "a"
				+ wordsByLetterList.get(FIRST_WORD_INDEX).getId());
		iv1.setImageDrawable(draw);
		// Default look
		iv.setImageDrawable(draw);
		person_name_detail.setText(wordsByLetterList.get(FIRST_WORD_INDEX)
				.getWordBangla());

		check_2 = wordsByLetterList.get(SECOND_WORD_INDEX).getId();
		iv2.setImageDrawable(getAssetImage_sub(Al_Raw.this, "a"
				+ wordsByLetterList.get(SECOND_WORD_INDEX).getId()));

		check_3 = wordsByLetterList.get(THIRD_WORD_INDEX).getId();
		iv3.setImageDrawable(getAssetImage_sub(Al_Raw.this, "a"
				+ wordsByLetterList.get(THIRD_WORD_INDEX).getId()));

		check_4 = wordsByLetterList.get(FOURTH_WORD_INDEX).getId();
		iv4.setImageDrawable(getAssetImage_sub(Al_Raw.this, "a"
				+ wordsByLetterList.get(FOURTH_WORD_INDEX).getId()));

	}

	public void addImagesToView() {
		int length = Alphabt.image_all.size();

		for (int i = 0; i < length; i++) {

			ImageView thumbnail = new ImageView(this);
			// image_all is read in the order setData filled it, so index i also counts the "a_"
			// drawables that come before the "b_" ones.
			final int drawableId = Alphabt.image_all.get(i);
			final int imageIndex = i;

			LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT);
			imageViewParams.setMargins(10, 0, 10, 0);
			imageViewParams.weight = 1;
			thumbnail.setLayoutParams(imageViewParams);
			Log.e("Toatal", Alphabt.image_id.size() + "");

			thumbnail.setImageDrawable(getResources().getDrawable(drawableId));
			// The index stored here is read back in scaleFaceUpAnimation's onAnimationStart to
			// choose the letter and its words.
			thumbnail.setTag(Integer.valueOf(i));

			thumbnail.setOnClickListener((view) -> {
				// Cancelling the pending timer means repeated taps restart the 2.5 s countdown
				// from the last tap instead of stacking restarts.
				if (clickTimer != null) {
					clickTimer.cancel();
					clickTimer = null;
				}

				clickedButton = (ImageView) view;
				stopAutoScrolling();
				clickedButton.startAnimation(scaleFaceUpAnimation());
				clickedButton.setSelected(true);

				clickTimer = new Timer();

				if (clickSchedule != null) {
					clickSchedule.cancel();
					clickSchedule = null;
				}

				clickSchedule = new TimerTask() {

					@Override
					public void run() {
						runOnUiThread(() -> startAutoScrolling());
					}
				};

				// Auto-scrolling resumes 2500 ms after the tap; startAutoScrolling returns early
				// if a scroll timer already exists.
				clickTimer.schedule(clickSchedule, 2500);
				// Plays letter "b_<index+1>", for example index 0 gives "b_1", and then the word
				// in slot 0.
				setSound(imageIndex, FIRST_WORD_INDEX);
				objectPosition = FIRST_WORD_INDEX;
			});

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					100, 100);
			params.setMargins(0, 25, 0, 25);
			// Replaces the fill-parent params set above, so each thumbnail ends up 100 x 100 px
			// with 25 px top and bottom margins.
			thumbnail.setLayoutParams(params);
			horizontalOuterLayout.addView(thumbnail);
		}
	}

	public void setSound(final int i, final int order) {
		if (sound_on) {
			soundPosition = i;
			// Releases any clip still playing so that two players never overlap.
			stopSound();

			Uri rawAudioFileUri = AudioFileManager.getRawAudioFileUri("b_"
					+ (i + 1), Al_Raw.this, Constants.VOICE_CHANGER_KIDS);
			alphabet_sound = MediaPlayer.create(getApplicationContext(),
					rawAudioFileUri);
			alphabet_sound.start();
			alphabet_sound
					.setOnCompletionListener((player) -> {

						Uri rawAudioFileUri1 = AudioFileManager
								.getRawAudioFileUri(wordsByLetterList.get(order)
										.getWordEnglish(), Al_Raw.this,
										Constants.VOICE_CHANGER_KIDS);
						if (rawAudioFileUri1 != null) {
							word_sound = MediaPlayer.create(
									getApplicationContext(), rawAudioFileUri1);
							word_sound.start();
							word_sound
									.setOnCompletionListener((player1) -> {
										stopSound();
									});
						}
					});
		}
	}

	public void setSoundForObject(final int i, int order) {
		if (sound_on) {
			soundPosition = i;
			stopSound();
			// Plays only the English word audio for slot order; nothing plays when the lookup
			// returns null.
			Uri rawAudioFileUri = AudioFileManager.getRawAudioFileUri(
					wordsByLetterList.get(order).getWordEnglish(),
					Al_Raw.this, Constants.VOICE_CHANGER_KIDS);
			if (rawAudioFileUri != null) {
				word_sound = MediaPlayer.create(getApplicationContext(),
						rawAudioFileUri);

				word_sound.start();
				word_sound.setOnCompletionListener((player) -> {
					stopSound();
				});
			}
		}
	}

	public void setObjectSound(String soundName) {

		if (sound_on) {
			stopSound();
			Uri rawAudioFileUri = AudioFileManager.getRawAudioFileUri(soundName,
					Al_Raw.this, Constants.VOICE_CHANGER_KIDS);
			// Unlike the other two play methods, this one plays the clip named soundName directly,
			// with no null check on the URI.
			mediaPlayer = MediaPlayer.create(getApplicationContext(),
					rawAudioFileUri);

			mediaPlayer.setVolume(1f, 1f);
			mediaPlayer.start();
			mediaPlayer.setOnCompletionListener((player) -> {
				stopSound();
			});
		}
	}
	
	public void continuesPlay() {

	};

	/**
	 * 加大缩放动画
	 * 
	 * @return 动画
	 */
	public Animation scaleFaceUpAnimation() {

		// Grows the thumbnail from 1.0x to 1.2x around its centre over 500 ms; setFillAfter keeps
		// it enlarged until the scale-down animation starts.
		ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f,
				1.2f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(500);
		scaleAnimation.setFillAfter(true);
		scaleAnimation.setInterpolator(new AccelerateInterpolator());

		scaleAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				// clickedButton is set by the click listener before this animation starts, so its
				// tag is the tapped thumbnail's index.
				pos = (Integer) clickedButton.getTag();
				int letterNumber = pos + 1;

				try {

					iv_letter.setImageDrawable(getAssetImage_al(
							Al_Raw.this, "b_" + letterNumber));
					show_image(pos);

				} catch (IOException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (faceTimer != null) {
					faceTimer.cancel();
					faceTimer = null;
				}

				// After the scale-up, a fresh timer waits 750 ms and then signals
				// faceScaleHandler; any earlier timer and task are cancelled first so only one is
				// pending.
				faceTimer = new Timer();

				if (faceAnimationSchedule != null) {
					faceAnimationSchedule.cancel();
					faceAnimationSchedule = null;
				}

				faceAnimationSchedule = new TimerTask() {

					@Override
					public void run() {
						// Sends a message instead of touching the view, because this runs on the
						// Timer thread.
						faceScaleHandler.sendEmptyMessage(0);
					}
				};

				faceTimer.schedule(faceAnimationSchedule, 750);
			}
		});
		return scaleAnimation;
	}

	/**
	 * Message Handler for Face Animation
	 */
	private Handler faceScaleHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The Handler is created along with the activity, so it uses that thread's looper and
			// runs here on the UI thread; the thumbnail shrinks only while it is still marked
			// selected.
			if (clickedButton.isSelected()) {
				clickedButton.startAnimation(scaleFaceDownAnimation(1500));
			}
		}
	};

	/**
	 * 縮小縮放動畫
	 * 
	 * @return 動畫
	 */
	public Animation scaleFaceDownAnimation(int animationTime) {

		// Mirror of the scale-up: 1.2x back to 1.0x around the centre over animationTime ms, which
		// is 1500 from faceScaleHandler.
		ScaleAnimation scaleAnimation = new ScaleAnimation(1.2f, 1.0f, 1.2f,
				1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(animationTime);
		scaleAnimation.setFillAfter(true);
		scaleAnimation.setInterpolator(new AccelerateInterpolator());

		scaleAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}
		});
		return scaleAnimation;
	}

	public void stopAutoScrolling() {
		// Cancelling the Timer ends its thread and any scheduled steps; the null lets
		// startAutoScrolling create a new one.
		if (scrollTimer != null) {
			scrollTimer.cancel();
			scrollTimer = null;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Empties the shared static lists so the next onCreate rebuilds them through setData.
		Alphabt.image_id.clear();
		Alphabt.image_all.clear();
		stopSound();
		AdUtils.backPressedAddShowMethod();
	}

	public void onPause() {
		super.onPause();

		stopSound();
		Alphabt.image_id.clear();
		Alphabt.image_all.clear();
		// The activity closes itself whenever it leaves the foreground, so returning to it runs
		// onCreate again.
		finish();

	}

	public void onDestroy() {

		// Cancels every pending task and timer so nothing posts to the UI thread or to
		// faceScaleHandler after destruction.
		clearTimerTaks(clickSchedule);
		clearTimerTaks(scrollerSchedule);
		clearTimerTaks(faceAnimationSchedule);

		clearTimers(scrollTimer);
		clearTimers(clickTimer);
		clearTimers(faceTimer);

		clickSchedule = null;
		scrollerSchedule = null;
		faceAnimationSchedule = null;

		scrollTimer = null;
		clickTimer = null;
		faceTimer = null;

		super.onDestroy();

	}

	private void clearTimers(Timer timer) {
		if (timer != null)
			timer.cancel();

	}

	private void clearTimerTaks(TimerTask timerTaks) {
		if (timerTaks != null) {
			timerTaks.cancel();
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {

		return false;
	}

	private void button_action() {
		iv1.setOnClickListener((view) -> {
			// Word id modulo 4, for example id 10 gives 2.
			courrent_pos = wordsByLetterList.get(FIRST_WORD_INDEX).getId() % 4;

			try {

				iv.setImageDrawable(getAssetImage_sub(Al_Raw.this, "a" + check_1));
				person_name_detail.setText(wordsByLetterList.get(
						FIRST_WORD_INDEX).getWordBangla());

				// Plays the word for this slot and records it in objectPosition, so a later tap on
				// the large picture replays the same word.
				setSoundForObject(soundPosition, FIRST_WORD_INDEX);
				objectPosition = FIRST_WORD_INDEX;
			} catch (IOException e) {
				e.printStackTrace();
			}

		});

		iv2.setOnClickListener((view) -> {
			courrent_pos = wordsByLetterList.get(SECOND_WORD_INDEX).getId() % 4;

			try {
				iv.setImageDrawable(getAssetImage_sub(Al_Raw.this, "a" + check_2));
				person_name_detail.setText(wordsByLetterList.get(
						SECOND_WORD_INDEX).getWordBangla());
				setSoundForObject(soundPosition, SECOND_WORD_INDEX);
				objectPosition = SECOND_WORD_INDEX;
			} catch (IOException e) {
				e.printStackTrace();
			}

		});

		iv3.setOnClickListener((view) -> {
			courrent_pos = wordsByLetterList.get(THIRD_WORD_INDEX).getId() % 4;
			try {
				iv.setImageDrawable(getAssetImage_sub(Al_Raw.this, "a" + check_3));
				person_name_detail.setText(wordsByLetterList.get(
						THIRD_WORD_INDEX).getWordBangla());

				setSoundForObject(soundPosition, THIRD_WORD_INDEX);
				objectPosition = THIRD_WORD_INDEX;
			} catch (IOException e) {
				e.printStackTrace();
			}

		});

		iv4.setOnClickListener((view) -> {
			courrent_pos = wordsByLetterList.get(FOURTH_WORD_INDEX).getId() % 4;

			try {
				iv.setImageDrawable(getAssetImage_sub(Al_Raw.this, "a" + check_4));
				person_name_detail.setText(wordsByLetterList.get(
						FOURTH_WORD_INDEX).getWordBangla());
				setSoundForObject(soundPosition, FOURTH_WORD_INDEX);
				objectPosition = FOURTH_WORD_INDEX;

			} catch (IOException e) {
				e.printStackTrace();
			}

		});

		iv.setOnClickListener((view) -> {
			// Replays the word last chosen, either slot 0 after a thumbnail tap or the slot of the
			// last word image tapped.
			setObjectSound(wordsByLetterList.get(objectPosition)
					.getWordEnglish());

		});
	}

	public final void onRightToLeftSwipe() {
		// The swipe callbacks only write a log line.
		Log.e("hi", "RightToLeftSwipe!");
	}

	public void onLeftToRightSwipe() {
		Log.e("hi", "LeftToRightSwipe!");

	}

	public void onTopToBottomSwipe() {
		Log.e("hi", "onTopToBottomSwipe!");
	}

	public void onBottomToTopSwipe() {
		Log.e("hi", "onBottomToTopSwipe!");
	}

	private Bitmap decodeFile(Context context, String fileName)
			throws IOException {
		// BitmapFactory create bitmap from a file,stream,byte array
		BitmapFactory.Options decodeOptions = new BitmapFactory.Options();

		// 即只会获取维信息高等，不会像素载入到内存
		decodeOptions.inJustDecodeBounds = true;

		final int REQUIRE_SIZE = 100;
		int scale = 1;

		AssetManager assets = context.getResources().getAssets();
		InputStream buffer = new BufferedInputStream(assets.open("alpha"
				+ "/" + fileName + ".png"));
		BitmapFactory.decodeStream(buffer, null, decodeOptions);
		buffer.close();

		if (decodeOptions.outHeight > REQUIRE_SIZE
				|| decodeOptions.outWidth > REQUIRE_SIZE) {
			// Finds the smallest power of two that brings the larger side to at most 100 px; for
			// 400 px, log(0.25)/log(0.5) = 2 gives scale 4 and 100 px, and for 250 px, 1.32 rounds
			// up to 2 and also gives scale 4, about 63 px.
			final int heightRatio = (int) Math.ceil(Math.log(REQUIRE_SIZE
					/ (double) Math.max(decodeOptions.outHeight,
							decodeOptions.outWidth))
					/ Math.log(0.5));
			scale = (int) Math.pow(2.0, heightRatio);
		}

		decodeOptions = new BitmapFactory.Options();
		decodeOptions.inSampleSize = scale;
		// The stream was consumed by the bounds pass, so the asset is opened again for the real
		// decode with inSampleSize set.
		buffer = new BufferedInputStream(assets.open("alpha" + "/" + fileName
				+ ".png"));
		Bitmap bm = BitmapFactory.decodeStream(buffer, null, decodeOptions);
		buffer.close();
		return bm;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Ad loading runs on every resume, not only on the first start.
		AdUtils.adLoadMethod(Al_Raw.this);
	}

	public void stopSound() {
		// A player is stopped only while it is playing, because stop is not valid in every player
		// state.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		if (alphabet_sound != null && alphabet_sound.isPlaying()) {
			alphabet_sound.stop();
			alphabet_sound.release();
			alphabet_sound = null;
		}
		if (word_sound != null && word_sound.isPlaying()) {
			word_sound.stop();
			word_sound.release();
			word_sound = null;
		}

		// Players that were not playing, such as ones already finished, are released here so their
		// native resources are freed.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}

		if (alphabet_sound != null) {
			alphabet_sound.release();
			alphabet_sound = null;
		}
		if (word_sound != null) {
			word_sound.release();
			word_sound = null;
		}

		mediaPlayer = null;
		alphabet_sound = null;
		word_sound = null;
	}

}
