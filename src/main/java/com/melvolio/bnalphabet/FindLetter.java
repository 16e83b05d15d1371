/*
 * Runs a picture quiz: a question picture and its spoken word appear with four picture tiles, and
 * the player taps the tile that matches. initView draws ten distinct ids from 1 to 49 into
 * pickedNumbers. pos marks the current id, and option holds it with three distinct distractors,
 * shuffled by set_image_question so the answer's slot varies. A correct tap shows confetti,
 * advances pos through set_option, locks the tiles and after three seconds opens
 * MemoryGameActivity; a wrong tap plays a sound and shakes the tile holding the answer.
 * Constants.SUCCESS_DIALOG is raised in onStart and lowered in onPause, onStop and onDestroy, and
 * it gates the closing dialog.
 */
package com.melvolio.bnalphabet;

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
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.database.DatabaseAccessor;
import com.melvolio.bnalphabet.games.MemoryGameActivity;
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

public class FindLetter extends Activity {

    ImageView iv1, iv2, iv3, iv4, iv5, iv6, iv7, iv8, iv9;
    String question_text;
    String ans;
    MediaPlayer rit, wrong;
    /**
     * Delay in milliseconds between a correct tap and the jump to MemoryGameActivity, during which
     * the confetti runs and the tiles stay disabled.
     */
    private final long NEXT_QUESTION_WAIT_DURATION = 3000;

    Random rn;
    /**
     * Ten distinct ids in 1..49, filled once in initView. set_option reads index pos after
     * incrementing it, so pos must not pass 9.
     */
    ArrayList<Integer> pickedNumbers;
    /**
     * Four distinct ids for the current round: the answer plus three others. After the shuffle,
     * slot i is the id shown on tile iv(i+1), which is how the click handlers and hits() find the
     * match.
     */
    ArrayList<Integer> option;
    ImageView question;
    /**
     * Both check_time and check_time_for_stop write this field, and their timers read it when they
     * fire, not when they were posted.
     */
    ImageView selectedView;
    /**
     * Index into pickedNumbers for the current question.
     */
    int pos = 0;
    /**
     * Taps are acted on only while this is even; it starts at 0 and the shown code does not change
     * it.
     */
    int sound_flag = 0;
    /**
     * Picks the closing dialog's message; only the first tile's wrong branch increments it.
     */
    int wrong_ans = 0;
    int ans_flag;
    /**
     * The pending move to MemoryGameActivity, kept so onBackPressed can cancel it.
     */
    Handler handler;
    Runnable runnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.find_letter);

        // initView runs 150 ms after the layout is set, not inside onCreate itself.
        new Handler().postDelayed(() -> {
            initView();

        }, 150);

    }


    public void initView() {
        pickedNumbers = new ArrayList<Integer>();
        option = new ArrayList<Integer>();
        iv1 = (ImageView) findViewById(R.id.iv1);
        iv2 = (ImageView) findViewById(R.id.iv2);
        iv3 = (ImageView) findViewById(R.id.iv3);
        iv4 = (ImageView) findViewById(R.id.iv4);
        if (Util.ad_flag) {
            Util.ad_flag = false;
        }

        question = (ImageView) findViewById(R.id.question);

        // Both players use the application context and are released in onDestroy;
        // MediaPlayer.create returns null when creation fails, hence the null checks there.
        rit = MediaPlayer.create(getApplicationContext(), R.raw.currect);
        wrong = MediaPlayer.create(getApplicationContext(), R.raw.wrong);

        rn = new Random();
        findViewById(R.id.question).setOnClickListener(v -> {

        });
        // nextInt() may be negative, so nextInt() % 50 + 1 spans -48..50 and the range test keeps
        // 1..49. For example, -7 gives -6 and 149 gives 50, and both are rejected, while 23 gives
        // 24 and is kept. The contains check rejects repeats, so the loop ends with ten distinct
        // ids.
        while (pickedNumbers.size() < 10) {
            int randomNum = (rn.nextInt() % 50 + 1);

            if (!pickedNumbers.contains(randomNum) && randomNum > 0 && randomNum < 50) {
                pickedNumbers.add(randomNum);
            }
        }
        option.clear();

        option.add(pickedNumbers.get(pos));

        // The answer goes in first, and then three distractors are drawn the same way until there
        // are four.
        while ((option.size()) < 4) {
            int randomNum = (rn.nextInt() % 50 + 1);

            if (!option.contains(randomNum) && randomNum > 0 && randomNum < 50 && randomNum != pickedNumbers.get(pos)) {
                option.add(randomNum);

            }
        }
        ans_flag = pickedNumbers.get(pos);

        // The list passed in is the option field itself, so the shuffle inside reorders option in
        // place before any tile is filled.
        set_image_question(pos, option);

        // Each tile compares its own slot of option with pickedNumbers.get(pos). Options are
        // distinct, so exactly one tile matches.
        iv1.setOnClickListener(view -> {

            if (sound_flag % 2 == 0) {
                // Correct tap: the picture is cleared so the confetti frames on the background
                // show, the success sound plays, and then check_time locks the tiles and schedules
                // the move on.
                if (option.get(0).equals(pickedNumbers.get(pos))) {
                    iv1.setImageResource(android.R.color.transparent);
                    iv1.setBackgroundResource(R.drawable.confetti_animation);
                    // The cast holds because the background was just set to the confetti drawable;
                    // check_time's runnable relies on the same background to stop it.
                    AnimationDrawable frameAnimation = (AnimationDrawable) iv1.getBackground();
                    frameAnimation.start();
                    rit.start();
                    // set_option runs before check_time, so pos already points at the next round
                    // while the confetti plays.
                    set_option();
                    check_time(iv1);


                } else {
                    // Wrong tap: the error sound plays and hits() shakes whichever tile holds the
                    // answer.
                    wrong.start();
                    wrong_ans++;
                    hits();
                }

            }

        });
        // Same flow as iv1 for slot 1, except the wrong branch leaves wrong_ans unchanged.
        iv2.setOnClickListener(view -> {

            if (sound_flag % 2 == 0) {
                if (option.get(1).equals(pickedNumbers.get(pos))) {
                    iv2.setImageResource(android.R.color.transparent);
                    iv2.setBackgroundResource(R.drawable.confetti_animation);
                    AnimationDrawable frameAnimation = (AnimationDrawable) iv2.getBackground();
                    frameAnimation.start();
                    rit.start();
                    set_option();
                    check_time(iv2);


                } else {
                    wrong.start();
                    hits();
                }
            }

        });
        iv3.setOnClickListener(view -> {

            if (sound_flag % 2 == 0) {
                if (option.get(2).equals(pickedNumbers.get(pos))) {
                    iv3.setImageResource(android.R.color.transparent);
                    iv3.setBackgroundResource(R.drawable.confetti_animation);
                    AnimationDrawable frameAnimation = (AnimationDrawable) iv3.getBackground();
                    frameAnimation.start();
                    rit.start();
                    set_option();
                    check_time(iv3);


                } else {
                    wrong.start();
                    hits();
                }
            }

        });

        iv4.setOnClickListener(view -> {

            if (sound_flag % 2 == 0) {
                if (option.get(3).equals(pickedNumbers.get(pos))) {
                    iv4.setImageResource(android.R.color.transparent);
                    iv4.setBackgroundResource(R.drawable.confetti_animation);
                    AnimationDrawable frameAnimation = (AnimationDrawable) iv4.getBackground();
                    frameAnimation.start();
                    rit.start();
                    set_option();
                    check_time(iv4);


                } else {
                    wrong.start();
                    hits();
                }
            }

        });

        optionAnimation();

    }

    /**
     * One Animation instance is loaded and set on all four tiles, so they share its timing.
     */
    public void optionAnimation() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.zoom_for_number_game);
        iv1.setAnimation(anim);
        iv2.setAnimation(anim);
        iv3.setAnimation(anim);
        iv4.setAnimation(anim);

    }

    @Override
    protected void onStart() {
        // Because it is lowered in onPause, onStop and onDestroy, the closing dialog appears only
        // while the activity is started and not paused.
        Constants.SUCCESS_DIALOG = true;
        super.onStart();
    }

    /**
     * Moves to the next round and rebuilds option with the new answer plus three distinct
     * distractors, unshuffled; it reloads no images. Reading pickedNumbers.get(pos) after pos++
     * needs pos to have been at most 8, otherwise it throws IndexOutOfBoundsException.
     */
    void set_option() {

        pos++;
        option.clear();

        option.add(pickedNumbers.get(pos));

        while ((option.size()) < 4) {
            int randomNum = (rn.nextInt() % 50 + 1);

            if (!option.contains(randomNum) && randomNum > 0 && randomNum < 50 && randomNum != pickedNumbers.get(pos)) {
                option.add(randomNum);

            }


        }


    }

    /**
     * Since the options are distinct, only one block runs: it shakes the tile whose slot equals
     * the answer, and check_time_for_stop clears the shake after 300 ms.
     */
    private void hits() {

        if (option.get(0).equals(pickedNumbers.get(pos))) {
            Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
            iv1.startAnimation(shake);
            check_time_for_stop(iv1);
        }
        if (option.get(1).equals(pickedNumbers.get(pos))) {
            Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
            iv2.startAnimation(shake);
            check_time_for_stop(iv2);
        }
        if (option.get(2).equals(pickedNumbers.get(pos))) {
            Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
            iv3.startAnimation(shake);
            check_time_for_stop(iv3);
        }
        if (option.get(3).equals(pickedNumbers.get(pos))) {
            Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
            iv4.startAnimation(shake);
            check_time_for_stop(iv4);
        }


    }

    /**
     * The shake is cleared after 300 ms. The target goes through the shared field selectedView,
     * which check_time also writes.
     */
    void check_time_for_stop(ImageView imageView) {
        selectedView = imageView;
        new Handler().postDelayed(() -> {
            selectedView.clearAnimation();
        }, 300);
    }

    @Override
    public void onBackPressed() {
        // After super finishes the activity, the pending runnable is removed so the delayed jump
        // to MemoryGameActivity does not fire once the user has left.
        super.onBackPressed();
        AdUtils.adShowMethod();
        if (handler != null) {
            if (runnable != null) {
                handler.removeCallbacks(runnable);

            }
        }
        // NEW_TASK together with CLEAR_TASK empties the current task before MainManu starts,
        // leaving it as the only activity.
        Intent i = new Intent(FindLetter.this, MainManu.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    /**
     * Disabling all four tiles blocks further taps until the timer fires, so no second navigation
     * gets scheduled. After NEXT_QUESTION_WAIT_DURATION the runnable stops the confetti on
     * selectedView and opens MemoryGameActivity, which NO_HISTORY keeps out of the back stack once
     * the user leaves it.
     */
    void check_time(ImageView imageView) {

        iv1.setEnabled(false);
        iv2.setEnabled(false);
        iv3.setEnabled(false);
        iv4.setEnabled(false);
        selectedView = imageView;
        handler = new Handler();
        runnable = () -> {
            ((AnimationDrawable) selectedView.getBackground()).stop();
            Intent i = new Intent(FindLetter.this, MemoryGameActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(i);
        };
        handler.postDelayed(runnable, NEXT_QUESTION_WAIT_DURATION);

    }


    /**
     * If p is below 9, it enables the tiles, shuffles the list and fills the question and the four
     * tiles from the database; at 9 or more it shows the closing dialog instead.
     */
    void set_image_question(int p, ArrayList<Integer> array) {
        if (p < 9) {
            iv1.setEnabled(true);
            iv2.setEnabled(true);
            iv3.setEnabled(true);
            iv4.setEnabled(true);
            for (int i = 0; i < option.size(); i++) {
                Log.e("Main", "" + option.get(i));
            }
            Collections.shuffle(array);

            for (int i = 0; i < option.size(); i++) {
                Log.e("Question", "" + option.get(i));
            }

            ans_flag = pickedNumbers.get(pos);
            Log.e("Ans", "" + ans_flag);

            try {

                    // Each cursor is read at its first row: column 0 is the id used for image and
                    // audio names, and column 1 is the text. Any exception here, apart from the
                    // IOExceptions caught around each image, goes to methodForException.
                    Cursor cc = DatabaseAccessor.getTestquestion(pickedNumbers.get(pos));
                    if (cc != null) {
                        cc.moveToFirst();
                        question_text = cc.getString(1);

                        // A drawable resource named from column 1, lowercased with hyphens and
                        // spaces removed, is set first; the asset picture below replaces it only
                        // if that loads. getIdentifier returns 0 when no resource has that name.
                        question.setImageResource(this.getResources().getIdentifier(cc.getString(1).toLowerCase().replace("-", "").replace(" ", "").trim(), "drawable", this.getPackageName()));
                        try {
                            // ((id - 1) * 3 + id) equals 4 * id - 3, so id 4 gives a13 and id 10
                            // gives a37.
                            int id = cc.getInt(0);
                            // question images are numbered a1, a5, a9, ...
                            question.setImageDrawable(getAssetImage_bn_images(FindLetter.this, "a" + ((id - 1) * 3 + id)));

                                // The spoken word's player is created now but started 700 ms
                                // later, and it releases itself on completion.
                                Uri uri = AudioFileManager.getRawAudioFileUri(DatabaseAccessor.getWordEnglish(id), FindLetter.this, Constants.VOICE_CHANGER_KIDS);
                                MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), uri);
                            new Handler().postDelayed(() -> {
                                mediaPlayer.start();
                                mediaPlayer.setOnCompletionListener(mp -> mediaPlayer.release());
                            }, 700);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        cc.close();
                    }
                    // Each tile loads alpha/b_<id>.png for its slot; if loading throws, the error
                    // is only printed and the tile keeps its previous picture.
                    Cursor cc1 = DatabaseAccessor.getTestquestion(option.get(0));
                    if (cc1 != null) {
                        cc1.moveToFirst();
                        int id = cc1.getInt(0);
                        try {
                            iv1.setImageDrawable(getAssetImage(FindLetter.this, "b_" + id));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Log.e("Try", "" + cc1.getString(1));
                        cc1.close();
                    }
                    Cursor cc2 = DatabaseAccessor.getTestquestion(option.get(1));
                    if (cc2 != null) {
                        cc2.moveToFirst();
                        int id = cc2.getInt(0);
                        try {
                            iv2.setImageDrawable(getAssetImage(FindLetter.this, "b_" + id));
                        } catch (IOException e) {
                            e.printStackTrace();
                            Log.v("jorin", "exception paay: " + e.getMessage());
                        }
                        Log.e("Try", "" + cc2.getString(1));
                        cc2.close();
                    }
                    Cursor cc3 = DatabaseAccessor.getTestquestion(option.get(2));
                    if (cc3 != null) {
                        cc3.moveToFirst();
                        int id = cc3.getInt(0);
                        try {
                            iv3.setImageDrawable(getAssetImage(FindLetter.this, "b_" + id));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Log.e("Try", "" + cc3.getString(1));
                        cc3.close();
                    }
                    Cursor cc4 = DatabaseAccessor.getTestquestion(option.get(3));
                    if (cc4 != null) {
                        cc4.moveToFirst();
                        int id = cc4.getInt(0);
                        try {
                            iv4.setImageDrawable(getAssetImage(FindLetter.this, "b_" + id));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Log.e("Try", "" + cc4.getString(1));
                        cc4.close();
                    }


            } catch (Exception e) {
                methodForException();
            }

        } else {

            // The listener finishes the activity. wrong_ans of 0, of 1 to 2, and above 3 each pick
            // a message; exactly 3 matches no branch, so no dialog is shown.
            DialogInterface.OnClickListener listener = (dialog, which) -> finish();
            if (wrong_ans == 0) {
                if (Constants.SUCCESS_DIALOG) {
                    Util.showAlertDialog(FindLetter.this, "wow, excellent performance. carry on",listener);
                }
            } else if (wrong_ans < 3 && wrong_ans > 0) {
                if (Constants.SUCCESS_DIALOG) {
                    Util.showAlertDialog(FindLetter.this, "doing well. try again to score better",listener);
                }
            } else if (wrong_ans > 3) {
                if (Constants.SUCCESS_DIALOG) {
                    Util.showAlertDialog(FindLetter.this, "you can do much better. i know it for sure",listener);
                }
            }

        }
    }

    /**
     * Runs when loading a round throws: it opens MemoryGameActivity with NO_HISTORY, the same
     * destination as a correct answer, without finishing this activity.
     */
    private void methodForException() {
        Intent i = new Intent(FindLetter.this, MemoryGameActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(i);


    }


    @Override
    protected void onDestroy() {
        // rit and wrong are null if initView never ran or creation failed, so each is checked
        // before release.
        Constants.SUCCESS_DIALOG = false;
        if (rit != null) {
            rit.release();
        }
        if (wrong != null) {
            wrong.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        Constants.SUCCESS_DIALOG = false;
        super.onStop();
    }

    @Override
    protected void onPause() {
        Constants.SUCCESS_DIALOG = false;
        super.onPause();
    }

    /**
     * Decodes alpha/<filename>.png from assets into a drawable; try-with-resources closes the
     * stream, and a missing file reaches the caller as IOException.
     */
    public Drawable getAssetImage(Context context, String filename) throws IOException {
        AssetManager assets = context.getResources().getAssets();
        try (InputStream buffer = new BufferedInputStream(assets.open("alpha/" + filename + ".png"))) {
            Bitmap bitmap = BitmapFactory.decodeStream(buffer);
            return new BitmapDrawable(context.getResources(), bitmap);
        }
    }

    /**
     * Same decoding as getAssetImage, reading drawable/<filename>.jpg.
     */
    public Drawable getAssetImage_draw(Context context, String filename) throws IOException {
        AssetManager assets = context.getResources().getAssets();
        try (InputStream buffer = new BufferedInputStream(assets.open("drawable/" + filename + ".jpg"))) {
            Bitmap bitmap = BitmapFactory.decodeStream(buffer);
            return new BitmapDrawable(context.getResources(), bitmap);
        }
    }

    /**
     * Same decoding from bn_images/<filename>.jpg; set_image_question uses it for the question
     * picture.
     */
    public Drawable getAssetImage_bn_images(Context context, String filename) throws IOException {
        AssetManager assets = context.getResources().getAssets();
        try (InputStream buffer = new BufferedInputStream(assets.open("bn_images/" + filename + ".jpg"))) {
            Bitmap bitmap = BitmapFactory.decodeStream(buffer);
            return new BitmapDrawable(context.getResources(), bitmap);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdUtils.adLoadMethod(FindLetter.this);
    }
}
