/*
 * Static entry points over GoogleAdLogic that decide when an interstitial is shown.
 * ADMOBS_ADD_LOADED is set by the load listener. NEW_TOGGLE_ADD_LOGIC and AD_COUNTER space ads out
 * across back presses. adLoadMethod must run before any show method, because displayInterstitial
 * uses the interstitial that ad_load creates.
 */
package com.ui;

import android.content.Context;

import com.utilitties.Constants;

public class AdUtils {

    public static void adLoadMethod(Context context){
        GoogleAdLogic.ad_load(context);
    }

    public static void adShowMethod(){
        if (Constants.ADMOBS_ADD_LOADED == true) {
            GoogleAdLogic.displayInterstitial();
        }
    }

    public static void backPressedAddShowMethod(){
        // The else branch covers both "not loaded" and "toggle off". Example: toggle off, counter
        // 2. The call raises the counter to 3 and turns the toggle on. If an ad is loaded, it
        // shows at once and the counter resets to 1. The toggle stays on, so the next press can
        // show an ad again.
        if (Constants.ADMOBS_ADD_LOADED && Constants.NEW_TOGGLE_ADD_LOGIC){
            GoogleAdLogic.displayInterstitial();
            Constants.NEW_TOGGLE_ADD_LOGIC=false;
        }else{
            Constants.AD_COUNTER++;
            Constants.NEW_TOGGLE_ADD_LOGIC=true;
            if (Constants.AD_COUNTER>2){
                if (Constants.ADMOBS_ADD_LOADED && Constants.NEW_TOGGLE_ADD_LOGIC){
                    GoogleAdLogic.displayInterstitial();
                    Constants.AD_COUNTER=1;
                }
            }

        }
    }

    public static void backPressedAddShowMethodForPaintActivity(){
        if (Constants.ADMOBS_ADD_LOADED && Constants.NEW_TOGGLE_ADD_LOGIC){
            // PAINT_AD_COUNTER must be nonzero and even, e.g. 2 or 4. With an odd count nothing
            // happens and the toggle stays on.
            if (Constants.PAINT_AD_COUNTER!=0 && Constants.PAINT_AD_COUNTER % 2 == 0){
                GoogleAdLogic.displayInterstitial();
                Constants.NEW_TOGGLE_ADD_LOGIC=false;
            }
        }else{
            Constants.AD_COUNTER++;
            Constants.NEW_TOGGLE_ADD_LOGIC=true;
            if (Constants.AD_COUNTER>2){
                if (Constants.ADMOBS_ADD_LOADED && Constants.NEW_TOGGLE_ADD_LOGIC){
                    if (Constants.PAINT_AD_COUNTER!=0 && Constants.PAINT_AD_COUNTER % 2 == 0) {
                        GoogleAdLogic.displayInterstitial();
                    }
                    // AD_COUNTER resets whenever an ad is loaded and the counter passes 2, even if
                    // the paint count blocked the ad.
                    Constants.AD_COUNTER=1;
                }
            }

        }
    }
}
