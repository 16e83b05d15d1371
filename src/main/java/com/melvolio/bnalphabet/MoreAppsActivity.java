/*
 * Shows five cards that slide in from the right one after another, and tapping a card opens a Play
 * Store listing. set_id hides every card; set_animation then reveals item1 and attaches a listener
 * whose onAnimationEnd raises count and starts the next card through viewAnimation. onCreate must
 * keep that call order, since set_animation uses the cards that set_id looks up.
 */
package com.melvolio.bnalphabet;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.cardview.widget.CardView;

public class MoreAppsActivity extends Activity {
    CardView item1, item2, item3, item4, item5;
    Animation RightSwipe;
    Animation.AnimationListener animationListener;
    /**
     * Number of the card whose slide started last. item1 starts at 1, each finished slide raises
     * it and reveals the next card, and at 6 the default case ends the chain.
     */
    int count = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_more_apps);
        set_id();
        set_animation();
        click();
    }

    void click() {
        item1.setOnClickListener(v -> playStoreIntent("com.melvolio.alphabet"));
        item2.setOnClickListener(v -> playStoreIntent("com.dua.bangla"));
        item3.setOnClickListener(v -> playStoreIntent("com.melvolio.peekaboo"));
        item4.setOnClickListener(v -> playStoreIntent("com.melvolio.wordmaster.bangla"));
        item5.setOnClickListener(v -> playStoreIntent("com.melvolio.bugsaver"));

    }

    /**
     * Sends an ACTION_VIEW intent for the Play Store details web page of pkgName, so any app that
     * handles that link can open it.
     */
    private void playStoreIntent(String pkgName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + pkgName));
        startActivity(intent);
    }

    /**
     * Cards start invisible so that each appears only when its slide begins.
     */
    void set_id() {
        item1 = (CardView) findViewById(R.id.english);
        item1.setVisibility(View.INVISIBLE);
        item2 = (CardView) findViewById(R.id.dua);
        item2.setVisibility(View.INVISIBLE);
        item3 = (CardView) findViewById(R.id.pick);
        item3.setVisibility(View.INVISIBLE);
        item4 = (CardView) findViewById(R.id.shobdo);
        item4.setVisibility(View.INVISIBLE);
        item5 = (CardView) findViewById(R.id.bugsaver);
        item5.setVisibility(View.INVISIBLE);


    }

    void set_animation() {
        item1.setVisibility(View.VISIBLE);
        RightSwipe = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_right);
        item1.startAnimation(RightSwipe);
        animationListener = new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {

            }

            // Counts 2 to 5 map to item2 to item5, and after item5 finishes nothing more runs.
            public void onAnimationEnd(Animation animation) {
                count++;
                switch (count) {
                    case 2:
                        viewAnimation(item2);
                        break;
                    case 3:
                        viewAnimation(item3);
                        break;
                    case 4:
                        viewAnimation(item4);
                        break;
                    case 5:
                        viewAnimation(item5);
                        break;
                    default:
                        break;

                }
            }
        };
        RightSwipe.setAnimationListener(animationListener);

    }

    /**
     * Loads a fresh animation for each card and reattaches the same listener, which keeps the
     * chain going.
     */
    private void viewAnimation(CardView cardView) {
        cardView.setVisibility(View.VISIBLE);
        RightSwipe = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_right);
        cardView.startAnimation(RightSwipe);
        RightSwipe.setAnimationListener(animationListener);
    }
}
