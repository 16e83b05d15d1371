/*
 * Shows a looping, swipeable gallery of words, each page an image loaded from device storage, with
 * the word's text in a title bar and its audio played on page change or tap. onCreate loads the
 * word list from DatabaseAccessor, choosing the query by Constants.IS_ENGLISH_VERSION, then builds
 * the pager and button handlers. Whenever a page is selected, the title, the previews on the
 * previous and next buttons and the sound are refreshed. Media paths come from getFile under a
 * language-specific folder, and one MediaPlayer field is shared by musicPlay and stopSound.
 */
package com.melvolio.bnalphabet.environment;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.database.DatabaseAccessor;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.model.Word;
import com.melvolio.bnalphabet.R;
import com.ui.AdUtils;
import com.ui.Util;
import com.utilitties.Constants;
import com.utilitties.loopviewpager.LoopViewPager;

import java.io.File;
import java.util.ArrayList;

public class EnvironmentDetailActivity extends AppCompatActivity {
    private String TAG = "EnvironmentDetailAct";

    /**
     * Base storage directory; getFile builds every image and audio path beneath it.
     */
    private final File ROOT = Constants.getRoot();
    private TextView tvTitle;
    private ImageView previousImage, nextImage, soundImage;
    private LoopViewPager animalViewPager;
    private ArrayList<Word> words;
    private Context context;
    private MediaPlayer mediaPlayer = null;
    private boolean sound_on;
    /**
     * Counts taps on the sound button: an odd count means muted and an even count means sound on,
     * so the first tap mutes.
     */
    private int sound_flag = 0;
    private AdView mAdView;
/**
 * Names the media subfolder under the language root; audio files live in the same name with Mp3
 * appended (see musicPlay).
 */
String activityName = Constants.ENVIRONMENT_ACTIVITY_NAME;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_environment_detail);
        tvTitle = (TextView) findViewById(R.id.titleTV);
        sound_on = true;
        context = this;

        animalViewPager = (LoopViewPager) findViewById(R.id.animalViewpager);
        previousImage = (ImageView) findViewById(R.id.previousImage);
        nextImage = (ImageView) findViewById(R.id.nextImage);
        soundImage = (ImageView) findViewById(R.id.soundImage);
        Log.e(TAG, "ActivityName " + activityName);
        // The English build runs a different query than the Bengali one, but both are keyed by the
        // same activity name and fill the same word list.
        if (Constants.IS_ENGLISH_VERSION) {
            words = DatabaseAccessor.getAllIntroduceInfo(activityName);
        } else {
            words = DatabaseAccessor.getAllEnvironments(activityName);
        }
        // Asks the media scanner to scan the storage root that holds the media files.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Constants.getRoot())));
        try {
            // With a null list, the pager and buttons are never set up; any exception during setup
            // shows a retry message in the current language and closes the screen.
            if (words != null) {
                initViewPager();
                buttonClick();
            }
        } catch (Exception e) {
            if (Constants.IS_ENGLISH_VERSION) {
                Toast.makeText(context, "Please try again", Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(context, "\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09aa\u09c1\u09a8\u09b0\u09be\u09df \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8 ", Toast.LENGTH_SHORT).show();
            }
           onBackPressed();
        }

        bannerAds();
    }

    private void bannerAds() {

        mAdView = findViewById(R.id.adView);
        //create ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        //load the ad
        mAdView.loadAd(adRequest);
        // The banner stays hidden until onAdLoaded fires and is hidden again if loading fails, so
        // an unfilled ad takes no space.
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
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    public void initViewPager() {


        CustomPageAdapter customPagerAdapter = new CustomPageAdapter(this, words);
        animalViewPager.setAdapter(customPagerAdapter);
        animalViewPager.removeAllViews();
        customPagerAdapter.notifyDataSetChanged();
        animalViewPager.setCurrentItem(0);
        synchronized (nextImage) {
            nextImage.notifyAll();
        }
        synchronized (previousImage) {
            previousImage.notifyAll();
        }
        // The first page's title comes from a constant rather than from words.get(0), so the two
        // must agree.
        tvTitle.setText(Constants.ENVIRONMENT_FIRST_ITEM_NAME) ;
        // Previews are filled once here for page 0; after that, onPageSelected refreshes them.
        changeNextImage();
        changePreviousImage();
        animalViewPager.setOnPageChangeListener(new CircularViewPagerHandler(animalViewPager));
        animalViewPager.setPageTransformer(true, new Util.ReaderViewPagerTransformer(Util.ReaderViewPagerTransformer.TransformType.DEPTH));
        // buttonClick, called right after this in onCreate, replaces this listener with the mute
        // toggle; tapping the page image is then the way to replay a sound.
        soundImage.setOnClickListener(v -> musicPlay());
    }

    public void buttonClick() {
        soundImage.setOnClickListener(v -> {
            this.sound_flag++;
            if (this.sound_flag % 2 == 0) {
                soundImage.setImageResource(R.drawable.sound);
                sound_on = true;
            } else {
                soundImage.setImageResource(R.drawable.sound_off);
                sound_on = false;
            }
        });
        nextImage.setOnClickListener(v -> {
            // Advances one page, wrapping from the last page to 0; for example with 5 words, page
            // 4 goes to page 0 and the title to word 0.
            if (animalViewPager.getCurrentItem() < words.size() - 1) {
                animalViewPager.setPageTransformer(true, new Util.ReaderViewPagerTransformer(Util.ReaderViewPagerTransformer.TransformType.DEPTH));
                animalViewPager.setCurrentItem(animalViewPager.getCurrentItem() + 1);
                tvTitle.setText(words.get(animalViewPager.getCurrentItem()).getWordBangla());
            } else {
                animalViewPager.setPageTransformer(true, new Util.ReaderViewPagerTransformer(Util.ReaderViewPagerTransformer.TransformType.DEPTH));
                animalViewPager.setCurrentItem(0);
                tvTitle.setText(words.get(0).getWordBangla());
            }
        });
        previousImage.setOnClickListener(v -> {

            // Mirror of the next button: page 0 wraps to the last word, for example index 4 with 5
            // words; otherwise it steps back one.
            if (animalViewPager.getCurrentItem() == 0) {
                animalViewPager.setPageTransformer(true, new Util.ReaderViewPagerTransformer(Util.ReaderViewPagerTransformer.TransformType.DEPTH));
                animalViewPager.setCurrentItem(words.size() - 1);
                tvTitle.setText(words.get(words.size() - 1).getWordBangla());
            } else {
                animalViewPager.setPageTransformer(true, new Util.ReaderViewPagerTransformer(Util.ReaderViewPagerTransformer.TransformType.DEPTH));
                animalViewPager.setCurrentItem(animalViewPager.getCurrentItem() - 1);
                tvTitle.setText(words.get(animalViewPager.getCurrentItem()).getWordBangla());
            }

        });


    }


    /**
     * Stops and releases the shared player and nulls the field so the next musicPlay starts from a
     * fresh player; an IllegalStateException from the player is only logged.
     */
    public void stopSound() {


        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }


        } catch (IllegalStateException e) {

            e.printStackTrace();
        }


    }

    /**
     * Shows the following word's image on the next button, wrapping to word 0 on the last page, so
     * the button previews the page it leads to.
     */
    public void changeNextImage() {

        if (animalViewPager.getCurrentItem() < words.size() - 1) {
            nextImage.setVisibility(View.VISIBLE);
            File imageFile = getFile(words.get(animalViewPager.getCurrentItem() + 1).getImageFile(), context,activityName);
            if (!imageFile.exists()) {
            }
            nextImage.setImageBitmap(BitmapFactory.decodeFile(imageFile.getAbsolutePath()));
        } else {
            nextImage.setVisibility(View.VISIBLE);
            nextImage.setImageBitmap(BitmapFactory.decodeFile(getFile(words.get(0).getImageFile(), context,activityName).getAbsolutePath()));
        }
    }

    /**
     * Counterpart for the previous button: on page 0 it previews the last word, otherwise the word
     * before the current one.
     */
    public void changePreviousImage() {

        if (animalViewPager.getCurrentItem() == 0) {
            previousImage.setVisibility(View.VISIBLE);
            previousImage.setImageBitmap(BitmapFactory.decodeFile(getFile(words.get(words.size() - 1).getImageFile(), context,activityName).getAbsolutePath()));
        } else {
            previousImage.setVisibility(View.VISIBLE);
            File imageFile = getFile(words.get(animalViewPager.getCurrentItem() - 1).getImageFile(), context,activityName);
            if (!imageFile.exists()) {
            }

            previousImage.setImageBitmap(BitmapFactory.decodeFile(imageFile.getAbsolutePath()));
        }
    }

    /**
     * Plays the current word's audio from the activityName plus Mp3 folder; the old player is
     * stopped first so a new clip replaces any playing one, and when MediaPlayer.create returns
     * null, as for an unplayable or absent file, nothing plays.
     */
    public void musicPlay() {

        File audioFile = getFile(words.get(animalViewPager.getCurrentItem()).getAudioFile(), context,activityName+"Mp3");
        stopSound();

        mediaPlayer = MediaPlayer.create(getApplicationContext(), Uri.fromFile(audioFile));
        if (mediaPlayer != null) {
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(mp -> mediaPlayer.release());
        }


    }

    /**
     * Supplies one page per word, inflating animal_play and loading the word's image from storage,
     * or a placeholder drawable when the file does not exist.
     */
    public class CustomPageAdapter extends PagerAdapter {
        Context context;
        LayoutInflater layoutInflater;
        ArrayList<Word> words;

        CustomPageAdapter(Context context, ArrayList<Word> words) {
            this.context = context;
            this.words = words;
            layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return words.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = layoutInflater.inflate(R.layout.animal_play, container, false);
            ImageView mainImage = (ImageView) view.findViewById(R.id.mainImage);

            File imageFile = getFile(words.get(position).getImageFile(), context,activityName);
            if (!imageFile.exists()) {

                mainImage.setImageResource(R.drawable.swipe_view);
            } else {

                mainImage.setImageBitmap(BitmapFactory.decodeFile(imageFile.getAbsolutePath()));


            }
            // Tapping the page image plays the current word's sound regardless of the mute
            // setting.
            mainImage.setOnClickListener(v -> musicPlay());
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // The object here is the inflated view returned by instantiateItem; the cast requires
            // animal_play's root to be a LinearLayout.
            container.removeView((LinearLayout) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager recreate every page on notifyDataSetChanged instead of
            // keeping existing ones.
            return POSITION_NONE;
        }
    }

    /**
     * Keeps the title, neighbour previews and sound in step with the selected page, and jumps
     * between the ends when scrolling comes to rest on the first or last page.
     */
    public class CircularViewPagerHandler implements ViewPager.OnPageChangeListener {
        private ViewPager mViewPager;
        private int mCurrentPosition;
        private int mScrollState;

        CircularViewPagerHandler(ViewPager viewPager) {
            mViewPager = viewPager;
        }

        @Override
        public void onPageSelected(int position) {
            mCurrentPosition = position;
            tvTitle.setText(words.get(position).getWordBangla());
            changePreviousImage();
            changeNextImage();
            // Audio plays on selection only while the sound toggle is on.
            if (sound_on)
                musicPlay();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // handleScrollState runs before mScrollState is updated, so it sees the previous
            // state: an idle that follows settling does no jump, while an idle after any other
            // state can.
            handleScrollState(state);
            mScrollState = state;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        private void handleScrollState(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                setNextItemIfNeeded();
            }
        }

        private void setNextItemIfNeeded() {
            if (!isScrollStateSettling()) {
                handleSetNextItem();
            }
        }

        private boolean isScrollStateSettling() {
            return mScrollState == ViewPager.SCROLL_STATE_SETTLING;
        }

        /**
         * At either end, jumps without animation to the opposite end; for example with 5 pages,
         * resting on 0 goes to 4 and resting on 4 goes to 0.
         */
        private void handleSetNextItem() {
            final int lastPosition = mViewPager.getAdapter().getCount() - 1;
            if (mCurrentPosition == 0) {
                mViewPager.setCurrentItem(lastPosition, false);
            } else if (mCurrentPosition == lastPosition) {
                mViewPager.setCurrentItem(0, false);
            }
        }
    }

    /**
     * Builds ROOT/enAlphabate/activityName/ or ROOT/bnAlphabate/activityName/ by language,
     * creating the directory if needed, and returns the named file inside it without checking that
     * it exists; on an exception the result is null.
     */
    public final File getFile(String fileName, Context context, String activityName) {
        File file = null;
        try {
            File root = null;
            if (Constants.IS_ENGLISH_VERSION)
                root = new File(ROOT, "/enAlphabate/" + activityName + "/");
            else
                root = new File(ROOT, "/bnAlphabate/" + activityName + "/");
            if (!root.exists()) {
                root.mkdirs();
            }
            file = new File(root, fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Runs the shared ad helper after the normal back handling has finished the screen.
        AdUtils.backPressedAddShowMethod();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The ad helper is called on every resume, not only on the first start.
        AdUtils.adLoadMethod(EnvironmentDetailActivity.this);

    }

    @Override
    protected void onDestroy() {
        // A word's audio still playing stops with the screen, and its player is released.
        stopSound();
        super.onDestroy();
    }
}
