/*
 * Runs an eight-tile memory game in which the player turns tiles two at a time to find four pairs
 * of pictures from the app's assets. onCreate fills the tile and name lists in init, then
 * set_random_data picks four distinct pictures and places each on two shuffled positions, then
 * load_image shows one randomly chosen card back on every tile. Each tap goes through onClick to
 * singleItemClickAction, which reveals the face and, on every second tap, hands the pair to
 * check_image. A match locks both tiles, and the fourth match opens MatchingShape. A miss turns
 * both tiles back after a short delay.
 */
package com.melvolio.bnalphabet.games;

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
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.melvolio.bnalphabet.MainManu;
import com.melvolio.bnalphabet.R;
import com.melvolio.bnalphabet.math.MatchingShape;
import com.ui.AdUtils;
import com.ui.Util;
import com.utilitties.Constants;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class MemoryGameActivity extends Activity implements View.OnClickListener{

    private AdView mAdView;
    Handler mHandler;
    Runnable runnable;
    /**
     * iv1 to iv8 are the tiles for positions 0 to 7, and iv_track holds the first tile of the pair
     * being turned.
     */
    ImageView  iv1,iv2,iv3,iv4,iv5,iv6,iv7,iv8,iv_track;
    ArrayList<Integer> position_track=new ArrayList<>();
    /**
     * Holds one entry per tile position, each an index into image_name, and each value appears
     * exactly twice.
     */
    ArrayList<Integer> image_track=new ArrayList<>();
    ArrayList<Integer> image_track_other=new ArrayList<>();
    /**
     * Position of the first tile of the current pair; it stays 99 until the first tap sets it.
     */
    int track_1=99;
    ArrayList<String> image_name=new ArrayList<>();
    Integer[] cardBacks = new Integer[]{
            R.drawable.c1,R.drawable.c2,R.drawable.c3,R.drawable.c4
    };
    /**
     * correct counts matched pairs, and 4 ends the game. check counts taps in the current pair and
     * is 0 or 1 between taps. wrong_ans counts misses.
     */
    int correct=0;
    int check=0;
    int wrong_ans=0;
    /**
     * Both players load the same raw sound: rit plays on each match and rit2 plays on the win.
     */
    MediaPlayer rit,rit2;
    int id;
    /**
     * Opens bn_images/<filename>.jpg from the assets and decodes it into a drawable, and
     * try-with-resources closes the stream. A missing file throws IOException to the caller, and
     * singleItemClickAction prints it, so the tile keeps its back.
     */
    public Drawable getAssetImage(Context context, String filename) throws IOException {
        AssetManager assets = context.getResources().getAssets();
        try (InputStream buffer = new BufferedInputStream(assets.open("bn_images/" + filename + ".jpg"))) {
            Bitmap bitmap = BitmapFactory.decodeStream(buffer);
            return new BitmapDrawable(context.getResources(), bitmap);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory_game);
        if (Util.ad_flag) {
            Util.ad_flag = false;
        }
        // init must come first, because set_random_data draws from image_name and load_image uses
        // the tile fields it fills; with an empty name list nextInt(0) would throw
        // IllegalArgumentException.
        init();
        set_random_data();
        load_image();
         rit=MediaPlayer.create(getApplicationContext(), R.raw.currect);
         rit2=MediaPlayer.create(getApplicationContext(), R.raw.currect);
         bannerAds();
    }
    private void bannerAds() {
        mAdView = (AdView) findViewById(R.id.adView);
        // The view is hidden right after the request and is only shown by onAdLoaded, so a failed
        // load leaves no empty banner space.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("0CD3E89D3A0E57C534D1F10FBCA282BA").build();
        mAdView.loadAd(adRequest);
        mAdView.setVisibility(View.GONE);


        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                mAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });
    }

    private void load_image() {
         // id is 0 to 3 and stays in a field, because the mismatch step reuses the same back when
         // turning tiles over.
         id = new Random().nextInt(4) ;


        iv1.setImageResource(cardBacks[id]);
        iv2.setImageResource(cardBacks[id]);
        iv3.setImageResource(cardBacks[id]);
        iv4.setImageResource(cardBacks[id]);
        iv5.setImageResource(cardBacks[id]);
        iv6.setImageResource(cardBacks[id]);
        iv7.setImageResource(cardBacks[id]);
        iv8.setImageResource(cardBacks[id]);


    }

    private void init() {
        iv1= findViewById(R.id.iv1);
        iv2=findViewById(R.id.iv2);
        iv3=findViewById(R.id.iv3);
        iv4=findViewById(R.id.iv4);
        iv5= findViewById(R.id.iv5);
        iv6=findViewById(R.id.iv6);
        iv7=findViewById(R.id.iv7);
        iv8=findViewById(R.id.iv8);
        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);
        iv4.setOnClickListener(this);
        iv5.setOnClickListener(this);
        iv6.setOnClickListener(this);
        iv7.setOnClickListener(this);
        iv8.setOnClickListener(this);
        image_name.add("a1");
        image_name.add("a2");
        image_name.add("a8");
        image_name.add("a15");
        image_name.add("a19");
        image_name.add("a20");
        image_name.add("a23");
        image_name.add("a28");
        image_name.add("a31");
        image_name.add("a32");
        image_name.add("a36");
        image_name.add("a38");
        image_name.add("a41");
        image_name.add("a43");
        image_name.add("a5");
        image_name.add("a6");
        image_name.add("a25");
        image_name.add("a27");
        image_name.add("a52");
        image_name.add("a53");
        image_name.add("a11");
        image_name.add("a13");
    }
    /**
     * Looks up the picture for a position in two steps: if image_track is [7,0,...], position 0
     * shows image_name.get(7), which is "a28".
     */
    private void show_image(int i) throws IOException {
        switch (i){
            case 0:iv1.setImageDrawable(getAssetImage(this,image_name.get(image_track.get(i))));
                break;
            case 1:iv2.setImageDrawable(getAssetImage(this,image_name.get(image_track.get(i))));
                break;
            case 2:iv3.setImageDrawable(getAssetImage(this,image_name.get(image_track.get(i))));
                break;
            case 3:iv4.setImageDrawable(getAssetImage(this,image_name.get(image_track.get(i))));
                break;
            case 4:iv5.setImageDrawable(getAssetImage(this,image_name.get(image_track.get(i))));
                break;
            case 5:iv6.setImageDrawable(getAssetImage(this,image_name.get(image_track.get(i))));
                break;
            case 6:iv7.setImageDrawable(getAssetImage(this,image_name.get(image_track.get(i))));
                break;
            case 7:iv8.setImageDrawable(getAssetImage(this,image_name.get(image_track.get(i))));
                break;
        }
    }

    private void set_random_data()
    {
        Random rand=new Random();
        image_track.clear();
        image_track_other.clear();
        position_track.clear();
        // Draws until four distinct picture indices are held.
        while (image_track.size()<4){
            // With 22 names this yields 0 to 21, so every name can be picked; the check below keeps
            // the four distinct.
            int rand_num=rand.nextInt(image_name.size());
            if (image_track.contains(rand_num) || rand_num<0 || rand_num>=image_name.size())
                continue;
            image_track.add(rand_num);
            Log.e("Random",rand_num+"");
        }
        // Appends a copy of the four draws, so [5,12,0,19] becomes [5,12,0,19,5,12,0,19], one
        // entry per tile.
        for (int i=0;i<4;i++){
            image_track.add(image_track.get(i));
        }

        // position_track holds 0 to 7 in shuffled order, and here it is only logged.
        for (int i=0;i<8;i++){
            position_track.add(i);
        }
        Collections.shuffle(position_track);
        // After this shuffle, the list index is the tile position, so both copies of a picture
        // land on random tiles.
        Collections.shuffle(image_track);
        for (int i=0;i<position_track.size();i++){
            Log.e("Teq",position_track.get(i)+"");
        }

    }

    @Override
    public void onClick(View v) {
        // Turns the tapped view into its board position 0 to 7.
        switch (v.getId()){
            case R.id.iv1: singleItemClickAction(0,iv1);
                break;
            case R.id.iv2: singleItemClickAction(1,iv2);
                break;
            case R.id.iv3: singleItemClickAction(2,iv3);
                break;
            case R.id.iv4: singleItemClickAction(3,iv4);
                break;
            case R.id.iv5: singleItemClickAction(4,iv5);
                break;
            case R.id.iv6: singleItemClickAction(5,iv6);
                break;
            case R.id.iv7: singleItemClickAction(6,iv7);
                break;
            case R.id.iv8: singleItemClickAction(7,iv8);
                break;
        }
    }

    /**
     * check counts the pair: the first tap stores its position and tile and disables it so it
     * can't be tapped again as the second, and the second tap sends both to check_image and resets
     * check to 0.
     */
    private void singleItemClickAction(int track, ImageView iv) {
        check++;
        try {
            // The face is shown before any comparison, so the player sees both pictures, including
            // on a miss.
            show_image(track);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (check==2) {
            check_image(track_1,track,iv,iv_track);
            check=0;
        }
        else {
            track_1=track;
            iv_track=iv;
            iv.setEnabled(false);
        }
    }

    @Override
    protected void onStart() {
        // SUCCESS_DIALOG is true only between onStart and the next onPause, onStop or onDestroy,
        // which all set it false.
        Constants.SUCCESS_DIALOG=true;
        super.onStart();
    }

    @Override
    protected void onPause() {
        Constants.SUCCESS_DIALOG=false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        Constants.SUCCESS_DIALOG=false;
        // The pending next-game step reads rit2, so it is cancelled before the players are released.
        if (mHandler != null && runnable != null){
            mHandler.removeCallbacks(runnable);
        }
        if (rit != null) rit.release();
        if (rit2 != null) rit2.release();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        Constants.SUCCESS_DIALOG=false;
        super.onStop();
    }

    /**
     * Compares the pictures at two board positions: firstTrack is the earlier tap, and iv_t is its
     * tile.
     */
    private void check_image(int firstTrack,int secondTrack,ImageView iv,ImageView iv_t) {

        // Pausing first and then starting below resumes a sound still playing from the last match,
        // instead of starting a second playback.
        if (rit.isPlaying()){

            rit.pause();
        }
         int im1=firstTrack;
         int im2=secondTrack;
        // Equal picture indices mean a pair: for example, image_track.get(2) and
        // image_track.get(6) both 12.
        if (image_track.get(im1).equals(image_track.get(im2)))
        {
            correct=correct+1;
            if (Constants.IS_ENGLISH_VERSION)
                Toast.makeText(this,"Correct",Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(this,"সঠিক",Toast.LENGTH_SHORT).show();
            if (!rit.isPlaying()) {
                rit.start();
            }
            // Both tiles stay disabled and face up, so later taps on them are ignored.
            iv.setEnabled(false);
            iv_t.setEnabled(false);
            // Four matches cover all eight tiles.
            if (correct==4){
                if (!rit2.isPlaying()) {
                    rit2.start();
                }

                Constants.PLUS_CALCULATE_GAME=true;
                mHandler = new Handler();
                runnable = () ->{
                    if (rit2.isPlaying())
                        rit2.stop();
                        Intent intent=new Intent(this,MatchingShape.class);
                         // With NO_HISTORY, MatchingShape is dropped from the back stack once the
                         // user leaves it.
                         intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                         startActivity(intent);};
                // The 1500 ms delay lets the win sound play before the next screen opens.
                mHandler.postDelayed(runnable,1500);

            }
        }
        else {
            wrong_ans++;
            // mHandler and runnable are replaced on each post, so onDestroy and onBackPressed
            // cancel only the latest posted step.
            mHandler = new Handler();
            // The lambda keeps this pair's im1 and im2, so a pair checked within the 500 ms does not
            // change which tiles are turned back.
            runnable =() ->{
                            // Each position is tested against both im1 and im2, so exactly the two
                            // turned tiles go back to the card back chosen in load_image.
                            if (im1==0)
                            {  iv1.setImageResource(cardBacks[id]); }
                            if (im2==0)
                            {iv1.setImageResource(cardBacks[id]);


                            }
                            if (im1==1)
                            { iv2.setImageResource(cardBacks[id]); }
                            if (im2==1)
                            { iv2.setImageResource(cardBacks[id]); }
                            if (im1==2)
                            { iv3.setImageResource(cardBacks[id]); }
                            if (im2==2)
                            { iv3.setImageResource(cardBacks[id]); }
                            if (im1==3)
                            { iv4.setImageResource(cardBacks[id]); }
                            if (im2==3)
                            { iv4.setImageResource(cardBacks[id]);  }
                            if (im1==4)
                            {  iv5.setImageResource(cardBacks[id]); }
                            if (im2==4)
                            {  iv5.setImageResource(cardBacks[id]);  }
                            if (im1==5)
                            {  iv6.setImageResource(cardBacks[id]); }
                            if (im2==5)
                            {   iv6.setImageResource(cardBacks[id]);  }
                            if (im1==6)
                            {  iv7.setImageResource(cardBacks[id]); }
                            if (im2==6)
                            {  iv7.setImageResource(cardBacks[id]); }
                            if (im1==7)
                            {   iv8.setImageResource(cardBacks[id]); }
                            if (im2==7)
                            {  iv8.setImageResource(cardBacks[id]);  }

                        };
            // The 500 ms delay keeps both faces visible briefly before they turn back.
            mHandler.postDelayed(runnable,500);

            // The first tile was disabled on its tap; both are enabled again so either can be
            // picked in a later pair.
            iv.setEnabled(true);
            iv_t.setEnabled(true);
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AdUtils.adShowMethod();
        // Cancels a pending turn-back or next-game step so it can't run after leaving for the
        // menu.
        if (mHandler != null && runnable != null){
            mHandler.removeCallbacks(runnable);
        }
        Intent intent = new Intent(this, MainManu.class);
        // NEW_TASK with CLEAR_TASK clears the task, so MainManu becomes the only activity in the
        // new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdUtils.adLoadMethod(this);
    }
}
