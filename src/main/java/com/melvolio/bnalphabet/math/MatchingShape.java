/*
 * Runs a drag-and-drop matching game. Six distinct animal pictures are picked at random from a
 * fixed list of asset names. Four of them appear twice, once on a draggable view and once on a
 * drop target, and two appear only on draggable views. Touching a draggable view starts a drag
 * that carries that view as local state, and onDrag checks the dragged view's id and the target's
 * id against four fixed pairs. Each correct drop removes the dragged view, reveals the target and
 * adds to match; after the fourth, a delayed runnable opens the next game, and onPause, onResume
 * and onBackPressed cancel or re-post it. An ad banner stays hidden until an ad loads.
 */
package com.melvolio.bnalphabet.math;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.plattysoft.leonids.ParticleSystem;
import com.melvolio.bnalphabet.FindImage;
import com.melvolio.bnalphabet.MainManu;
import com.melvolio.bnalphabet.R;
import com.melvolio.bnalphabet.games.MemoryGameActivity;
import com.ui.AdUtils;
import com.utilitties.Constants;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * This activity is both the touch listener of the six draggable views and the drag listener of the
 * four targets, so onTouch and onDrag share the match counter and the handler state.
 */
public class MatchingShape extends AppCompatActivity implements View.OnTouchListener, View.OnDragListener {
    ImageView iv1, iv2, iv3, iv4, iv5, iv6, iv7, iv9, iv10, iv8;
    private final String TAG = "MatchingShape";
    /**
     * Holds six distinct indices into image_name, filled by set_random_data. Entry i is the
     * picture that show_image(i) places, so entries 0, 1, 4 and 5 form the matched pairs and
     * entries 2 and 3 appear once.
     */
    ArrayList<Integer> image_track = new ArrayList<Integer>();
    ArrayList<Integer> image_track_other = new ArrayList<Integer>();
    ArrayList<Integer> position_track = new ArrayList<Integer>();
    ArrayList<String> image_name = new ArrayList<String>();
    /**
     * Counts correct drops. Each pair can score only once because its dragged view is removed, so
     * the count runs from 0 to 4.
     */
    int match = 0;
    MediaPlayer play, play2, wrongPlay;
    private AdView mAdView;
    Handler handler;
    Runnable runnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matching_shape);

        init();
        // Must run after init, which fills image_name, and before show_image, which reads
        // image_track.
        set_random_data();
        // Each slot is loaded in its own try, so an unreadable asset leaves only that slot's views
        // without a picture and the other slots still load.
        try {
            show_image(0);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            show_image(1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            show_image(2);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            show_image(3);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            show_image(4);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            show_image(5);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // These six are the draggable pieces. iv3 and iv8 match no drop target in onDrag, so
        // dropping either of them anywhere plays the wrong sound.
        findViewById(R.id.iv1).setOnTouchListener(this);
        findViewById(R.id.iv2).setOnTouchListener(this);
        findViewById(R.id.iv3).setOnTouchListener(this);

        findViewById(R.id.iv8).setOnTouchListener(this);
        findViewById(R.id.iv9).setOnTouchListener(this);
        findViewById(R.id.iv10).setOnTouchListener(this);

        // Only these four views receive drag events; which piece belongs to which target is fixed
        // in onDrag.
        findViewById(R.id.iv4).setOnDragListener(this);
        findViewById(R.id.iv5).setOnDragListener(this);
        findViewById(R.id.iv6).setOnDragListener(this);
        findViewById(R.id.iv7).setOnDragListener(this);

        play = MediaPlayer.create(getApplicationContext(), R.raw.correct);
        play2 = MediaPlayer.create(getApplicationContext(), R.raw.correct2);
        wrongPlay = MediaPlayer.create(getApplicationContext(), R.raw.wrong);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("0CD3E89D3A0E57C534D1F10FBCA282BA")
                .build();
        mAdView.loadAd(adRequest);
        // The banner starts as GONE and takes no layout space until onAdLoaded shows it; a failed
        // load hides it again.
        mAdView.setVisibility(View.GONE);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                mAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdClicked() {

            }


        });
    }

    private void init() {
        iv1 = findViewById(R.id.iv1);
        iv2 = findViewById(R.id.iv2);
        iv3 = findViewById(R.id.iv3);
        iv4 = findViewById(R.id.iv4);
        iv5 = findViewById(R.id.iv5);
        iv6 = findViewById(R.id.iv6);
        iv7 = findViewById(R.id.iv7);
        iv10 = findViewById(R.id.iv10);
        iv9 = findViewById(R.id.iv9);
        iv8 = findViewById(R.id.iv8);
        // Each name is opened as bn_images/<name>.png by getAssetImage. The order of this list
        // fixes the index values stored in image_track, 0 to 35.
        image_name.add("ant");
        image_name.add("anteater");
        image_name.add("bat");
        image_name.add("bear");
        image_name.add("buffalo");
        image_name.add("butterfly");
        image_name.add("camel");
        image_name.add("cat");
        image_name.add("caterpillar");
        image_name.add("dog");
        image_name.add("dragon_fly");
        image_name.add("duck");
        image_name.add("eagle");
        image_name.add("elephant");
        image_name.add("flamingo");
        image_name.add("fox");
        image_name.add("frog");
        image_name.add("giraffe");
        image_name.add("hen");
        image_name.add("koala");
        image_name.add("ladybug");
        image_name.add("lion");
        image_name.add("macaw");
        image_name.add("mantis");
        image_name.add("mayna");
        image_name.add("monkey");
        image_name.add("panda");
        image_name.add("parrot");
        image_name.add("pelican");
        image_name.add("penguin");
        image_name.add("rat");
        image_name.add("rinoceros");
        image_name.add("sheep");
        image_name.add("snail");
        image_name.add("tiger");
        image_name.add("zebra");
    }

    /**
     * Loads the picture for image_track entry i into one or two views. For example, if
     * image_track.get(0) is 7, the name at index 7, cat, goes to both iv1 and iv7, which makes
     * them a pair. Any i outside 0 to 5 changes nothing.
     */
    private void show_image(int i) throws IOException {


        if (i == 0) {
            iv1.setImageDrawable(getAssetImage(this, image_name.get(image_track.get(i))));
            iv7.setImageDrawable(getAssetImage(this, image_name.get(image_track.get(i))));

            Log.e("test-3", "ImageShowed");
        }

        if (i == 1) {
            iv2.setImageDrawable(getAssetImage(this, image_name.get(image_track.get(i))));
            iv6.setImageDrawable(getAssetImage(this, image_name.get(image_track.get(i))));

            Log.e("test-4", "ImageShowed");
        }

        if (i == 2) {
            iv3.setImageDrawable(getAssetImage(this, image_name.get(image_track.get(i))));
            Log.e("test-5", "ImageShowed");
        }

        if (i == 3) {
            iv8.setImageDrawable(getAssetImage(this, image_name.get(image_track.get(i))));
            Log.e("test-6", "ImageShowed");
        }

        if (i == 4) {
            iv9.setImageDrawable(getAssetImage(this, image_name.get(image_track.get(i))));
            iv4.setImageDrawable(getAssetImage(this, image_name.get(image_track.get(i))));
            Log.e("test-7", "ImageShowed");
        }

        if (i == 5) {
            iv10.setImageDrawable(getAssetImage(this, image_name.get(image_track.get(i))));
            iv5.setImageDrawable(getAssetImage(this, image_name.get(image_track.get(i))));
            Log.e("test-8", "ImageShowed");
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AdUtils.adShowMethod();
        // Cancels the pending move so the next game cannot open after the menu has been shown.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        Intent i = new Intent(this, MainManu.class);
        // NEW_TASK together with CLEAR_TASK clears the whole task before the menu starts, so
        // pressing back from the menu does not return to this game.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdUtils.adLoadMethod(this);
        // A move to the next game cancelled by onPause is posted again, with the full delay.
        if (handler != null && runnable != null) {
            handler.postDelayed(runnable, 3000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A pending move to the next game waits while the user is away, so it cannot start then.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each player was created in onCreate. MediaPlayer.create returns null when it fails,
        // which is why each one is checked before release.
        if (play != null) play.release();
        if (play2 != null) play2.release();
        if (wrongPlay != null) wrongPlay.release();
    }

    private void set_random_data() {

        Random random = new Random();

        // Clearing first makes a repeated call start a fresh pick of six.
        image_track.clear();
        position_track.clear();

        while (image_track.size() < 6) {
            // This yields 0 to size-1, so with 36 names any of the 36 images can be picked.
            int ran = random.nextInt(image_name.size());

            // Only unused indices from 0 to size-1 are kept, so the six picks are distinct and the
            // loop ends once six have been accepted.
            if (!image_track.contains(ran) && ran >= 0 && ran < image_name.size()) {

                image_track.add(ran);
                // Shuffling after every add puts the accepted indices in random order, so which
                // slot a picture lands in does not follow the order it was drawn.
                Collections.shuffle(image_track);

                Log.e("Random", "" + ran);
            }


        }
        Log.e("test-1", "ImageShowed");

        Log.e("test-2", "ImageShowed");


    }

    /**
     * Opens the named PNG under bn_images in the app assets and wraps the decoded bitmap with this
     * context's resources. The try-with-resources closes the stream on both return and exception.
     * An IOException, such as a missing file, passes to the caller.
     */
    public Drawable getAssetImage(Context context, String filename) throws IOException {
        AssetManager assets = context.getResources().getAssets();
        try (InputStream buffer = new BufferedInputStream(
                assets.open("bn_images/" + filename + ".png"))) {
            Bitmap bitmap = BitmapFactory.decodeStream(buffer);
            return new BitmapDrawable(context.getResources(), bitmap);
        }
    }

    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        try {
            // Only the drop event is scored; every other drag event skips to the completion check
            // and returns true. Returning true for the drag-started event is what keeps this
            // target receiving the later drop.
            if (dragEvent.getAction() == DragEvent.ACTION_DROP) {

                // Local state is the view that onTouch passed to startDrag. It is null for a drag
                // started elsewhere, and that case is only logged.
                if (dragEvent.getLocalState() != null) {
                    View draggedView = (View) dragEvent.getLocalState();

                    Log.e(TAG, "onDrag: " + draggedView.getId());
                    Log.e(TAG, "onDrag: " + view.getId());

                    // The accepted pairs are iv1 onto iv7, iv2 onto iv6, iv9 onto iv4 and iv10
                    // onto iv5. These are the same pairs that show_image gives identical pictures;
                    // any other combination falls to the wrong branch.
                    if (draggedView.getId() == R.id.iv1 && view.getId() == R.id.iv7) {
                        match++;
                        ViewGroup owner = (ViewGroup) draggedView.getParent();
                        // Once removed, the dragged view can no longer be touched, so this pair
                        // cannot raise match a second time.
                        owner.removeView(draggedView);

                        AppCompatImageView container = (AppCompatImageView) view;
                        // Clears the image tint, or the colour filter below API 21, so the target
                        // shows its picture without any tint set on it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            container.setImageTintList(null);
                        } else {
                            container.setColorFilter(null);
                        }
                        simpleAnimation(container);
                        play2.start();


                        // Returning true marks the drop as accepted; the drag-ended event then
                        // reports that result through getResult.
                        return true;
                    } else if (draggedView.getId() == R.id.iv2 && view.getId() == R.id.iv6) {
                        match++;
                        ViewGroup owner = (ViewGroup) draggedView.getParent();
                        owner.removeView(draggedView);

                        AppCompatImageView container = (AppCompatImageView) view;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            container.setImageTintList(null);
                        } else {
                            container.setColorFilter(null);
                        }
                        simpleAnimation(container);

                        play2.start();

                        return true;
                    } else if (draggedView.getId() == R.id.iv9 && view.getId() == R.id.iv4) {
                        match++;
                        ViewGroup owner = (ViewGroup) draggedView.getParent();
                        owner.removeView(draggedView);

                        AppCompatImageView container = (AppCompatImageView) view;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            container.setImageTintList(null);
                        } else {
                            container.setColorFilter(null);
                        }
                        simpleAnimation(container);

                        play2.start();
                        return true;
                    } else if (draggedView.getId() == R.id.iv10 && view.getId() == R.id.iv5) {
                        match++;
                        ViewGroup owner = (ViewGroup) draggedView.getParent();
                        owner.removeView(draggedView);

                        AppCompatImageView container = (AppCompatImageView) view;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            container.setImageTintList(null);
                        } else {
                            container.setColorFilter(null);
                        }
                        simpleAnimation(container);

                        play2.start();
                        Log.e("error", "found");
                        return true;
                    } else {

                        wrongPlay.start();
                        // Returning false marks the drop as rejected. The dragged view stays where
                        // it was and can be tried again.
                        return false;
                    }


                } else {
                    Log.e(TAG, "==============HAPPENED==========");
                }

            }
        } catch (IllegalStateException e) {
            // An IllegalStateException raised while a drop is handled is logged, and the event
            // then continues to the completion check below.
            Log.e(TAG, "onDrag: " + e.getMessage());
        }

        // A matching drop returns before this check, so completion is triggered by a drag event
        // that comes after the fourth match, such as the drag-ended event sent to each listening
        // view; handler is still null only on the first of these, so the next game starts once.
        if (match == 4 && handler == null) {
            play.start();
            handler = new Handler();
            // Clears PLUS_CALCULATE_GAME, then opens FindImage, or MemoryGameActivity when
            // IS_ENGLISH_VERSION is set.
            runnable = () -> {
                Constants.PLUS_CALCULATE_GAME = false;
                Intent i ;
                if (!Constants.IS_ENGLISH_VERSION)
                    i = new Intent(MatchingShape.this, FindImage.class);
                else
                    i = new Intent(MatchingShape.this, MemoryGameActivity.class);
                // With NO_HISTORY, the next game is not kept on the back stack once the user
                // leaves it.
                i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
                // Done: onResume must not post it again when the user comes back.
                runnable = null;
            };
            handler.postDelayed(runnable, 3000);
        }

        return true;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // The drag starts on the first touch, not on a long press, and the view itself is passed
        // as local state so onDrag can read its id and remove it. The down event is consumed;
        // every later event of the gesture returns false.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            view.startDrag(null, shadowBuilder, view, 0);

            return true;
        } else {
            return false;
        }

    }

    public void simpleAnimation(ImageView view) {

        // Allows up to 500 pink star particles, each living 800 ms. oneShot then emits 100 of them
        // at once from the target view, at speeds between 0.1 and 0.35.
        ParticleSystem particleSystem = new ParticleSystem(this, 500, R.drawable.star_pink, 800);
        particleSystem.setSpeedRange(0.1f, 0.35f);
        particleSystem.oneShot(view, 100);
    }


}
