/*
 * Runs a picture quiz. Ten distinct numbers from 1 to 49 are drawn, and for the current one a
 * question image, its word and its spoken audio are shown with four candidate images, one of which
 * matches. A tap goes to checkAnswer, which compares the tapped slot's number with pickedNumbers
 * at pos. A match plays confetti and a sound, prepares the next options and, after three seconds,
 * opens FindLetter. A miss plays another sound, counts toward wrong_ans and shakes the image. Rows
 * come from DatabaseAccessor and pictures from the app assets, and a failure while loading opens
 * FindLetter instead.
 */
package com.melvolio.bnalphabet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.database.DatabaseAccessor;
import com.ui.AdUtils;
import com.ui.Util;
import com.utilitties.AudioFileManager;
import com.utilitties.Constants;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class FindImage extends Activity {
    ImageView question, selectedView;
    TextView question_hint;
    ImageView iv1, iv2, iv3, iv4;
    ArrayList<Integer> option;
    /**
     * pickedNumbers holds the question numbers in play order and is indexed by pos. option holds
     * the four numbers shown in iv1 to iv4, in slot order.
     */
    ArrayList<Integer> pickedNumbers;
    Random random;
    MediaPlayer rit, wrong;
    String question_text;

    int pos = 0;
    int ans_flag;
    /**
     * Counts wrong taps in this activity and picks the closing message in set_image_question.
     */
    int wrong_ans = 0;
    String ans;
    Handler handler;
    /**
     * Kept so onBackPressed can cancel the delayed FindLetter launch that check_time schedules.
     */
    Runnable runnable;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.findpicture);

        // Views, lists and listeners are set up only in initView, 250 ms after onCreate on the
        // main thread. Until then these fields are null.
        new Handler().postDelayed(this::initView, 250);
    }

    public void initView() {
        pickedNumbers = new ArrayList<>();
        option = new ArrayList<>();
        iv1 = findViewById(R.id.iv1);
        iv2 = findViewById(R.id.iv2);
        iv3 = findViewById(R.id.iv3);
        iv4 = findViewById(R.id.iv4);
        question = findViewById(R.id.question);
        question_hint = findViewById(R.id.question_hi);

        random = new Random();
        while (pickedNumbers.size() < 10) {
            // nextInt can be negative, so nextInt() % 50 lies in -49..49 and rand in -48..50. The
            // range check keeps only 1..49 and contains rejects repeats, so the loop ends with ten
            // distinct numbers. For example, a nextInt of -7 gives -6, which is dropped.
            int rand = ((random.nextInt()) % 50) + 1;
            if (!pickedNumbers.contains(rand)) {
                if (rand > 0 && rand < 50) {
                    pickedNumbers.add(rand);
                }
            }
        }
        option.clear();
        // The correct number goes in first, followed by three distinct distractors from the same
        // 1..49 range. set_image_question then shuffles the list so the correct slot varies.
        option.add(pickedNumbers.get(pos));
        while (option.size() < 4) {
            int rand = ((random.nextInt()) % 50) + 1;
            if (!option.contains(rand) && rand != (pickedNumbers.get(pos))) {
                if (rand > 0 && rand < 50) {
                    option.add(rand);
                }
            }
        }
        ans_flag = pickedNumbers.get(pos);
        try {
            set_image_question(pos, option);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Each listener passes its slot index, which indexes option.
        iv1.setOnClickListener(view -> checkAnswer(0, iv1));
        iv2.setOnClickListener(view -> checkAnswer(1, iv2));
        iv3.setOnClickListener(view -> checkAnswer(2, iv3));
        iv4.setOnClickListener(view -> checkAnswer(3, iv4));
        optionAnimation();
    }

    public void optionAnimation() {
        // All four views share one Animation object.
        Animation myanim = AnimationUtils.loadAnimation(this, R.anim.zoom_for_number_game);
        iv1.setAnimation(myanim);
        iv2.setAnimation(myanim);
        iv3.setAnimation(myanim);
        iv4.setAnimation(myanim);
    }

    public void checkAnswer(int pos, ImageView imageView) {
        // The pos parameter is the tapped slot, while this.pos is the current question index.
        if (option.get(pos).equals(pickedNumbers.get(this.pos))) {
            imageView.setImageResource(android.R.color.transparent);
            imageView.setBackgroundResource(R.drawable.confetti_animation);
            AnimationDrawable animation = (AnimationDrawable) imageView.getBackground();
            animation.start();
            // Stopping first releases any earlier feedback sound, so at most one of rit and wrong
            // stays alive.
            stopMediaPlayer();
            rit = MediaPlayer.create(getApplicationContext(),R.raw.currect);
            rit.start();
            // Advances pos and rebuilds option for the next question before check_time schedules
            // the move to FindLetter.
            set_option();
            check_time(imageView);
        } else {
            stopMediaPlayer();
            wrong = MediaPlayer.create(getApplicationContext(),R.raw.wrong);
            wrong.start();
            wrong_ans = wrong_ans + 1;
            hits(pos, imageView);
        }
    }

    @Override
    protected void onStart() {
        // Set while the activity is started and cleared in onPause, so the closing dialog appears
        // only while it is in the foreground.
        Constants.SUCCESS_DIALOG = true;
        super.onStart();
    }

    void set_option() {
        pos = pos + 1;
        option.clear();
        // pos + 1 must stay below 10, the size of pickedNumbers. Options are generated the same
        // way as in initView.
        option.add(pickedNumbers.get(pos));
        while (option.size() < 4) {
            int rand = ((random.nextInt()) % 50) + 1;
            if (!option.contains(rand) && rand != (pickedNumbers.get(pos))) {
                if (rand > 0 && rand < 50) {
                    option.add(rand);
                }
            }
        }
    }

    private void hits(int pos, ImageView imageView) {
        if (!option.get(pos).equals(pickedNumbers.get(this.pos))) {
            imageView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
            // check_time_for_stop clears the shake after 300 ms through selectedView.
            check_time_for_stop(imageView);

        }
    }

    void check_time_for_stop(ImageView imageView) {
        selectedView = imageView;
        new Handler().postDelayed(()->{
            selectedView.clearAnimation();
        }, 300);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Removing the pending runnable keeps the FindLetter launch from firing after the user has
        // backed out. MainManu then starts with NEW_TASK | CLEAR_TASK, replacing the task's
        // existing activities.
        AdUtils.adShowMethod();
        if(handler!=null&&runnable!=null){
            handler.removeCallbacks(runnable);
        }
        Intent intent = new Intent(this, MainManu.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    void check_time(ImageView imageView) {

        // All four options are disabled at once, so no further tap is scored during the 3000 ms
        // wait. After that, the confetti on the tapped view stops and FindLetter opens without
        // being kept in history.
        iv1.setEnabled(false);
        iv2.setEnabled(false);
        iv3.setEnabled(false);
        iv4.setEnabled(false);
        selectedView = imageView;
        handler =  new Handler();
        runnable = ()->{
            iv1.setEnabled(false);
            iv2.setEnabled(false);
            iv3.setEnabled(false);
            iv4.setEnabled(false);
            AnimationDrawable animation = (AnimationDrawable) selectedView
                    .getBackground();
            animation.stop();

            Intent intent = new Intent(this, FindLetter.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(intent);
        };
        handler.postDelayed(runnable, 3000);
    }


    @SuppressLint("SetTextI18n")
    void set_image_question(int pos, ArrayList<Integer> option) throws IOException {
        // pos values 0 to 8 load a question, while 9 and above show the closing dialog.
        if (pos < 9) {
            iv1.setEnabled(true);
            iv2.setEnabled(true);
            iv3.setEnabled(true);
            iv4.setEnabled(true);
            for (int i = 0; i < this.option.size(); i++) {
                // initView passes this.option, so shuffling here reorders the field that
                // checkAnswer reads.
                Collections.shuffle(option);
            }
            for (int i = 0; i < this.option.size(); i++) {
                ans_flag = pickedNumbers.get(this.pos);
            }
            try {
                // Column 0 serves as the id for the "b_" asset name and the audio lookup. Column 1
                // is the word: its first character becomes question_text and its uppercase form
                // the hint. For example, id 12 loads alpha/b_12.png.
                Cursor c = DatabaseAccessor.getTestquestion(pickedNumbers.get(this.pos));
                if (c != null) {
                    c.moveToFirst();
                    question_text = "" + c.getString(1).charAt(0);
                    question.setImageDrawable(getAssetImage_al(this, ("b_" + c.getString(0)).toLowerCase().trim()));
                    question_hint.setText(c.getString(1).toUpperCase());
                    Uri audioUri = AudioFileManager.getRawAudioFileUri(DatabaseAccessor.getWordEnglish(c.getInt(0)), this, Constants.VOICE_CHANGER_KIDS);
                    // The player is created now, started 700 ms later and released when it
                    // completes.
                    final MediaPlayer player = MediaPlayer.create(getApplicationContext(), audioUri);
                    new Handler().postDelayed(()->{
                        player.start();
                        player.setOnCompletionListener(mp -> player.release());
                    }, 700);
                    c.close();
                }
            } catch (Exception e) {
                // Any exception here, including an IOException for a missing asset, sends the user
                // to FindLetter.
                methodForException();
            }
            try {
                Cursor c1 = DatabaseAccessor.getTestquestion(option.get(0));
                if (c1 != null) {
                    c1.moveToFirst();
                    // The image name is "a" + (4n - 3) for option number n: 1 gives a1, 2 gives a5
                    // and 49 gives a193. The file is read from bn_images/<name>.jpg. The cursor is
                    // only positioned and closed, and the name comes from the number alone.
                    iv1.setImageDrawable(getAssetImage_bn_images(this, "a" + (option.get(0) + (3 * ((option.get(0)) - 1)))));
                    c1.close();
                }
                Cursor c2 = DatabaseAccessor.getTestquestion(option.get(1));
                if (c2 != null) {
                    c2.moveToFirst();
                    iv2.setImageDrawable(getAssetImage_bn_images(this, "a" + (option.get(1) + (3 * ((option.get(1)) - 1)))));
                    c2.close();
                }
                Cursor c3 = DatabaseAccessor.getTestquestion(option.get(2));
                if (c3 != null) {
                    c3.moveToFirst();
                    iv3.setImageDrawable(getAssetImage_bn_images(this, "a" + (option.get(2) + (3 * ((option.get(2)) - 1)))));
                    c3.close();
                }
                Cursor c4 = DatabaseAccessor.getTestquestion(option.get(3));
                if (c4 != null) {
                    c4.moveToFirst();
                    iv4.setImageDrawable(getAssetImage_bn_images(this, "a" + (option.get(3) + (3 * ((option.get(3)) - 1)))));
                    c4.close();
                }
            } catch (Exception e) {
                methodForException();
            }
        } else {

            DialogInterface.OnClickListener listener = (dialog, which) -> {
                FindImage.this.finish();
            };
            // The message depends on wrong_ans: 0, 1 to 2, or 3 and above. Each is shown only
            // while SUCCESS_DIALOG is true, and its listener finishes this activity.
            if (wrong_ans == 0) {
                if (Constants.SUCCESS_DIALOG) {
                    Util.showAlertDialog(this, "wow, excellent performance. carry on", listener);
                }
            } else if (wrong_ans < 3&&wrong_ans>0) {
                if (Constants.SUCCESS_DIALOG) {
                    Util.showAlertDialog(this, "doing well. try again to score better", listener);
                }
            } else if (wrong_ans >=3) {
                if (Constants.SUCCESS_DIALOG) {
                    Util.showAlertDialog(this, "you can do much better. i know it for sure", listener);
                }
            }
        }
    }

    private void methodForException() {
        // NO_HISTORY keeps FindLetter out of the back stack once the user leaves it.
        Intent intent = new Intent(this, FindLetter.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
    }

    public Drawable getAssetImage_al(Context context, String filename) throws IOException {
        AssetManager assets = context.getResources().getAssets();
        // try-with-resources closes the stream even if decoding fails. A missing file makes
        // assets.open throw an IOException, which is passed to the caller.
        try (InputStream buffer = new BufferedInputStream(assets.open("alpha/" + filename + ".png"))) {
            Bitmap bitmap = BitmapFactory.decodeStream(buffer);
            return new BitmapDrawable(context.getResources(), bitmap);
        }
    }

    public Drawable getAssetImage_bn_images(Context context, String filename) throws IOException {
        AssetManager assets = context.getResources().getAssets();
        // Same as getAssetImage_al, but reads .jpg files from the bn_images folder.
        try (InputStream buffer = new BufferedInputStream(assets.open("bn_images/" + filename + ".jpg"))) {
            Bitmap bitmap = BitmapFactory.decodeStream(buffer);
            return new BitmapDrawable(context.getResources(), bitmap);
        }
    }

    @Override
    protected void onPause() {
        Constants.SUCCESS_DIALOG = false;
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // An ad load is requested on every resume.
        AdUtils.adLoadMethod(this);
    }
    @Override
    protected void onDestroy() {
        // Frees any feedback player still held when the activity ends.
        stopMediaPlayer();
        super.onDestroy();
    }

    /**
     * Players still playing are stopped, released and cleared; ones already done are released and
     * cleared too.
     */
    public void stopMediaPlayer(){
        if (rit != null&&rit.isPlaying()) {
            rit.stop();
            rit.release();
            rit = null;
        }
        if (wrong != null&&wrong.isPlaying()) {
            wrong.stop();
            wrong.release();
            wrong = null;
        }
        if (rit != null) {
            rit.release();
            rit = null;
        }
        if (wrong != null) {
            wrong.release();
            wrong = null;
        }
    }
}
