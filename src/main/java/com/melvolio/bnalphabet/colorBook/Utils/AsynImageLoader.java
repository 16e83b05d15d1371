package com.melvolio.bnalphabet.colorBook.Utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Loads a picture (e.g. an "assets://" uri) into a view in the background, at full size and
 * without memory or disk cache, and reports to the listener on the main thread.
 */
public class AsynImageLoader {

    public static void showLagreImageAsynWithNoCacheOpen(ImageView imageView, String uri, ImageLoadingListener listener) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .imageScaleType(ImageScaleType.NONE)
                .build();
        ImageLoaderUtil.getInstance().displayImage(uri, imageView, options, listener);
    }
}
