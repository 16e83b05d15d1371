/*
 * Mutable static fields act as app-wide state: screens write flags such as the language or the
 * chosen game, and other screens read them later. getRoot() gives the external-storage folder that
 * the pack downloads and the adult-voice clips live under.
 */
package com.utilitties;

import android.os.Environment;

import java.io.File;

/**
 * Flags and values shared by the screens.
 */
public class Constants {
    public static boolean IS_ENGLISH_VERSION = false;
    /**
     * True plays res/raw clips; false looks for mp3 files of the downloaded maleVoice pack.
     */
    public static boolean VOICE_CHANGER_KIDS = true;
    public static boolean SHOW_MORE_APPS = false;
    public static boolean SUCCESS_DIALOG = false;
    public static boolean ALPHABET_FIRST_TIME_PLAY = false;
    public static boolean PLUS_CALCULATE_GAME = true;
    public static boolean MAIN_ACTIVITY_DOWNLOAD_REQUEST = false;

    public static boolean ADMOBS_ADD_LOADED = false;
    public static boolean ADMOBS_REWARD_VIDEO_ADD_LOADED = false;
    public static boolean NEW_TOGGLE_ADD_LOGIC = true;
    public static boolean REWARDED = false;
    public static int AD_COUNTER = 1;
    public static int PAINT_AD_COUNTER = 0;

    public static int COIN = 0;
    public static String ENVIRONMENT_ACTIVITY_NAME = "";
    public static String ENVIRONMENT_FIRST_ITEM_NAME = "";
    public static String WEBURL = "https://play.google.com/store/apps/details?id=com.melvolio.bnalphabet";

    /**
     * Name of the app's folder on external storage; getRoot() is that folder.
     */
    public static final String ROOT = "BanglaAlphabet";

    public static File getRoot() {
        File root = new File(Environment.getExternalStorageDirectory(), ROOT);
        // The folder is made on each call, so a path under it can be used right away; mkdirs does
        // nothing when the folder already exists.
        root.mkdirs();
        return root;
    }
}
