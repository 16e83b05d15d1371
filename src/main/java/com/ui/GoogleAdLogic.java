/*
 * Keeps one interstitial and one rewarded video ad as static state and publishes their status
 * through Constants flags. ad_load builds a child-directed, family request and starts loading; its
 * listener sets ADMOBS_ADD_LOADED. initialRewardVideoAdd fetches the rewarded instance and
 * installs a listener that records rewards and calls EnvironmentMenusActivity on close.
 * displayGoogleRewardVideoAdd swaps that listener, through googleRewardVideo, for one that
 * launches a given Intent. initialRewardVideoAdd must therefore run first, since mRewardedVideoAd
 * is null until then.
 */
package com.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.melvolio.bnalphabet.environment.EnvironmentMenusActivity;
import com.utilitties.Constants;

public class GoogleAdLogic {

    private static final String TAG = "GoogleAdLogic";
    /**
     * Stays null until ad_load runs, and displayInterstitial dereferences it without a check.
     */
    private static InterstitialAd interstitial;
    public static RewardedVideoAd mRewardedVideoAd;

    public static void ad_load(Context context) {

        interstitial = new InterstitialAd(context);
        Bundle extras = new Bundle();
        // This extras flag, together with the builder's family and child-directed tags, marks the
        // request for child-directed treatment.
        extras.putBoolean("is_designed_for_families", true);
        interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .setIsDesignedForFamilies(true)
                .tagForChildDirectedTreatment(true)
                .build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Constants.ADMOBS_ADD_LOADED = false;
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Constants.ADMOBS_ADD_LOADED = true;
            }
        });
    }


    public static void displayInterstitial() {
        // Both the SDK's own isLoaded and the listener-set flag must agree before the ad is shown.
        if (interstitial.isLoaded() && Constants.ADMOBS_ADD_LOADED) {
            interstitial.show();
        }
    }

    public static void initialRewardVideoAdd(Context context) {
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        // The flag is cleared before loading so callers don't treat an earlier load as ready.
        Constants.ADMOBS_REWARD_VIDEO_ADD_LOADED = false;
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.e(TAG, "onRewardedVideoAdLoaded: " );
                Constants.ADMOBS_REWARD_VIDEO_ADD_LOADED = true;
            }

            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Closing hands control to EnvironmentMenusActivity. REWARDED is set separately,
                // by onRewarded or onRewardedVideoCompleted.
                EnvironmentMenusActivity.startIntentAfterReward();
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                Constants.REWARDED = true;
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                Constants.ADMOBS_REWARD_VIDEO_ADD_LOADED=false;

            }

            @Override
            public void onRewardedVideoCompleted() {
                Log.e("devuser","Completed");
                Constants.REWARDED = true;
            }
        });
        mRewardedVideoAd.loadAd("YOUR_REWARDED_VIDEO_AD_UNIT_ID", new AdRequest.Builder().build());
    }

    /**
     * When an ad is loaded, the listener is replaced before show(), so closing launches
     * intentToSet. From then on, REWARDED is no longer set and startIntentAfterReward is no longer
     * called. With no ad loaded, the intent starts at once, so the user always reaches the target
     * screen.
     */
    public static void displayGoogleRewardVideoAdd(Context context, Intent intentToSet) {
        if (mRewardedVideoAd.isLoaded()) {
            googleRewardVideo(context, intentToSet);
            mRewardedVideoAd.show();
        } else {
            context.startActivity(intentToSet);
        }
    }

    public static void googleRewardVideo(final Context context, final Intent intentToSet) {
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Constants.ADMOBS_REWARD_VIDEO_ADD_LOADED = true;
            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                Log.e("devuser","Video Closed");

                // The intent starts on close whether or not the reward was earned.
                context.startActivity(intentToSet);
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                Log.e("devuser","Reward Video Failed   "+errorCode);
                // A failed load also starts the intent, so the user still moves on.
                context.startActivity(intentToSet);
                Constants.ADMOBS_REWARD_VIDEO_ADD_LOADED = false;
            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });
    }
}
