/*
 * Runs a counting lesson for the numbers one to nine. Nine cards slide in from the right one after
 * another, and as each slide-in ends the next number is spoken, written and pictured, while each
 * of nine tiles plays its own number clip when tapped. onCreate must call set_id before
 * set_animation, because set_animation uses the card and animation that set_id looks up and loads.
 * The fields count, right_left and sound_number carry the sequence from one animation end to the
 * next through slideInListener and individualItemPlay. Constants.IS_ENGLISH_VERSION picks English
 * or Bengali clip names, text and drawables throughout.
 */
package com.melvolio.bnalphabet.math;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.melvolio.bnalphabet.R;
import com.ui.AdUtils;
import com.ui.Util;
import com.utilitties.AudioFileManager;
import com.utilitties.Constants;

import java.util.Random;

public class LearnNumberActivity extends Activity {
  CardView card1,card2,card3,card4,card5,card6,card7,card8,card9;
  ImageView number,number1,number2,number3,number4,number5,number6,number7,number8,number9;
  /**
   * Starts at 1 and is advanced by each slide-in end; values 2 to 10 select which number is
   * announced.
   */
  int count = 1;
  /**
   * Player for the announced number; each step releases the previous one before creating the next,
   * so at most one is held.
   */
  MediaPlayer sound_number;
  MediaPlayer tapSound,horseSound;
  TextView number_text;
  Animation right_left;
  /**
   * Shared by every card's animation, so each card's end event reaches the same switch on count.
   */
  Animation.AnimationListener slideInListener;
  int n;
  Random rm;
  private AdView mAdView;
  ImageView ivNumberOne, ivNumberTwo, ivNumberThree, ivNumberFour, ivNumberFive, ivNumberSix, ivNumberSeven, ivNumberEight, ivNumberNine;
  @Override
  protected void onCreate ( Bundle savedInstanceState ) {
    super.onCreate ( savedInstanceState );
    setContentView ( R.layout.activity_learn_number );
    // set_id must come first: set_animation needs card1 and right_left, and setForegroundImage
    // needs the ivNumber views, all assigned there.
    set_id();
    set_animation();
    setForegroundImage();
  }
  void set_id () {
    number1 = ( ImageView ) findViewById ( R.id.number1 );
    number2 = ( ImageView ) findViewById ( R.id.number2 );
    number3 = ( ImageView ) findViewById ( R.id.number3 );
    number4 = ( ImageView ) findViewById ( R.id.number4 );
    number5 = ( ImageView ) findViewById ( R.id.number5 );
    number6 = ( ImageView ) findViewById ( R.id.number6 );
    number7 = ( ImageView ) findViewById ( R.id.number7 );
    number8 = ( ImageView ) findViewById ( R.id.number8 );
    number9 = ( ImageView ) findViewById ( R.id.number9 );
    ivNumberOne= (ImageView)findViewById ( R.id.ivNumberOne );
    ivNumberTwo= (ImageView)findViewById ( R.id.ivNumberTwo );
    ivNumberThree= (ImageView)findViewById ( R.id.ivNumberThree );
    ivNumberFour= (ImageView)findViewById ( R.id.ivNumberFour );
    ivNumberFive= (ImageView)findViewById ( R.id.ivNumberFive );
    ivNumberSix= (ImageView)findViewById ( R.id.ivNumberSix );
    ivNumberSeven= (ImageView)findViewById ( R.id.ivNumberSeven );
    ivNumberEight= (ImageView)findViewById ( R.id.ivNumberEight );
    ivNumberNine= (ImageView)findViewById ( R.id.ivNumberNine );
    rm  =new Random ();
    n = rm.nextInt ( 10);
    // nextInt(10) gives 0 to 9 and %4 folds it to 0 to 3: 0 comes from 0, 4, 8; 1 from 1, 5, 9; 2
    // from 2, 6; 3 from 3, 7. Because case 0 and default both use a7, a7 is picked 5 times in 10,
    // a4 3 in 10 and a2 2 in 10.
    n=n%4;
    // pick a random background for the number tiles
    switch (n){
      case 0 :
        setImageInBackground ( R.drawable.a7 );
        break;
      case 1 :
        setImageInBackground ( R.drawable.a4 );
        break;
      case 2 :
        setImageInBackground ( R.drawable.a2);
        break;
      default: setImageInBackground ( R.drawable.a7 );
        break;
    }
    // Needs number1 to number9, assigned above, to attach the tap handlers.
    set_on_click();
    // This is card1's animation; set_animation attaches it to card1 and sets the listener on it.
    right_left=AnimationUtils.loadAnimation ( this,R.anim.slide_in_from_right );
    card1=(CardView)findViewById ( R.id.one );
    card2=(CardView)findViewById ( R.id.two );
    card3=(CardView)findViewById ( R.id.three );
    card4=(CardView)findViewById ( R.id.four );
    card5=(CardView)findViewById ( R.id.five );
    card6=(CardView)findViewById ( R.id.six );
    card7=(CardView)findViewById ( R.id.seven );
    card8=(CardView)findViewById ( R.id.eight );
    card9=(CardView)findViewById ( R.id.nine );
    number=(ImageView)findViewById ( R.id.number_img );
    number_text=(TextView)findViewById ( R.id.number_text );
    // All cards start hidden; set_animation reveals card1 and each animation end reveals the next
    // card.
    card1.setVisibility ( View.INVISIBLE );
    card2.setVisibility ( View.INVISIBLE );
    card3.setVisibility ( View.INVISIBLE );
    card4.setVisibility ( View.INVISIBLE );
    card5.setVisibility ( View.INVISIBLE );
    card6.setVisibility ( View.INVISIBLE );
    card7.setVisibility ( View.INVISIBLE );
    card8.setVisibility ( View.INVISIBLE );
    card9.setVisibility ( View.INVISIBLE );
  }
  /**
   * Requests a banner and keeps its view hidden until the listener reports a successful load; a
   * failed load leaves it hidden.
   */
  private void bannerAds(){
    mAdView=(AdView)findViewById ( R.id.adView );
    AdRequest adRequest = new AdRequest.Builder().addTestDevice ( "0CD3E89D3A0E57C534D1F10FBCA282BA" ).build();
    mAdView.loadAd(adRequest);
    mAdView.setVisibility ( View.GONE );
    mAdView.setAdListener(new AdListener() {
      @Override
      public void onAdLoaded() {

        mAdView.setVisibility ( View.VISIBLE );
      }

      @Override
      public void onAdFailedToLoad(int errorCode) {

        mAdView.setVisibility ( View.GONE );
      }

      @Override
      public void onAdOpened() {

      }

      @Override
      public void onAdClicked() {

      }

      @Override
      public void onAdLeftApplication() {

      }

      @Override
      public void onAdClosed() {

      }
    });
  }
  /**
   * Gives each tile a tap handler that plays its own number's clip. English clips add an e_ prefix
   * to the same base name, so tile 4 plays e_four_a in English and four_a otherwise.
   */
  void set_on_click () {
    if (Constants.IS_ENGLISH_VERSION){
      number1.setOnClickListener ( v -> playNumberAudio ( "e_one_a" ) );



      number2.setOnClickListener ( v -> playNumberAudio ( "e_two_a" ) );


      number3.setOnClickListener ( v -> playNumberAudio ( "e_three_a" ) );


      number4.setOnClickListener ( v -> playNumberAudio ( "e_four_a" ) );


      number5.setOnClickListener ( v -> playNumberAudio ( "e_five_a" ) );



      number6.setOnClickListener ( v -> playNumberAudio ( "e_six_a" ) );


      number7.setOnClickListener ( v -> playNumberAudio ( "e_seven_a" ) );

      number8.setOnClickListener ( v -> playNumberAudio ( "e_eight_a" ) );


      number9.setOnClickListener ( v -> playNumberAudio ( "e_nine_a" ) );

    }else {

      number1.setOnClickListener ( v -> playNumberAudio ( "one_a" ) );



      number2.setOnClickListener ( v -> playNumberAudio ( "two_a" ) );


      number3.setOnClickListener ( v -> playNumberAudio ( "three_a" ) );


      number4.setOnClickListener ( v -> playNumberAudio ( "four_a" ) );


      number5.setOnClickListener ( v -> playNumberAudio ( "five_a" ) );



      number6.setOnClickListener ( v -> playNumberAudio ( "six_a" ) );


      number7.setOnClickListener ( v -> playNumberAudio ( "seven_a" ) );

      number8.setOnClickListener ( v -> playNumberAudio ( "eight_a" ) );


      number9.setOnClickListener ( v -> playNumberAudio ( "nine_a" ) );

    }

  }
  /**
   * Resolves the named clip through AudioFileManager with the VOICE_CHANGER_KIDS setting and plays
   * it on a new player, separate from sound_number, so a tap can overlap the sequence's
   * announcement.
   */
  private void playNumberAudio(String soundName) {
    Uri uri = AudioFileManager.getRawAudioFileUri ( soundName, this, Constants.VOICE_CHANGER_KIDS);
    tapSound = MediaPlayer.create(getApplicationContext(), uri);
    // create returns null when the URI cannot be prepared, and the tap then plays nothing. Each
    // tap builds a new player, which releases itself when its playback completes; tapSound is
    // cleared then only if no later tap has replaced it, so onDestroy releases each player once.
    if(tapSound!=null){
      tapSound.start();
      tapSound.setOnCompletionListener ( mp -> { mp.release(); if ( tapSound == mp ) tapSound = null; } );
    }
  }
  @Override
  protected void onDestroy () {
    super.onDestroy ();
    if ( Util.ad_flag ) {
      Util.ad_flag = false;
    }
    // Each player is null-checked because MediaPlayer.create can return null, and tapSound is set
    // to null once its playback completes.
    if ( sound_number != null ) sound_number.release();
    if ( tapSound != null ) tapSound.release();
    if ( horseSound != null ) horseSound.release();
  }
  /**
   * Starts the sequence: shows card1 with the slide-in, prepares the first number's player without
   * starting it, and builds the listener that advances the sequence.
   */
  void set_animation () {
    Uri uri;
    card1.setVisibility ( View.VISIBLE );
    // setAnimation does not run the animation at once; it starts when the card is drawn after
    // onCreate returns, so the listener set at the end of this method is in place before the first
    // slide-in ends.
    card1.setAnimation(right_left);
    uri = AudioFileManager.getRawAudioFileUri ( "ghora", this, Constants.VOICE_CHANGER_KIDS );
    horseSound = MediaPlayer.create(this.getApplicationContext(), uri);
    if (Constants.IS_ENGLISH_VERSION){
      uri = AudioFileManager.getRawAudioFileUri ( "e_one_a", this, Constants.VOICE_CHANGER_KIDS);
    }else {
      uri = AudioFileManager.getRawAudioFileUri ( "one_a", this, Constants.VOICE_CHANGER_KIDS);
    }

    // Prepared here but only started when card1's slide-in ends, in case 2.
    sound_number = MediaPlayer.create(getApplicationContext(), uri);
    // each finished slide-in shows the next number and animates the next card
    this.slideInListener=new Animation.AnimationListener(){
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd ( Animation animation ) {
        // The announcement lags one card behind: card1 ending makes count 2, announcing One while
        // card2 slides in; card9 ending makes count 10 and announces Nine.
        count++;
        switch ( count ){
          case 2 :
            // Reuses the player prepared in set_animation instead of creating one.
            if(sound_number!=null) sound_number.start();
            if (Constants.IS_ENGLISH_VERSION){
              number_text.setText ( "One" );
              number.setImageResource ( R.drawable.e_number_1 );
            }else  {
              number_text.setText ( "এক" );
              number.setImageResource ( R.drawable.one );
            }

            card2.setVisibility ( View.VISIBLE );
            // A new Animation is loaded for each card and given the same listener, so that card's
            // end event comes back to this switch.
            right_left=AnimationUtils.loadAnimation ( LearnNumberActivity.this,R.anim.slide_in_from_right );
            card2.startAnimation(right_left);
            right_left.setAnimationListener(slideInListener);
            break;
          case 3 :
            individualItemPlay( "e_two_a", "two_a", "Two", "দুই", R.drawable.e_number_2,R.drawable.two,card3);
            break;
          case 4 :
            individualItemPlay( "e_three_a", "three_a", "Three", "তিন", R.drawable.e_number_3,R.drawable.three,card4);
            break;
          case 5 :
            individualItemPlay( "e_four_a", "four_a", "Four", "চার", R.drawable.e_number_4,R.drawable.four,card5);
            break;
          case 6 :
            individualItemPlay( "e_five_a", "five_a", "Five", "পাঁচ", R.drawable.e_number_5,R.drawable.five,card6);
            break;
          case 7 :
            individualItemPlay( "e_six_a", "six_a", "Six", "\u099b\u09af\u09bc", R.drawable.e_number_6,R.drawable.six,card7);
            break;
          case 8 :
            individualItemPlay( "e_seven_a", "seven_a", "Seven", "সাত", R.drawable.e_number_7,R.drawable.seven,card8);
            break;
          case 9 :
            individualItemPlay( "e_eight_a", "eight_a", "Eight", "আট", R.drawable.e_number_8,R.drawable.eight,card9);
            break;
          // This step reveals no card and starts no animation, so no further end event arrives and
          // the sequence stops with count 10.
          case 10 :
            Uri uri;
            if (Constants.IS_ENGLISH_VERSION){
              uri = AudioFileManager.getRawAudioFileUri ( "e_nine_a", LearnNumberActivity.this,Constants.VOICE_CHANGER_KIDS);
            }else {
              uri = AudioFileManager.getRawAudioFileUri ( "nine_a", LearnNumberActivity.this,Constants.VOICE_CHANGER_KIDS);
            }
            // Released before being replaced, as in individualItemPlay, so only one number player
            // is held.
            if(sound_number!=null) sound_number.release();
            sound_number = MediaPlayer.create(getApplicationContext(), uri);
            if(sound_number!=null)  sound_number.start();
            if (Constants.IS_ENGLISH_VERSION){
              number_text.setText ( "Nine" );
              number.setImageResource ( R.drawable.e_number_9 );
            }else {
              number_text.setText ( "\u09a8\u09af\u09bc" );
              number.setImageResource ( R.drawable.nine );
            }

            break;
        }
      }
      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    };
    right_left.setAnimationListener(slideInListener);
  }

  /**
   * Runs one middle step, counts 3 to 9: plays the clip, text and image for the current language,
   * then reveals card and slides it in with the shared listener so its end triggers the next step.
   * For example, count 3 passes two's assets with card3.
   */
  private void individualItemPlay(String englishSound, String soundName, String engText, String bengtext, int englishImageId, int imageid, CardView card){
    Uri uri;
    if (Constants.IS_ENGLISH_VERSION)
    {
      uri = AudioFileManager.getRawAudioFileUri ( englishSound, LearnNumberActivity.this,Constants.VOICE_CHANGER_KIDS);
    }  else
    {
      uri = AudioFileManager.getRawAudioFileUri ( soundName, LearnNumberActivity.this,Constants.VOICE_CHANGER_KIDS);
    }
    // The previous number's player is released before replacing it, so only one is held at a time;
    // it is null when its clip could not be prepared.
    if(sound_number!=null) sound_number.release();
    sound_number = MediaPlayer.create(getApplicationContext(), uri);
    if(sound_number!=null)
      sound_number.start();

    number_text.setText (Constants.IS_ENGLISH_VERSION ?  engText :  bengtext);
    number.setImageResource ( Constants.IS_ENGLISH_VERSION ? englishImageId : imageid);
    card.setVisibility ( View.VISIBLE );
    right_left= AnimationUtils.loadAnimation ( LearnNumberActivity.this,R.anim.slide_in_from_right );
    card.startAnimation(right_left);
    // Setting the listener after startAnimation still catches the end, because the animation only
    // advances on later drawn frames.
    right_left.setAnimationListener(slideInListener);
  }
  public void mediaSlowPlay() {
  }
  @Override
  public void onBackPressed () {
    // super finishes this activity; the intent then starts AdditionSubtractionActivity in a
    // cleared task so it becomes that task's only activity, and AdUtils.backPressedAddShowMethod
    // runs last.
    super.onBackPressed ();
    Intent intent = new Intent ( this,AdditionSubtractionActivity.class );
    intent.setFlags ( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
    startActivity ( intent );
    AdUtils.backPressedAddShowMethod();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, not only the first.
    AdUtils.adLoadMethod(this);
  }

  /**
   * Applies one drawable to all nine tap tiles; set_id calls it with the randomly picked
   * background.
   */
  public void setImageInBackground(int img){
    number1.setImageResource ( img );
    number2.setImageResource ( img );
    number3.setImageResource ( img );
    number4.setImageResource ( img );
    number5.setImageResource ( img );
    number6.setImageResource ( img );
    number7.setImageResource ( img );
    number8.setImageResource ( img );
    number9.setImageResource ( img );
  }
  /**
   * Looks up each tile's foreground drawable by name at runtime: English uses e_number_1 to
   * e_number_9, otherwise the number words one to nine.
   */
  public void setForegroundImage(){
    if (Constants.IS_ENGLISH_VERSION){
      ivNumberOne.setImageResource ( getImageId ( "e_number_1") );
      ivNumberTwo.setImageResource ( getImageId ( "e_number_2") );
      ivNumberThree.setImageResource ( getImageId ( "e_number_3") );
      ivNumberFour.setImageResource ( getImageId ( "e_number_4") );
      ivNumberFive.setImageResource ( getImageId ( "e_number_5") );
      ivNumberSix.setImageResource ( getImageId ( "e_number_6") );
      ivNumberSeven.setImageResource ( getImageId ( "e_number_7") );
      ivNumberEight.setImageResource ( getImageId ( "e_number_8") );
      ivNumberNine.setImageResource ( getImageId ( "e_number_9") );
    }else {
      ivNumberOne.setImageResource ( getImageId ( "one") );
      ivNumberTwo.setImageResource ( getImageId ( "two") );
      ivNumberThree.setImageResource ( getImageId ( "three") );
      ivNumberFour.setImageResource ( getImageId ( "four") );
      ivNumberFive.setImageResource ( getImageId ( "five") );
      ivNumberSix.setImageResource ( getImageId ( "six") );
      ivNumberSeven.setImageResource ( getImageId ( "seven") );
      ivNumberEight.setImageResource ( getImageId ( "eight") );
      ivNumberNine.setImageResource ( getImageId ( "nine") );
    }

  }

  public int getImageId(String imageName) {

    // The type is given inside the name as drawable/ with a null type argument; getIdentifier
    // returns 0 when this package has no drawable of that name.
    return getApplicationContext().getResources().getIdentifier("drawable/" + imageName, null, getApplicationContext().getPackageName());
  }
}
