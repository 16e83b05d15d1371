/*
 * Runs a one-round picture arithmetic quiz. Two random digits are shown as number images and as
 * rows of a repeated picture, and the player taps one of four option images for their sum or
 * difference. onCreate sizes the pictures from the screen width, loads the two sounds, finds the
 * views, builds a round and then attaches the option listeners, which read the shared option list
 * and resultNumber. Constants.PLUS_CALCULATE_GAME chooses between addition and subtraction. A
 * right tap reveals the answer, disables the options and posts a delayed launch of the next
 * screen, which onPause holds, onResume posts again and a back press cancels.
 */
package com.melvolio.bnalphabet.math;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.melvolio.bnalphabet.FindImage;
import com.melvolio.bnalphabet.MainManu;
import com.melvolio.bnalphabet.R;
import com.ui.AdUtils;
import com.utilitties.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class CalculationGameActivity extends AppCompatActivity {
    Context context;
    Random randNumber;
    /**
     * The four candidate answers, the correct one among them; index 0 to 3 matches ivOption1 to
     * ivOption4, and the click listeners rely on that match.
     */
    ArrayList<Integer> option;
    int calculatedNumber1;
    int calculatedNumber2;
    int resultNumber;

    AppCompatImageView ivNumber1;
    AppCompatImageView ivNumber2;
    AppCompatImageView ivResult;
    AppCompatImageView ivOption1;
    AppCompatImageView ivOption2;
    AppCompatImageView ivOption3;
    AppCompatImageView ivOption4;
    AppCompatImageView ivPlusMinSign;
    AppCompatImageView ivPlusSign;


    Animation flipped_animation;
    /**
     * Picture size chosen by screenSize and passed straight to LayoutParams, which reads it as
     * pixels.
     */
    int height, width;
    int widthInDP;
    int[] drawables;
    int imageId;


    MediaPlayer rightSoundPlay;
    MediaPlayer wrongSoundPlay;

    /**
     * marginSize is the left margin of each picture, and plusSignSize is the square size given to
     * ivPlusSign; both are set by screenSize.
     */
    int height1, width1, marginSize, plusSignSize;
    /**
     * A non-null runnable means a launch of the next screen is pending; the lifecycle methods
     * check it before they remove or post it again.
     */
    Handler handler;
    Runnable runnable;


    /**
     * Runs before onCreate, so it touches only plain fields and resource ids, not views or a
     * Context.
     */
    public CalculationGameActivity() {
        super();
        this.randNumber = new Random();
        this.option = new ArrayList<>();
        this.drawables = new int[]{R.drawable.game_image_1, R.drawable.game_image_2,
                R.drawable.game_image_3, R.drawable.game_image_4, R.drawable.game_image_5, R.drawable.game_image_6};
        // imageId is 1 to 6, so drawables[imageId - 1] reads index 0 to 5. It is fixed when the
        // activity is built, so both picture groups use the same image.
        this.imageId = randNumber.nextInt(drawables.length) + 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculation_game_2);

        context = this;
        // screenSize needs context set above, and must run before a round is built, because
        // createDynamicView reads the sizes it sets.
        screenSize();

        rightSoundPlay = MediaPlayer.create(getApplicationContext(), R.raw.correct4);
        wrongSoundPlay = MediaPlayer.create(getApplicationContext(), R.raw.wrong);
        // Views must be found before a round is built, since both generate methods write images
        // into them.
        initView();
        if (Constants.PLUS_CALCULATE_GAME) {
            generateGameNumber();
        } else {
            generateGameNumber2();
        }

        // Listeners are attached after the round exists; they read option and resultNumber when
        // tapped, not when attached.
        optionClickAction();
        // The question mark bounces 400 ms after start.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bounceAnimation(ivResult);
            }
        }, 400);


    }

    public void initView() {
        ivNumber1 = findViewById(R.id.ivNumber1);
        ivNumber2 = findViewById(R.id.ivNumber2);
        ivResult = findViewById(R.id.ivResult);
        ivOption1 = findViewById(R.id.ivOption1);
        ivOption2 = findViewById(R.id.ivOption2);
        ivOption3 = findViewById(R.id.ivOption3);
        ivOption4 = findViewById(R.id.ivOption4);
        ivPlusMinSign = findViewById(R.id.ivPlusMinSign);
        ivPlusSign = findViewById(R.id.ivPlusSign);

    }

    /**
     * Each operand is 1 to 9, so the sum is 2 to 18; a sum above 10 is redrawn by calling this
     * method again. For example, 7 + 5 = 12 is rejected, while 3 + 4 = 7 is kept. 45 of the 81
     * possible pairs pass.
     */
    public void generateGameNumber() {
        ivPlusMinSign.setImageResource(R.drawable.ic_plus);
        ivPlusSign.setImageResource(R.drawable.ic_plus);
        calculatedNumber1 = randNumber.nextInt(9) + 1;
        calculatedNumber2 = randNumber.nextInt(9) + 1;

        resultNumber = calculatedNumber1 + calculatedNumber2;


        if (resultNumber <= 10) {
            option.clear();
            option.add(resultNumber);
            // Distractors are drawn from 1 to 8, distinct from each other and from the answer. The
            // loop ends because at least seven values remain to choose from.
            while (option.size() < 4) {
                int altNumber = randNumber.nextInt(9) + 1;
                if (!option.contains(altNumber) && altNumber > 0 && altNumber < 9 && altNumber != resultNumber) {
                    option.add(altNumber);
                }
            }
            // Shuffling puts the answer at a random index, and so under a random option view.
            Collections.shuffle(option);

            //Showing generated number to views
            ivNumber1.setImageResource(getImageFromDrawable(calculatedNumber1));
            ivNumber2.setImageResource(getImageFromDrawable(calculatedNumber2));
            // A question mark stands in the result slot until the right option is tapped.
            ivResult.setImageResource(R.drawable.ic_question);

            //Showing option to views
            ivOption1.setImageResource(getImageFromDrawable(option.get(0)));
            ivOption2.setImageResource(getImageFromDrawable(option.get(1)));
            ivOption3.setImageResource(getImageFromDrawable(option.get(2)));
            ivOption4.setImageResource(getImageFromDrawable(option.get(3)));



            // The picture rows repeat the operands, so 3 + 4 shows three pictures on the left and
            // four on the right.
            createDynamicView(calculatedNumber1);
            createDynamicView2(calculatedNumber2);
        } else {
            generateGameNumber();
        }


        Log.e("tarikul", calculatedNumber1 + " " + calculatedNumber2 + "  " + resultNumber);
    }

    /**
     * Redraws until the second operand is smaller than the first, so the difference is 1 to 8,
     * never zero or negative. For example, 9 - 4 = 5 is kept, while 4 - 9 or 5 - 5 starts over; 36
     * of the 81 pairs pass.
     */
    public void generateGameNumber2() {
        ivPlusMinSign.setImageResource(R.drawable.ic_min);
        ivPlusSign.setImageResource(R.drawable.ic_min);
        calculatedNumber1 = randNumber.nextInt(9) + 1;
        calculatedNumber2 = randNumber.nextInt(9) + 1;

        if (calculatedNumber2 < calculatedNumber1) {
            resultNumber = calculatedNumber1 - calculatedNumber2;

            if (resultNumber <= 10) {
                option.clear();
                option.add(resultNumber);
                while (option.size() < 4) {
                    int altNumber = randNumber.nextInt(9) + 1;
                    if (!option.contains(altNumber) && altNumber > 0 && altNumber < 9 && altNumber != resultNumber) {
                        option.add(altNumber);
                    }
                }
                Collections.shuffle(option);

                //Showing generated number to views
                ivNumber1.setImageResource(getImageFromDrawable(calculatedNumber1));
                ivNumber2.setImageResource(getImageFromDrawable(calculatedNumber2));
                ivResult.setImageResource(R.drawable.ic_question);

                //Showing option to views
                ivOption1.setImageResource(getImageFromDrawable(option.get(0)));
                ivOption2.setImageResource(getImageFromDrawable(option.get(1)));
                ivOption3.setImageResource(getImageFromDrawable(option.get(2)));
                ivOption4.setImageResource(getImageFromDrawable(option.get(3)));


                createDynamicView(calculatedNumber1);
                createDynamicView2(calculatedNumber2);
            } else {
                generateGameNumber2();
            }

        } else {
            // An equal or larger second operand leads to a fresh draw.
            generateGameNumber2();
        }


        Log.e("tarikul", calculatedNumber1 + " " + calculatedNumber2 + "  " + resultNumber);
    }

    /**
     * Each listener checks the option at its own index against resultNumber. equals compares
     * Integer values, since resultNumber is boxed.
     */
    public void optionClickAction() {

        ivOption1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (option.get(0).equals(resultNumber)) {
                    ivResult.setImageResource(getImageFromDrawable(resultNumber));
                    check_time();
                } else {
                    // A wrong tap leaves the options enabled, so the player can try again.
                    wrongSoundPlay.start();
                    shakeWrongAnswer(ivOption1);

                }
            }
        });
        ivOption2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (option.get(1).equals(resultNumber)) {
                    ivResult.setImageResource(getImageFromDrawable(resultNumber));
                    check_time();
                } else {
                    wrongSoundPlay.start();
                    shakeWrongAnswer(ivOption2);
                }
            }
        });
        ivOption3.setOnClickListener(view -> {
            if (option.get(2).equals(resultNumber)) {
                ivResult.setImageResource(getImageFromDrawable(resultNumber));
                check_time();
            } else {
                wrongSoundPlay.start();
                shakeWrongAnswer(ivOption3);
            }
        });
        ivOption4.setOnClickListener(view -> {
            if (option.get(3).equals(resultNumber)) {
                ivResult.setImageResource(getImageFromDrawable(resultNumber));
                check_time();
            } else {
                wrongSoundPlay.start();
                shakeWrongAnswer(ivOption4);
            }
        });
    }

    /**
     * The shake is cut off after 300 ms by check_time_for_stop.
     */
    public void shakeWrongAnswer(ImageView imageView) {
        Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.shake);
        imageView.startAnimation(myAnim);
        check_time_for_stop(imageView);
    }

    void check_time_for_stop(ImageView imageView) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clearing the animation stops the shake and returns the view to its place.
                imageView.clearAnimation();
            }
        }, 300);
    }

    /**
     * Builds the resource name from the number, so 7 looks up number_7. getIdentifier returns 0
     * when no drawable has that name.
     */
    public int getImageFromDrawable(int number) {
        return context.getResources().getIdentifier("number_" + number, "drawable", context.getPackageName());
    }


    /**
     * Disabling all four options keeps a second tap from playing the sound again or posting
     * another launch. The handler and runnable are kept in fields so onPause, onResume and
     * onBackPressed can reach the pending launch.
     */
    void check_time() {
        rightSoundPlay.start();
        ivOption1.setEnabled(false);
        ivOption2.setEnabled(false);
        ivOption3.setEnabled(false);
        ivOption4.setEnabled(false);
        bounceAnimation(ivResult);

        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                Intent intent;
                // Addition rounds lead to MatchingShape and subtraction rounds to FindImage.
                // FLAG_ACTIVITY_NO_HISTORY keeps the next screen out of the history once the user
                // leaves it.
                if (Constants.PLUS_CALCULATE_GAME) {
                    intent = new Intent(CalculationGameActivity.this, MatchingShape.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    startActivity(intent);
                } else {
                    intent = new Intent(CalculationGameActivity.this, FindImage.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    startActivity(intent);
                }
                // The options are enabled again so the screen can be used if the user returns to
                // it.
                ivOption1.setEnabled(true);
                ivOption2.setEnabled(true);
                ivOption3.setEnabled(true);
                ivOption4.setEnabled(true);
                // Done: onResume must not post it again when the user comes back.
                runnable = null;
            }
        };
        // The next screen opens three seconds after the right answer, giving the sound and bounce
        // time to play.
        handler.postDelayed(runnable, 3000);
    }


    //Dynamic Image Generating Section

    public void createDynamicView(int numberImage) {
        // Builds the left picture group for the first operand. Both rows are emptied first, so a
        // rebuild replaces the pictures instead of adding to them.
        LinearLayout leftUpperLayout = findViewById(R.id.leftUpperLayout);
        LinearLayout leftDownerLayout = findViewById(R.id.leftDownerLayout);

        leftDownerLayout.removeAllViews();
        leftUpperLayout.removeAllViews();

        flipped_animation = null;
        for (int i = 0; i < numberImage; i++) {
            AppCompatImageView iv = new AppCompatImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(plusSignSize, plusSignSize);
            // The plus or minus sign is given a square of plusSignSize on every pass, always with
            // the same value.
            ivPlusSign.setLayoutParams(layoutParams);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.setMargins(marginSize, 0, 0, 0);
            iv.setLayoutParams(params);
            // Every picture uses the one image chosen in the constructor.
            iv.setImageResource(this.drawables[this.imageId - 1]);
            flipped_animation = AnimationUtils.loadAnimation(this, R.anim.flipped_left_right);
            // Each picture gets its own loaded Animation instance rather than a shared one.
            iv.setAnimation(flipped_animation);
            leftDownerLayout.setGravity(Gravity.CENTER);
            leftUpperLayout.setGravity(Gravity.CENTER);
            // The first five pictures go in the upper row and the rest in the lower row; for
            // example, 7 gives five above and two below. The lower row is only made visible once
            // it gets a picture.
            if (i < 5) {
                leftUpperLayout.addView(iv);
            } else {
                leftDownerLayout.setVisibility(View.VISIBLE);
                leftDownerLayout.addView(iv);
            }

        }
    }

    /**
     * Builds the right picture group for the second operand the same way, with the same
     * five-per-upper-row split.
     */
    public void createDynamicView2(int numberImage) {
        LinearLayout rightUpperLayout = findViewById(R.id.rightUpperLayout);
        LinearLayout rightDownerLayout = findViewById(R.id.rightDownerLayout);
        rightUpperLayout.removeAllViews();
        rightDownerLayout.removeAllViews();
        flipped_animation = null;
        for (int i = 0; i < numberImage; i++) {
            AppCompatImageView iv = new AppCompatImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(plusSignSize, plusSignSize);
            ivPlusSign.setLayoutParams(layoutParams);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.setMargins(marginSize, 0, 0, 0);
            iv.setLayoutParams(params);
            iv.setImageResource(this.drawables[this.imageId - 1]);
            flipped_animation = AnimationUtils.loadAnimation(this, R.anim.flipped_left_right);
            iv.setAnimation(flipped_animation);
            rightUpperLayout.setGravity(Gravity.CENTER);
            rightDownerLayout.setGravity(Gravity.CENTER);
            if (i < 5) {
                rightUpperLayout.addView(iv);
            } else {
                rightDownerLayout.setVisibility(View.VISIBLE);
                rightDownerLayout.addView(iv);
            }

        }
    }


    /**
     * widthInDP is the screen width in dp. For example, 1080 px at density 2.625 gives about 411
     * dp, which selects the smaller sizes.
     */
    public void screenSize() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getMetrics fills displayMetrics with the width in pixels and the density used below.
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        widthInDP = Math.round(((float) displayMetrics.widthPixels) / displayMetrics.density);
        Log.e("tarikul", "    " + widthInDP);
        // Screens wider than 700 dp get the larger picture, margin and sign sizes; the values are
        // pixels, used as they stand.
        if (widthInDP > 700) {
            height = 150;
            width = 150;
            marginSize = 20;
            plusSignSize = 250;

        } else {
            width = 60;
            height = 60;
            marginSize = 10;
            plusSignSize = 150;

        }
    }

    /**
     * Converts dp to pixels by rounding dp times density; for example, 60 dp at density 2.625
     * gives 157.5, which rounds to 158.
     */
    public int dpToPx(int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        AdUtils.adShowMethod();

        // Cancels a pending launch so the next game does not open after the user has gone back.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        Intent intent = new Intent(this, MainManu.class);
        // NEW_TASK with CLEAR_TASK starts MainManu in a fresh task and removes this activity and
        // the ones below it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    /**
     * Amplitude 0.2 and frequency 20 give a fast wobble that settles quickly; see
     * MyBounceInterpolator for the curve.
     */
    public void bounceAnimation(ImageView imageView) {

        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);

        // Use custom animation interpolator to achieve the bounce effect
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);

        // Animate the View
        imageView.startAnimation(myAnim);
    }


    @Override
    protected void onResume() {
        super.onResume();
        AdUtils.adLoadMethod(this);
        // A launch cancelled by onPause is posted again, with the full delay.
        if (handler != null && runnable != null) {
            handler.postDelayed(runnable, 3000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A pending launch waits while the user is away, so the next game cannot open then.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees both players when the activity ends; the null checks guard against a player that
        // was never created.
        if (rightSoundPlay != null) rightSoundPlay.release();
        if (wrongSoundPlay != null) wrongSoundPlay.release();
    }


    /**
     * Maps time t in 0 to 1 to 1 - e^(-t/amplitude) * cos(frequency * t). It starts at 0 and
     * overshoots above 1 wherever the cosine is negative, which gives the bounce. At t = 1 with
     * 0.2 and 20, e^-5 is about 0.0067 and cos 20 is about 0.41, so the value is about 0.997.
     */
    class MyBounceInterpolator implements Interpolator {
        /**
         * Defaults of 1 and 10 are always overwritten by the constructor.
         */
        private double mAmplitude = 1;
        private double mFrequency = 10;

        MyBounceInterpolator(double amplitude, double frequency) {
            mAmplitude = amplitude;
            mFrequency = frequency;
        }

        @Override
        public float getInterpolation(float time) {
            return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) *
                    Math.cos(mFrequency * time) + 1);
        }
    }

}
