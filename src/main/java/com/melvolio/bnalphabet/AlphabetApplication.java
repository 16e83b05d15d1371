/*
 * Sets up app-wide state when the process starts: it installs MultiDex, keeps a static reference
 * to the application object and configures the shared image loader.
 */
package com.melvolio.bnalphabet;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.melvolio.bnalphabet.colorBook.Utils.ImageLoaderUtil;

public class AlphabetApplication extends Application {

    /**
     * Assigned in onCreate and null before that.
     */
    public static AlphabetApplication alphabetApplication;
    private Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        alphabetApplication = this;
        initImageLoader();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so secondary dex classes are available to the
        // setup that follows.
        MultiDex.install(this);
    }

    public void initImageLoader() {
        // Keeps one size per image in memory, gives disk cache files MD5 names within 100 MiB, and
        // serves the newest requests first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(100 * 1024 * 1024) // 100 MiB
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();

        ImageLoaderUtil.getInstance().init(config);
    }

}
