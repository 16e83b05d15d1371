package com.melvolio.bnalphabet.colorBook.Utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.io.InputStream;

/**
 * Access to the universal-image-loader singleton and to the images under assets/drawable/.
 */
public class ImageLoaderUtil {

    public static ImageLoader getInstance() {
        return ImageLoader.getInstance();
    }

    /**
     * Decodes assets/drawable/filename. A missing or unreadable asset gives null.
     */
    public static Drawable getAssetImage(Context context, String filename) {
        try (InputStream inputStream = context.getAssets().open("drawable/" + filename)) {
            return new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(inputStream));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
