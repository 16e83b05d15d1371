/*
 * Runs the colouring screen for one picture from the app's assets. onCreate reads the asset name,
 * wires the buttons and the colour list, and starts an asynchronous load; onLoadingComplete then
 * sets up the zoom helper and hands the drawing surface either the bitmap restored from saved
 * state or a fresh decode of the asset. Pencil taps change the fill colour, and undo, redo and
 * zoom act on the view. Closing or going back offers a save when the picture has been coloured;
 * saving goes through a storage-permission check to a background thread. Every exit path ends in
 * closeActivity.
 */
package com.melvolio.bnalphabet.colorBook;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.melvolio.bnalphabet.R;
import com.melvolio.bnalphabet.colorBook.Adapter.Pencil;
import com.melvolio.bnalphabet.colorBook.Adapter.PencilAdapter;
import com.melvolio.bnalphabet.colorBook.Utils.AsynImageLoader;
import com.melvolio.bnalphabet.colorBook.Utils.RecyclerItemClickListner;
import com.melvolio.bnalphabet.colorBook.Utils.YesNoListner;
import com.ui.AdUtils;
import com.ui.Util;
import com.utilitties.Constants;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

import uk.co.senab.photoview.ColourImageView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PaintActivity extends AppCompatActivity implements View.OnClickListener, RecyclerItemClickListner {

    private ColourImageView colourImageView;
    /**
     * Request code for the storage permission, matched again in onRequestPermissionsResult; it is
     * not the permission itself.
     */
    public int WRITE_EXTERNAL_STORAGE = 4;
    private View saveButton, priviousButton, forwordButton, zoomButton, closeButton;
    private PhotoViewAttacher mAttacher;
    /**
     * Drawing restored from saved state; when set, onLoadingComplete shows it in place of the
     * clean asset.
     */
    private Bitmap cachedBitmap;
    private RecyclerView colorRecyclerView;
    private List<Pencil> pencilList;
    private PencilAdapter pencilAdapter;
    private AdView mAdView;


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Only assigns when the bundle holds a bitmap, so a restore without a saved drawing leaves
        // the field null and the asset is loaded fresh.
        if (savedInstanceState.getParcelable("bitmap") != null) {
            cachedBitmap = savedInstanceState.getParcelable("bitmap");
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A copy, because onDestroy recycles the view's bitmap before the new activity reads it.
        if (colourImageView.getDrawable() instanceof BitmapDrawable)
            outState.putParcelable("bitmap", ((BitmapDrawable) colourImageView.getDrawable()).getBitmap().copy(Bitmap.Config.ARGB_8888, false));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paint);

        String assetName = getIntent().getStringExtra("assetName");
        // Without an asset name, onCreate stops here: views stay unbound, no listeners are set and
        // no image is loaded.
        if (assetName == null) return;

        colourImageView = (ColourImageView) findViewById(R.id.colroImageView);
        colourImageView.setModel(ColourImageView.Model.FILLCOLOR);
        colourImageView.setColor(Color.parseColor("#ff2a2a"));

        saveButton = findViewById(R.id.save_button);
        priviousButton = findViewById(R.id.previousButton);
        forwordButton = findViewById(R.id.forwordButton);
        zoomButton = findViewById(R.id.zoom_button);
        closeButton = findViewById(R.id.close_button);
        colorRecyclerView = findViewById(R.id.colorRecyclerView);

        View buttonLayout = findViewById(R.id.button_layout);
        // Posted, so the slide runs after layout has given the view its width.
        buttonLayout.post(() -> slideRightToLeft(buttonLayout));

        saveButton.setOnClickListener(this);
        priviousButton.setOnClickListener(this);
        forwordButton.setOnClickListener(this);
        zoomButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        pencilList = getPencilList();
        // The first entry of the JSON list is marked as selected. The starting colour is set
        // separately, just above.
        if (pencilList.size() > 0) {
            pencilList.get(0).setSelected(true);
        }
        pencilAdapter = new PencilAdapter(this, pencilList, this);
        colorRecyclerView.setHasFixedSize(true);
        colorRecyclerView.setAdapter(pencilAdapter);

        //ADVERTISEMENT
        loadAds();

        loadLargeImage(assetName);
    }

    /**
     * Parses the pencil JSON array from assets with Gson; the order of the array is the order of
     * the palette.
     */
    public List<Pencil> getPencilList() {
        String jsonString = Util.getJsonFromAssets(getApplicationContext(), "drawing/pencil/pencil_list.json");
        Type type = new TypeToken<List<Pencil>>() {
        }.getType();
        return new Gson().fromJson(jsonString, type);
    }

    private void loadLargeImage(String assetName) {

        AsynImageLoader.showLagreImageAsynWithNoCacheOpen(colourImageView, "assets://" + assetName, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // Shows the cause's message when there is one, otherwise the failure type, and
                // then closes the screen, since there is nothing to colour.
                Toast.makeText(PaintActivity.this, failReason.getCause() != null ? failReason.getCause().getMessage() : failReason.getType().toString(), Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                // mAttacher exists only after this callback, so the zoom button does nothing until
                // the image has loaded.
                mAttacher = new PhotoViewAttacher(colourImageView, bitmap);
                // Zoom starts off so touches fill colour; the zoom button toggles it.
                mAttacher.setZoomable(false);
                if (cachedBitmap != null) {
                    colourImageView.setImageBT(cachedBitmap);
                } else {
                    // Decodes the same asset again as the drawing surface's bitmap. A failure here
                    // is only printed, and the view keeps whatever the loader displayed.
                    try (InputStream inputStream = getAssets().open(assetName)) {
                        colourImageView.setImageBT(BitmapFactory.decodeStream(inputStream));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                Toast.makeText(PaintActivity.this, "Cancled", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    private void openSaveImage(int number) {

        try {
            String targetPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + number + ".png";
            if (!new File(targetPath).exists())
                throw new Exception("open image failed");
            colourImageView.setImageBT(BitmapFactory.decodeFile(targetPath));
            Toast.makeText(this, "OpenSuccess", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this, "OpenFailed : " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Animates the view to minus its width and, with one reverse repeat, back to zero over 2000 ms
     * in total; e.g. a 300 px wide layout slides to -300 and returns.
     */
    public void slideRightToLeft(View view) {
        ObjectAnimator translateX = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -view.getWidth());
        translateX.setDuration(1000);
        translateX.setRepeatCount(1);
        translateX.setRepeatMode(ObjectAnimator.REVERSE);
        translateX.start();
    }

    @Override
    public void onClick(View view) {

        if (view == priviousButton) {
            colourImageView.undo();
        } else if (view == forwordButton) {
            colourImageView.redo();
        } else if (view == closeButton) {
            // Offers a save only if something has been coloured. "Yes" goes to the permission
            // check and save, "No" closes without saving.
            if (colourImageView.isImageColored()) {
                showDialog("Do you want to save this Image", "Yes", "No", new YesNoListner() {
                    @Override
                    public void yes() {
                        checkStoragePermission();
                    }

                    @Override
                    public void no() {
                        closeActivity();
                    }
                });
            } else closeActivity();
        } else if (view == zoomButton && mAttacher != null) {
            if (!mAttacher.canZoom()) {
                Toast.makeText(this, "Zoom enabled", Toast.LENGTH_SHORT).show();
                initialZoom();
            } else
                Toast.makeText(this, "Zoom disabled", Toast.LENGTH_SHORT).show();
            // Flips the state after the toast, so the message describes the new state. When
            // turning zoom on, initialZoom has already scaled to medium around the centre.
            mAttacher.setZoomable(!mAttacher.canZoom());
        } else if (view == saveButton) {
            showDialog("Save This Image", "Yes", "No", new YesNoListner() {
                @Override
                public void yes() {
                    checkStoragePermission();
                }

                @Override
                public void no() {

                }
            });
        }
    }

    private void checkStoragePermission() {
        // With permission already granted, the save starts at once. Otherwise the save resumes in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            saveImage();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE);
        }
    }

    private void saveImage() {
        // Disabled before the thread starts, which blocks a second concurrent save; onDestroy also
        // reads this flag before recycling bitmaps.
        saveButton.setEnabled(false);
        new Thread(() -> {
            try {
                // Writing to storage runs off the main thread. UI work comes back through
                // runOnUiThread, both here and in showUIMessage.
                colourImageView.saveMediaToStorage(Constants.ROOT);
                runOnUiThread(() -> {
                    saveButton.setEnabled(true);
                    Toast.makeText(this, "Image Saved", Toast.LENGTH_SHORT).show();
                    // A successful save also leaves the screen.
                    closeActivity();
                });
            } catch (IOException e) {
                e.printStackTrace();
                // On failure the button is re-enabled and the activity stays open, so the user can
                // try again.
                showUIMessage("Failed to Save Image");
                Log.e("SaVE_ERR", "saveImage: " + e.getMessage());
            }

        }).start();
    }

    private void initialZoom() {
        // The centre of the view in its parent's coordinates, using integer halves; e.g. x=0,
        // width 1080, height 1920 gives the focus point (540, 960).
        float x = colourImageView.getX() + colourImageView.getWidth() / 2;
        float y = colourImageView.getY() + colourImageView.getHeight() / 2;
        mAttacher.setScale(mAttacher.getMediumScale(), x, y, true);
    }

    /**
     * Re-enables the save button along with the toast, because it is called from the save thread
     * after a failed write.
     */
    private void showUIMessage(String message) {
        runOnUiThread(() -> {
            saveButton.setEnabled(true);
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void itemClick(int position) {
        // Selection is decided by reference, so exactly one pencil ends up selected even if two
        // share a colour code.
        Pencil selected = pencilList.get(position);
        for (Pencil pencil : pencilList) {
            pencil.setSelected(selected == pencil);
        }
        // Color.parseColor throws IllegalArgumentException on a code it cannot parse, such as a
        // string without a leading '#'.
        colourImageView.setColor(Color.parseColor(pencilList.get(position).getColorCode()));
        pencilAdapter.setData(pencilList);
        // Rebinds every row so the old selection mark is cleared along with the new one being
        // drawn.
        pencilAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy. The view's bitmaps are recycled, so nothing may draw it
        // afterwards; not while a save thread still reads them (the save button is disabled then).
        if (saveButton.isEnabled()) colourImageView.onRecycleBitmaps();
    }

    private void loadAds() {

        mAdView = findViewById(R.id.adView);
        final AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mAdView.loadAd(adRequest);

        // The banner stays hidden until onAdLoaded makes it visible; on a failed load it stays
        // gone.
        mAdView.setVisibility(View.GONE);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
                Log.e("ADDDDDD", "AD LOAD");
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                mAdView.setVisibility(View.GONE);
                Log.e("ADDDDDD", "AD LOAD Failed");
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }


    /**
     * Either button runs its callback and then dismisses the dialog. Cancelling the dialog by back
     * or an outside tap calls neither callback.
     */
    private void showDialog(String msg, String yes, String no, final YesNoListner yesNoListner) {
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        yesNoListner.yes();
                        dialog.dismiss();
                    }
                }).setNegativeButton(no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                yesNoListner.no();
                dialog.dismiss();
            }
        }).show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, including the return from a permission prompt or the save
        // dialog.
        AdUtils.adLoadMethod(this);

    }

    @Override
    public void onBackPressed() {
        Log.e("ADD__", "no: " + Constants.PAINT_AD_COUNTER);
        // Same flow as the close button: a coloured picture prompts for a save, an untouched one
        // just closes.
        if (colourImageView.isImageColored()) {
            showDialog("Do you want to save this Image", "Yes", "No", new YesNoListner() {
                @Override
                public void yes() {
                    checkStoragePermission();
                }

                @Override
                public void no() {
                    closeActivity();
                }
            });
        } else closeActivity();
    }

    /**
     * PAINT_AD_COUNTER is static, so the count is shared across every paint session in the
     * process.
     */
    private void closeActivity() {
        AdUtils.backPressedAddShowMethodForPaintActivity();
        Constants.PAINT_AD_COUNTER = Constants.PAINT_AD_COUNTER + 1;
        // Calls the framework's back handling directly, skipping this class's onBackPressed
        // override so the save prompt does not appear again.
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == WRITE_EXTERNAL_STORAGE) {
            // An empty result array, as from an interrupted request, counts as a denial; the
            // screen stays open without saving.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImage();
            } else {
                Toast.makeText(this, "Please Enable Storage Permission", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
