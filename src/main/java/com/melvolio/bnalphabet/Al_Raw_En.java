/*
 * Shows one letter of A to Z at a time, with a shuffled set of the words that begin with it, their
 * pictures from assets and their sounds from raw resources. The shared state is pos, an index into
 * the 26-entry letter list. Swipes on the card, taps on the letter strip and the initial load all
 * change pos and then call get_set_image, which reloads the words, the four thumbnails, the big
 * picture and the caption, and plays audio. Vertical swipes and thumbnail taps move courrent_pos
 * inside the current word list without reloading it. Three timers drive the strip's scroll restart
 * and the tapped letter's grow-then-shrink animation, and onDestroy cancels them.
 */
package com.melvolio.bnalphabet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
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
import com.utilitties.Constants;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

public class Al_Raw_En extends Activity implements View.OnTouchListener{
	 ImageView write;
	TextView  person_name_detail;
	ArrayList<String> list_view_content; 
     /**
      * Touch coordinates from the last down and up events; onTouch compares them to decide whether
      * a swipe happened.
      */
     private float downX, downY, upX, upY;
     final int MIN_DISTANCE = 100;
     /**
      * Index into list_view_content, from 0 for A to 25 for Z; every letter change in onTouch
      * wraps within that range.
      */
     public int pos=0;
	 ImageView iv_letter;
	 public String write_in_board="A";
	final int FIRST_WORD_INDEX = 0;
	final int SECOND_WORD_INDEX = 1;
	final int THIRD_WORD_INDEX = 2;
	final int FOURTH_WORD_INDEX = 3;
	/**
	 * Words for the current letter in shuffled order; get_set_image reassigns it from
	 * DatabaseAccessor on each letter change, and indexes 0 to 3 map to thumbnails iv1 to iv4.
	 */
	ArrayList<Word> wordByLetterList = new ArrayList<Word>();


	private HorizontalScrollView horizontalScrollview;
    private LinearLayout horizontalOuterLayout;
    /**
     * Index of the word shown in the big picture; get_set_image resets it to 0 on every reload.
     */
    int courrent_pos=0;

	ImageView iv;
	ImageView iv1;
	ImageView iv2;
	ImageView iv3;
	ImageView iv4;

 ImageView coin;
	int sound_flag=0;
	 MediaPlayer letterPlayer,wordPlayer;
	int object_ID,mCompleted=0;
	/**
	 * Loads a word picture from assets as "drawable_en/<name with hyphens removed>.jpg", so
	 * "ice-cream" reads "drawable_en/icecream.jpg". A missing file throws IOException before any
	 * drawable is built.
	 */
	public Drawable getAssetImage(Context context, String filename) throws IOException {
        AssetManager assets = context.getResources().getAssets();

        InputStream buffer = new BufferedInputStream(assets.open("drawable_en/" + filename.replace("-","") + ".jpg"));
        Bitmap bitmap = BitmapFactory.decodeStream(buffer);
        buffer.close();
        return new BitmapDrawable(context.getResources(), bitmap);
    }
	/**
	 * Loads a letter picture as "alphabet/<name>.png"; callers pass the lowercased letter, so "A"
	 * reads "alphabet/a.png". Unlike getAssetImage, the name is used without removing hyphens.
	 */
	public Drawable getAssetImage_al(Context context, String filename) throws IOException {
        AssetManager assets = context.getResources().getAssets();
        InputStream buffer = new BufferedInputStream(assets.open("alphabet/" + filename + ".png"));
        Bitmap bitmap = BitmapFactory.decodeStream(buffer);
        buffer.close();
        return new BitmapDrawable(context.getResources(), bitmap);
    }
	@SuppressLint("ClickableViewAccessibility")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.card_letter_screen);
		list_view_content=new ArrayList<String>();
		iv_letter =  findViewById(R.id.person_name);
		 iv =  findViewById(R.id.person_photo);
		 iv1 =  findViewById(R.id.iv1);
	    iv2 =  findViewById(R.id.iv2);
	    iv3 =  findViewById(R.id.iv3);
	    iv4 =  findViewById(R.id.iv4);
		coin=findViewById(R.id.coin_icon);
	    write=findViewById(R.id.write);
	    pos=0;
	    // Passes the first character of the caption, uppercased, to the drawing screen as a char
	    // extra named "draw"; for the caption "APPLE" that is 'A'. The character comes from the
	    // shown word, not from pos.
	    write.setOnClickListener(view -> {
			write_in_board=list_view_content.get(pos);
			Intent i = new Intent(Al_Raw_En.this,AndroidCanvasExample.class);
			i.putExtra("draw",person_name_detail.getText().toString().trim().toUpperCase().charAt(0));
			Log.e("Text",""+person_name_detail.getText().toString().trim().toUpperCase().charAt(0));
			startActivity(i);
		});
	    ((LinearLayout) findViewById(R.id.lion)).setOnTouchListener(this);
	    // Must be found before get_set_image runs below, because that method writes the caption
	    // and then reads it back to choose the word sound.
	    person_name_detail=findViewById(R.id.person_name_detail);

		Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
		iv1.startAnimation(shake);
		iv2.startAnimation(shake);
		iv3.startAnimation(shake);
		iv4.startAnimation(shake);

		// Fills the letter list with the 26 strings "A" to "Z"; their order defines what each
		// value of pos means.
		for(char i='A';i<='Z';i++){
		    list_view_content.add(i+"");
			Log.e("jordan","->  "+i);
		}
		pos=0;
			try {
				// Setting the flag before the first load makes get_set_image skip audio once and
				// clear the flag, so the screen opens silently and every later load plays sound.
				Constants.ALPHABET_FIRST_TIME_PLAY =true;

				get_set_image();
			} catch (IOException e) {
				e.printStackTrace();
			}
		Log.e("Total",""+list_view_content.size());
		button_action();
		try {
			// Runs after get_set_image, so the letter picture is reset to the entry at pos even
			// though get_set_image drew the first word's initial there.
			iv_letter.setImageDrawable(getAssetImage_al(this, list_view_content.get(pos).toLowerCase().trim()));
		} catch (IOException e) {
			e.printStackTrace();
		}
		 horizontalScrollview = (HorizontalScrollView) findViewById(R.id.horiztonal_scrollview_id);
	    horizontalOuterLayout = (LinearLayout) findViewById(R.id.horiztonal_outer_layout_id);
	    horizontalScrollview.setHorizontalScrollBarEnabled(false);
	    addImagesToView();
	    ViewTreeObserver vto = horizontalOuterLayout.getViewTreeObserver();
        // The strip's measured width is only known after layout, so this listener waits for the
        // first global layout. It then removes itself so it runs once, computes scrollMax and
        // starts the scroll timer.
        vto.addOnGlobalLayoutListener (new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                horizontalOuterLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                getScrollMaxAmount();
                startAutoScrolling();


            }
        });
	}
	
	/**
	 * Example: a measured strip width of 2600 px gives a scrollMax of 2088.
	 */
	public void getScrollMaxAmount(){
		 scrollMax = horizontalOuterLayout.getMeasuredWidth() - 512;
	}
	
	private int scrollMax;
    private int scrollPos = 0;
	private ImageView clickedButton = null;

  	public void continuesPlay(){
  		
  	}
	private Timer scrollTimer = null;
	private Timer clickTimer = null;
	private Timer faceTimer = null;
  	/**
  	 * A timer is created only when none exists, so repeated calls, such as the one
  	 * AutoScrollStarterTask makes after each tap, do not stack timers. The task fires every 60 ms
  	 * after a 60 ms delay on the timer's thread and posts moveScrollView to the UI thread, because
  	 * views may only be touched there.
  	 */
  	public void startAutoScrolling(){
  		if (scrollTimer == null){
  			scrollTimer = new Timer();
			
			final Runnable Timer_Tick = () -> moveScrollView();



			// Cancels a task left over from an earlier timer before replacing it.
			if(scrollerSchedule != null){
  				scrollerSchedule.cancel();
  				scrollerSchedule = null;
  			}
  			scrollerSchedule = new TimerTask() {
				@Override
				public void run() {
				runOnUiThread(Timer_Tick);
				}
			};
  			
  			scrollTimer.schedule(scrollerSchedule, 60, 60);
  		}
  	}
  	
  	/**
  	 * Adds one tappable letter picture to the strip for each entry of list_view_content and stores
  	 * the entry's index as the view's tag.
  	 */
  	public void addImagesToView(){
        for(int i=0; i<list_view_content.size(); i++){
            ImageView image = new ImageView(this);
            LinearLayout.LayoutParams imageLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
            imageLayout.leftMargin = 10;
            imageLayout.rightMargin = 10;
            imageLayout.weight=1;
            image.setLayoutParams(imageLayout);

			Log.e("Toatal",""+Alphabt.image_id.size());
			try {
				image.setImageDrawable(getAssetImage_al(this, list_view_content.get(i).toLowerCase()));
			} catch (IOException e) {
				e.printStackTrace();
			}
        	
            // scaleFaceUpAnimation reads this tag back to set pos.
            image.setTag(i);
            image.setOnClickListener(v -> {
            	// Cancels a scroll restart still pending from an earlier tap, so only the newest
            	// tap schedules one.
            	if (clickTimer != null){
					clickTimer.cancel();
					clickTimer = null;
				}




            	clickedButton = (ImageView)v;
            	// A tap stops scrolling and grows the picture over 500 ms. After another 500 ms
            	// the click timer restarts scrolling through AutoScrollStarterTask.
            	stopAutoScrolling();
            	clickedButton.startAnimation(scaleFaceUpAnimation());
            	clickedButton.setSelected(true);
            	clickTimer = new Timer();
            	if(clickSchedule != null){
            		clickSchedule.cancel();
            		clickSchedule = null;
            	}
            	clickSchedule = new AutoScrollStarterTask(this);
            	clickTimer.schedule(clickSchedule, 500);
            	
            });
            
            // These 100 by 100 px params replace the weighted ones set above, because
            // setLayoutParams keeps only the last value.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(100, 100);
            layoutParams.setMargins(0, 25, 0, 25);
            image.setLayoutParams(layoutParams);
            horizontalOuterLayout.addView(image);
        }
    }
  	  /**
  	   * Plays the raw resource "en_<letter>", then "en_<word without hyphens>" after the first
  	   * finishes. Both players are released only after the second ends, or the first alone when the
  	   * word has no sound. A missing letter sound throws, and the exception is caught and logged.
  	   */
  	  void  play_audio(String letter,String word){
	     try{
	      //for background
	         int sound= this.getResources().getIdentifier("en_"+letter.toLowerCase(),"raw",this.getPackageName());
	        // getIdentifier returns 0 when no raw resource of that name exists; the completion
	        // listener checks for that 0 before creating the word player.
	        int object_ID = this.getResources().getIdentifier("en_"+word.replace("-",""), "raw", this.getPackageName());
	        letterPlayer=MediaPlayer.create(this,sound);
	    if(!letterPlayer.isPlaying()) {
				letterPlayer.start();
				letterPlayer.setOnCompletionListener(mp -> {
					wordPlayer=object_ID==0 ? null : MediaPlayer.create(Al_Raw_En.this,object_ID);
					if(wordPlayer==null) {
						mp.release();
						return;
					}
					wordPlayer.start();
					wordPlayer.setOnCompletionListener(player -> {
						mp.release();
						player.release();
					});
				});
			}

	    }
	    catch(Exception e){
	     Log.e("jordan","Exception  "+e.getMessage());
	    }
	}
  	  /**
  	   * Plays only the word sound "en_<word without hyphens>" and releases the player when it
  	   * ends. If no such resource exists, the id is 0, playback fails and the catch logs the
  	   * message.
  	   */
  	  void  play_audio_button_click(String letter,String word){
	     try{
			 object_ID = this.getResources().getIdentifier("en_"+word.replace("-",""), "raw", this.getPackageName());
	         wordPlayer=MediaPlayer.create(this,object_ID);
			wordPlayer.start();
			wordPlayer.setOnCompletionListener(player -> {
				player.release();
			});
			}
	    catch(Exception e){
	     Log.e("jordan","Exception  "+e.getMessage());
	    }
	}
  	
  	
  	/**
  	 * Builds the tap animation: it grows the view from 1.0 to 1.2 times its size around its centre
  	 * over 500 ms, and fillAfter holds that size until the shrink animation replaces it.
  	 */
  	public Animation scaleFaceUpAnimation() {
		// Scale up
		Animation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(500);
		scaleAnimation.setFillAfter(true);
		scaleAnimation.setInterpolator(new AccelerateInterpolator());
		scaleAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				// Loading happens when the animation starts, so the new letter's words appear as
				// the picture begins to grow. Tapping the third picture gives tag 2, so pos
				// becomes 2 (C).
				pos=(Integer)clickedButton.getTag();
				try {
					iv_letter.setImageDrawable(getAssetImage_al(Al_Raw_En.this, list_view_content.get(pos).toLowerCase().trim()));
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					get_set_image();
				} catch (IOException e) {
					e.printStackTrace();
				}
				isFaceDown = false;
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Cancels an earlier face timer so only the latest tap schedules a shrink. The
				// shrink message goes out 750 ms (1500 / 2) after growing ends, so for a tap at
				// time 0 shrinking starts near 1250 ms.
				if (faceTimer != null){
					faceTimer.cancel();
					faceTimer = null;
				}
				faceTimer = new Timer();
				if (faceAnimationSchedule != null){
					faceAnimationSchedule.cancel();
					faceAnimationSchedule = null;
				}
				faceAnimationSchedule = new TimerTask() {
					
					@Override
					public void run() {
						faceScaleHandler.sendEmptyMessage(0);
					}
				};
				faceTimer.schedule(faceAnimationSchedule, 1500 / 2);
			}
		});
		
		return scaleAnimation;
	}
	
	private TimerTask scrollerSchedule;
	private TimerTask clickSchedule;
	private TimerTask faceAnimationSchedule;
	private Boolean isFaceDown = true;
	/**
	 * Created on the main thread as a field initialiser, so the handler is bound to the main
	 * looper and the message sent from the timer thread runs its animation on the UI thread. The
	 * shrink starts only while the tapped view is selected.
	 */
	private Handler faceScaleHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if (clickedButton.isSelected())
				clickedButton.startAnimation(scaleFaceDownAnimation(1500));
		}
	};

  	/**
  	 * Shrinks the view from 1.2 back to 1.0 times its size around its centre over the given
  	 * milliseconds. The handler passes 1500, so a tap's whole cycle ends near 2750 ms.
  	 */
  	public Animation scaleFaceDownAnimation(final int delay) {
		
		// Scale down
		Animation scaleAnimation = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(delay);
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
				isFaceDown = true;
			}
		});
		
		return scaleAnimation;
	}

    
    /**
     * Timer.cancel discards the timer's scheduled task. The field is set to null because
     * startAutoScrolling creates a new timer only when the field is null.
     */
    public void stopAutoScrolling(){
    	if(scrollTimer != null){
    		scrollTimer.cancel();
    		scrollTimer = null;
    	}
    }

  	public void moveScrollView(){

    }
  	
  	
  	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		AdUtils.adShowMethod();
		finish();
	}

	@Override
	public void onPause() {
		super.onPause();
		finish();
	}
	
	

	@Override
	public void onDestroy() {
		// Cancels tasks and timers so their scheduled ticks and delays stop once the screen is
		// destroyed, then nulls the fields.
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

	private void clearTimers(Timer timerObj){
  		if (timerObj != null) {
  			timerObj.cancel();
		}
  	}
  	private void clearTimerTaks(TimerTask taskObj){
  		if (taskObj != null) {
  			taskObj.cancel();
  		}
  	}

	/**
	 * Each thumbnail tap sets courrent_pos to its own index, shows that word's picture and
	 * uppercased caption, and plays only the word sound, without the letter sound. The word list
	 * must hold an entry at that index, or get throws.
	 */
	private void button_action() {
		iv1.setOnClickListener(v -> {
			courrent_pos=FIRST_WORD_INDEX;
			Word w = wordByLetterList.get(courrent_pos);
			try {
				iv.setImageDrawable(getAssetImage(Al_Raw_En.this, w.getWordEnglish()));
			} catch (IOException e) {
				e.printStackTrace();
			}
			person_name_detail.setText(w.getWordEnglish().toUpperCase());
			play_audio_button_click(currentLetter,w.getWordEnglish().toLowerCase());

		});
		iv2.setOnClickListener(v -> {
			courrent_pos=SECOND_WORD_INDEX;
			Word w = wordByLetterList.get(courrent_pos);
			try {
				iv.setImageDrawable(getAssetImage(Al_Raw_En.this, w.getWordEnglish()));
			} catch (IOException e) {
				e.printStackTrace();
			}
			person_name_detail.setText(w.getWordEnglish().toUpperCase());
			play_audio_button_click(currentLetter,w.getWordEnglish().toLowerCase());

		});
		iv3.setOnClickListener(v -> {
			courrent_pos=THIRD_WORD_INDEX;
			Word w = wordByLetterList.get(courrent_pos);
			try {
				iv.setImageDrawable(getAssetImage(Al_Raw_En.this, w.getWordEnglish()));
			} catch (IOException e) {
				e.printStackTrace();
			}
			person_name_detail.setText(w.getWordEnglish().toUpperCase());
			play_audio_button_click(currentLetter,w.getWordEnglish().trim().toLowerCase());

		});
		iv4.setOnClickListener(v -> {
			courrent_pos=FOURTH_WORD_INDEX;
			Word w = wordByLetterList.get(courrent_pos);
			try {
				iv.setImageDrawable(getAssetImage(Al_Raw_En.this, w.getWordEnglish()));
			} catch (IOException e) {
				e.printStackTrace();
			}
			person_name_detail.setText(w.getWordEnglish().toUpperCase());
			play_audio_button_click(currentLetter,w.getWordEnglish().toLowerCase());
		});

		iv.setOnClickListener(v -> {
		});
		
	}

	/**
	 * Lowercased current letter; get_set_image sets it and the thumbnail taps pass it to
	 * play_audio_button_click.
	 */
	String currentLetter;


	/**
	 * Reloads everything for the letter at pos. It fetches the words from DatabaseAccessor,
	 * shuffles them so thumbnail order changes on each visit, resets courrent_pos, and fills iv1
	 * to iv4 from the first four words, with the first also shown large and as the caption.
	 * Pictures of later words are loaded but not shown. A missing picture throws out of the loop,
	 * which leaves the remaining thumbnails unchanged and skips the audio.
	 */
	void get_set_image() throws IOException {

		wordByLetterList.clear();
		wordByLetterList = DatabaseAccessor.getWordsByLetter(list_view_content.get(pos));
		currentLetter = list_view_content.get(pos).trim().toLowerCase();
		Collections.shuffle(wordByLetterList);
		courrent_pos=0;
		for (Word w : wordByLetterList) {
			Log.d("Alphabet", "Word: " + w.getWordEnglish() + " - id: " + w.getId());
		}
		for(int i=0;i<wordByLetterList.size();i++)
		{
			Word w = wordByLetterList.get(i);

			Drawable d = getAssetImage(Al_Raw_En.this,w.getWordEnglish());

			if(i==0)
			{
				// The letter picture comes from the first word's initial in lower case; for
				// "Apple" that is "alphabet/a.png".
				iv_letter.setImageDrawable(getAssetImage_al(Al_Raw_En.this,String.valueOf(wordByLetterList.get(FIRST_WORD_INDEX).getWordEnglish().toLowerCase().charAt(0))));

				iv1.setImageDrawable(d);
				iv.setImageDrawable(d);
				person_name_detail.setText(wordByLetterList.get(FIRST_WORD_INDEX).getWordEnglish().toUpperCase());
			}
			if(i==1)
				iv2.setImageDrawable(d);
			if(i==2)
				iv3.setImageDrawable(d);
			if(i==3)
				iv4.setImageDrawable(d);
		}
		// Plays the letter sound and then the caption's word in lower case. On the first load
		// after onCreate it clears the flag instead of playing.
		if(!Constants.ALPHABET_FIRST_TIME_PLAY) {
			play_audio(list_view_content.get(pos).trim() + "", person_name_detail.getText().toString().trim().toLowerCase());
		}else {
			Constants.ALPHABET_FIRST_TIME_PLAY =false;
		}

	}
  	   
    /**
     * Runs on the click timer's thread and restarts scrolling on the UI thread, unless the screen
     * is destroyed by then.
     */
    class AutoScrollStarterTask extends TimerTask{
    	final Al_Raw_En activity;
    	AutoScrollStarterTask(Al_Raw_En _activity){
    		activity = _activity;
    	}
		@Override
		public void run() {
			activity.runOnUiThread(() -> {
				if (!activity.isDestroyed())
					activity.startAutoScrolling();
			});
		}
    }



	/**
	 * Swipe hooks that onTouch calls after it has already changed the letter or word; each one
	 * only logs.
	 */
	public final void onRightToLeftSwipe() {
		Log.e("hi","RightToLeftSwipe!");

	}
	public void onLeftToRightSwipe() {
		Log.e("hi","LeftToRightSwipe!");

	}

	public void onTopToBottomSwipe() {
		Log.e("hi","onTopToBottomSwipe!");

	}

	public void onBottomToTopSwipe() {
		Log.e("hi","onBottomToTopSwipe!");

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// ACTION_DOWN records the start point and falls through, so up equals down, both deltas
		// are 0 and no swipe fires. On ACTION_UP a swipe needs more than 50 px along one axis and
		// less than 30 px along the other.
		switch(event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				downX = event.getX();
				downY = event.getY();
				// falls through to the swipe check
			case MotionEvent.ACTION_UP:
				upX = event.getX();
				upY = event.getY();
				float deltaX = downX - upX;
				float deltaY = downY - upY;
				// horizontal swipe detection
				if (Math.abs(deltaX) > 50 && Math.abs(deltaY) < 30)
				{
					// deltaX is down minus up, so a finger moving right gives a negative value and
					// selects the previous letter. For example, down at x 100 and up at x 200
					// gives -100, and from A (pos 0) pos wraps to 25 (Z).
					if (deltaX < 0)
					{
						pos--;
						if(pos<0)
								pos=list_view_content.size()-1;
						try {
							// Set before get_set_image, which may then replace it with the first
							// word's initial.
							iv_letter.setImageDrawable(getAssetImage_al(this, list_view_content.get(pos).toLowerCase().trim()));
						} catch (IOException e) {
							e.printStackTrace();
						}
						try {
							get_set_image();
						} catch (IOException e) {
							e.printStackTrace();
						}

						onLeftToRightSwipe();
						return true;
					}
					// A finger moving left selects the next letter, and Z wraps back to A.
					if (deltaX > 0)
					{
						pos++;
						if(pos>=list_view_content.size())
								pos=0;
						try {
							iv_letter.setImageDrawable(getAssetImage_al(this, list_view_content.get(pos).toLowerCase().trim()));
						} catch (IOException e) {
							e.printStackTrace();
						}
						try {
							get_set_image();
						} catch (IOException e) {
							e.printStackTrace();
						}

						onRightToLeftSwipe();
						return true;
					}
				}
				else if (Math.abs(deltaY) > 50 && Math.abs(deltaX) < 30)
				{
					// A finger moving down cycles through the letter's words and wraps to the
					// first. The caption changes without audio.
					if (deltaY < 0)
					{
						courrent_pos++;
						if(courrent_pos>=wordByLetterList.size())
							courrent_pos=0;
						getResources().getIdentifier(wordByLetterList.get(courrent_pos).getWordEnglish(), "drawable", this.getPackageName());

						try {
							iv.setImageDrawable(getAssetImage(Al_Raw_En.this,wordByLetterList.get(courrent_pos).getWordEnglish()));
						} catch (IOException e) {
							e.printStackTrace();
						}

						person_name_detail.setText(wordByLetterList.get(courrent_pos).getWordEnglish().toUpperCase());

						onTopToBottomSwipe();
						return true;
					}
					if (deltaY > 0)
					{
						// Moves to the previous word, wrapping from the first to the last.
						courrent_pos--;
						if(courrent_pos<0)
							courrent_pos=wordByLetterList.size()-1;
						try {
							iv.setImageDrawable(getAssetImage(Al_Raw_En.this, wordByLetterList.get(courrent_pos).getWordEnglish().trim()));
						} catch (IOException e) {
							e.printStackTrace();
						}

						person_name_detail.setText(wordByLetterList.get(courrent_pos).getWordEnglish().toUpperCase());

						onBottomToTopSwipe();
						return true;
					}
				}
				else {
					// Reached when neither axis qualifies, which includes every ACTION_DOWN.
					// Control then falls into ACTION_MOVE and returns false.
					Log.e(" Er","Swipe was only " + Math.abs(deltaX) + " long, need at least " + MIN_DISTANCE);
				}
			case MotionEvent.ACTION_MOVE:
				return false; // Allow scroll events to continue

		}
		return false;
	}
   
    @Override
	protected void onResume() {
		// Calls AdUtils.adLoadMethod each time the screen returns to the foreground.
		super.onResume();
		AdUtils.adLoadMethod(this);
	}


}
