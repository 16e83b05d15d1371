package com.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.melvolio.bnalphabet.AndroidCanvasExample;
import com.melvolio.bnalphabet.R;
import com.utilitties.Constants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Shared helpers: stored flags and coins, asset text, dialogs, the letter list of the current
 * language and the pack downloads.
 */
public class Util {
    /**
     * When true, the next screen that checks it shows an interstitial and clears it.
     */
    public static boolean ad_flag = true;

    private static final String[] BANGLA_LETTERS = {
            "অ", "আ", "ই", "ঈ", "উ", "ঊ", "ঋ", "এ", "ঐ", "ও", "ঔ",
            "ক", "খ", "গ", "ঘ", "ঙ", "চ", "ছ", "জ", "ঝ", "ঞ", "ট", "ঠ", "ড", "ঢ", "ণ",
            "ত", "থ", "দ", "ধ", "ন", "প", "ফ", "ব", "ভ", "ম", "য", "র", "ল", "শ", "ষ", "স", "হ",
            "ড়", "ঢ়", "য়", "ৎ", "ং", "ঃ", "ঁ"};

    public static boolean getBoolean(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static int getCoin(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("COIN", 0);
    }

    public static void putCoin(Context context, int coin) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("COIN", coin).apply();
    }

    /**
     * The whole text of an asset file, or null when it cannot be read.
     */
    public static String getJsonFromAssets(Context context, String fileName) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(context.getAssets().open(fileName), out);
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * A result dialog that only its button closes.
     */
    public static void showAlertDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", listener)
                .setCancelable(false)
                .show();
    }

    /**
     * Refills AndroidCanvasExample.word_list with the letters of the current language: the 50
     * Bangla letters in the order of b_1..b_50, or A..Z.
     */
    public static void resourceDataHandleForLanguageChange() {
        AndroidCanvasExample.word_list.clear();
        if (Constants.IS_ENGLISH_VERSION) {
            for (char letter = 'A'; letter <= 'Z'; letter++) {
                AndroidCanvasExample.word_list.add(String.valueOf(letter));
            }
        } else {
            Collections.addAll(AndroidCanvasExample.word_list, BANGLA_LETTERS);
        }
    }

    /**
     * Downloads <pack_server_url><packName>.zip on a background thread into the cache folder, then
     * unpacks its files into the folder where the callers look: getRoot()/enAlphabate/<packName>
     * in the English version, else getRoot()/bnAlphabate/<packName> (the maleVoice pack is always
     * under bnAlphabate). Success sends an empty message to the handler; a failure deletes the
     * folder and sends nothing.
     */
    public static void downloadLogoPack(final String packName, final Context context, final Handler handler) {
        final String url = context.getString(R.string.pack_server_url) + packName + ".zip";
        String language = Constants.IS_ENGLISH_VERSION && !packName.equals("maleVoice") ? "enAlphabate/" : "bnAlphabate/";
        final File folder = new File(Constants.getRoot(), language + packName);
        new Thread(() -> {
            File zipFile = new File(context.getCacheDir(), packName + ".zip");
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
                }
                copy(connection.getInputStream(), new FileOutputStream(zipFile));
                // ZipFile reads the directory at the end of the file, so a cut-off download fails
                // here.
                ZipFile zip = new ZipFile(zipFile);
                folder.mkdirs();
                for (ZipEntry entry : Collections.list(zip.entries())) {
                    if (!entry.isDirectory()) {
                        copy(zip.getInputStream(entry), new FileOutputStream(new File(folder, new File(entry.getName()).getName())));
                    }
                }
                zip.close();
                handler.sendEmptyMessage(0);
            } catch (IOException e) {
                e.printStackTrace();
                File[] files = folder.listFiles();
                if (files != null) {
                    for (File file : files) {
                        file.delete();
                    }
                }
                folder.delete();
            } finally {
                zipFile.delete();
            }
        }).start();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        out.close();
    }

    /**
     * Page transformer for the word pager. DEPTH: the page leaving to the left stays in place,
     * while the next page fades in from behind it and grows from 75% to full size.
     */
    public static class ReaderViewPagerTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.75f;

        public enum TransformType {
            DEPTH
        }

        public ReaderViewPagerTransformer(TransformType transformType) {
        }

        @Override
        public void transformPage(View page, float position) {
            if (position <= 0 || position > 1) {
                page.setAlpha(position < -1 || position > 1 ? 0f : 1f);
                page.setTranslationX(0f);
                page.setScaleX(1f);
                page.setScaleY(1f);
            } else {
                float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
                page.setAlpha(1 - position);
                page.setTranslationX(page.getWidth() * -position);
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        }
    }
}
