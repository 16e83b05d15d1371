/*
 * Shows eight category tiles and, on a tap, prepares an EnvironmentDetailActivity launch for that
 * category, fetching its content first when needed. A tap stores the category in fileSuffix, the
 * intent field and the shared Constants fields, plays a zoom animation, then passes the storage
 * permission check into fileDownloadMechanism, which later reads those fields, sometimes from
 * download callbacks. If the category's image or Mp3 folder is missing, two packs download one
 * after the other before the detail screen starts; otherwise addShowDialog takes over. Five tiles
 * depend on purchase flags read from preferences.
 */
package com.melvolio.bnalphabet.environment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.coin.Coin;
import com.welroVo.PurchaseActivity;
import com.melvolio.bnalphabet.R;
import com.ui.GoogleAdLogic;
import com.ui.Util;
import com.utilitties.Constants;

import java.io.File;

public class EnvironmentMenusActivity extends Activity {
    /**
     * Tiles in order: animals, birds, insects, fruits, vegetables, water animals, colors,
     * vehicles.
     */
    ImageView iv1, iv2, iv3, iv4, iv5, iv6, iv7, iv8;
    LinearLayout rv1;
    /**
     * intent is the pending detail-screen launch from the last tap; transformIntent is the copy
     * addShowDialog keeps for its button handlers.
     */
    Intent intent, transformIntent;
    Context context;
    /**
     * Used as the permission request code; onRequestPermissionsResult compares against it.
     */
    public int WRITE_EXTERNAL_STORAGE = 4;
    /**
     * Category key from the last tap, used both as the folder name under the storage root and as
     * the download pack name.
     */
    String fileSuffix = "";
    /**
     * Unlock flags for the five paid categories, reloaded in onCreate and again in every onResume.
     */
    boolean isWaterAnimalPurchased, isVegetablePurchased, isFruitsPurchased, isColorsPurchased, isVehiclesPurchased;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The English build and the Bangla build use separate layouts; the same view ids are
        // looked up in both.
        if (Constants.IS_ENGLISH_VERSION) {
            setContentView(R.layout.activity_learn_animal_en);
        } else {
            setContentView(R.layout.activity_learn_animal);
        }

        context = this;
        getAllPreferenceData();
        Constants.MAIN_ACTIVITY_DOWNLOAD_REQUEST = false;

        rv1 = findViewById(R.id.rv1);
        iv1 = findViewById(R.id.iv1);
        iv2 = findViewById(R.id.iv2);
        iv3 = findViewById(R.id.iv3);
        iv4 = findViewById(R.id.iv4);
        iv5 = findViewById(R.id.iv5);
        iv6 = findViewById(R.id.iv6);
        iv7 = findViewById(R.id.iv7);
        iv8 = findViewById(R.id.iv8);

        rv1.setBackgroundResource(R.drawable.animal_background);
        iv1.setImageResource(R.drawable.ic_animal);
        iv2.setImageResource(R.drawable.ic_birds);
        iv3.setImageResource(R.drawable.ic_insects);
        iv4.setImageResource(R.drawable.ic_fruits);
        iv5.setImageResource(R.drawable.ic_vegetable);
        iv7.setImageResource(R.drawable.ic_colors);
        iv8.setImageResource(R.drawable.ic_vehicles);

        // Locked-tile rule, repeated for iv5, iv6, iv7 and iv8: purchased opens directly; not
        // purchased with no reward video loaded goes to the purchase screen; otherwise the launch
        // intent is prepared and handed to the reward video.
        iv4.setOnClickListener(view -> {
            if (isFruitsPurchased) {
                setIntent("fruits", Constants.IS_ENGLISH_VERSION ? "Almond" : "কাঠবাদাম", iv4);
            } else if (!Constants.ADMOBS_REWARD_VIDEO_ADD_LOADED) {
                // Item positions 0 to 4 stand for fruits, vegetables, water animals, colors and
                // vehicles, in the order these handlers pass them.
                gotoPurchaseActivity(0);
            } else {
                setIntent("fruits", Constants.IS_ENGLISH_VERSION ? "Almond" : "কাঠবাদাম", iv4);
                // setIntent has already started the permission and download path by this point, so
                // the reward video is shown in addition to that path, not in place of it.
                GoogleAdLogic.displayGoogleRewardVideoAdd(this, intent);
            }
        });
        iv5.setOnClickListener(view -> {
            if (isVegetablePurchased) {
                setIntent("vegetables", Constants.IS_ENGLISH_VERSION ? "Bitter Gourd" : "করলা", iv5);
            } else if (!Constants.ADMOBS_REWARD_VIDEO_ADD_LOADED) {
                gotoPurchaseActivity(1);
            } else {
                setIntent("vegetables", Constants.IS_ENGLISH_VERSION ? "Bitter Gourd" : "করলা", iv5);
                GoogleAdLogic.displayGoogleRewardVideoAdd(this, intent);
            }
        });

        iv6.setOnClickListener(view -> {
            if (isWaterAnimalPurchased) {
                setIntent("waterAnimals", Constants.IS_ENGLISH_VERSION ? "Coral" : "প্রবাল", iv6);
            } else if (!Constants.ADMOBS_REWARD_VIDEO_ADD_LOADED) {
                gotoPurchaseActivity(2);
            } else {
                setIntent("waterAnimals", Constants.IS_ENGLISH_VERSION ? "Coral" : "প্রবাল", iv6);
                GoogleAdLogic.displayGoogleRewardVideoAdd(this, intent);
            }
        });

        // Insects are always free; these steps match setIntent, written inline.
        iv3.setOnClickListener(view -> {
            intent = new Intent(EnvironmentMenusActivity.this, EnvironmentDetailActivity.class);
            fileSuffix = "insects";
            Constants.ENVIRONMENT_ACTIVITY_NAME = "insects";
            Constants.ENVIRONMENT_FIRST_ITEM_NAME = Constants.IS_ENGLISH_VERSION ? "Ant" : "পিঁপড়া";
            animation(iv3);
            fileDownloadPermission();
        });
        // Birds and animals are also always free and go straight through setIntent.
        iv2.setOnClickListener(view -> setIntent("birds", Constants.IS_ENGLISH_VERSION ? "Adjutant" : "হাড়গিলা", iv2));
        iv1.setOnClickListener(view -> setIntent("animals", Constants.IS_ENGLISH_VERSION ? "Anteater" : "পিঁপড়াভূক", iv1));
        iv7.setOnClickListener(view -> {
            if (isColorsPurchased) {
                setIntent("colors", Constants.IS_ENGLISH_VERSION ? "Red" : "লাল", iv7);
            } else if (!Constants.ADMOBS_REWARD_VIDEO_ADD_LOADED) {
                gotoPurchaseActivity(3);
            } else {
                setIntent("colors", Constants.IS_ENGLISH_VERSION ? "Red" : "লাল", iv7);
                GoogleAdLogic.displayGoogleRewardVideoAdd(this, intent);
            }
        });
        iv8.setOnClickListener(view -> {
            if (isVehiclesPurchased) {
                setIntent("vehicles", Constants.IS_ENGLISH_VERSION ? "Air Balloon" : "বেলুন", iv8);
            } else if (!Constants.ADMOBS_REWARD_VIDEO_ADD_LOADED) {
                gotoPurchaseActivity(4);
            } else {
                setIntent("vehicles", Constants.IS_ENGLISH_VERSION ? "Air Balloon" : "বেলুন", iv8);
                GoogleAdLogic.displayGoogleRewardVideoAdd(this, intent);
            }
        });
    }

    private void gotoPurchaseActivity(int itemPosition) {
        // Only the item position is passed; the purchase screen result is picked up later, when
        // onResume rereads the flags.
        Intent intent = new Intent(this, PurchaseActivity.class);
        intent.putExtra("itemPosition", itemPosition);
        startActivity(intent);
    }

    /**
     * The fields must be set before fileDownloadPermission, because fileDownloadMechanism builds
     * folder paths from fileSuffix and launches the intent field rather than taking parameters.
     */
    private void setIntent(String fileSuffix, String itemName, ImageView view) {
        intent = new Intent(EnvironmentMenusActivity.this, EnvironmentDetailActivity.class);
        this.fileSuffix = fileSuffix;
        Constants.ENVIRONMENT_ACTIVITY_NAME = fileSuffix;
        Constants.ENVIRONMENT_FIRST_ITEM_NAME = itemName;
        animation(view);
        fileDownloadPermission();
    }

    /**
     * A missing key reads as whatever Util.getBoolean returns for it; each flag maps to one paid
     * tile.
     */
    private void getAllPreferenceData() {
        isWaterAnimalPurchased = Util.getBoolean(this, "bangla_alphabet_environment_water_animal");
        isVegetablePurchased = Util.getBoolean(this, "bangla_alphabet_environment_vegetable");
        isFruitsPurchased = Util.getBoolean(this, "bangla_alphabet_environment_fruits");
        isColorsPurchased = Util.getBoolean(this, "bangla_alphabet_environment_colors");
        isVehiclesPurchased = Util.getBoolean(this, "bangla_alphabet_environment_vehicle");
    }

    /**
     * Plays the zoom animation once over 500 ms with linear timing. It does not delay what
     * follows, so the permission request or download starts while the animation runs.
     */
    public void animation(ImageView iv) {
        Coin.setCoin(0);
        Animation an = AnimationUtils.loadAnimation(this, R.anim.zooming);
        an.setInterpolator(new LinearInterpolator());
        an.setRepeatCount(0);
        an.setDuration(500);
        iv.startAnimation(an);
    }

    public static void startIntentAfterReward() {
    }

    /**
     * With the permission already granted, the download check runs at once. Otherwise it waits for
     * onRequestPermissionsResult, matched by request code 4.
     */
    public void fileDownloadPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            fileDownloadMechanism();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    WRITE_EXTERNAL_STORAGE);
        }
    }

    public void fileDownloadMechanism() {
        // Asks the media scanner to scan the storage root before checking for the category
        // folders.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + Constants.getRoot())));

        // For example, Bangla with fileSuffix "fruits" checks root/bnAlphabate/fruits and
        // root/bnAlphabate/fruitsMp3; English uses enAlphabate instead.
        File filesDir, file2;
        if (Constants.IS_ENGLISH_VERSION) {
            filesDir = new File(Constants.getRoot() + "/enAlphabate/" + fileSuffix);
            file2 = new File(Constants.getRoot() + "/enAlphabate/" + fileSuffix + "Mp3");
        } else {
            filesDir = new File(Constants.getRoot() + "/bnAlphabate/" + fileSuffix);
            file2 = new File(Constants.getRoot() + "/bnAlphabate/" + fileSuffix + "Mp3");
        }

        // If either folder is missing, both packs are downloaded again, not just the missing one.
        if (!filesDir.isDirectory() || !file2.isDirectory()) {
            // Needs more than 20 MB free. Exactly 20.0 MB fails and shows memoryAlert instead.
            if (megabytesAvailable() > 20) {
                // The Mp3 download starts inside the first pack's completion handler, so the two
                // run in sequence. The detail screen opens only after the second handler fires,
                // using the intent field as it stands at that moment.
                Util.downloadLogoPack(fileSuffix, context, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {

                        Util.downloadLogoPack(fileSuffix + "Mp3", context, new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                if (Constants.IS_ENGLISH_VERSION) {
                                    Toast.makeText(context, "Downloaded", Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(context, "ডাউনলোড সম্পন্ন হয়েছে", Toast.LENGTH_LONG).show();
                                }
                                check_time(intent);
                                super.handleMessage(msg);
                            }
                        });
                        super.handleMessage(msg);
                    }
                });
            } else {
                memoryAlert();
            }
        } else {
            // Both folders are already present, so nothing is downloaded and addShowDialog handles
            // the launch.
            addShowDialog(intent);
        }
    }

    public void fileDownloadMechanism(boolean isAddnew) {
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + Constants.getRoot())));

        File filesDir;
        filesDir = new File(Constants.getRoot() + "/bnAlphabate/" + fileSuffix);

        if (!filesDir.isDirectory()) {

            if (megabytesAvailable() > 20) {
                Util.downloadLogoPack(fileSuffix, context, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        Toast.makeText(context, "ডাউনলোড সম্পন্ন হয়েছে", Toast.LENGTH_LONG).show();
                        super.handleMessage(msg);
                    }
                });
            } else {
                memoryAlert();
            }
        } else {
            check_time_afterDownload(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        // Only one permission was requested, so only the first result is checked. A denial or an
        // empty result does nothing, and the tap has no further effect.
        if (requestCode == WRITE_EXTERNAL_STORAGE) {
            if (grantResults.length > 0
                    && grantResults[0]
                    == PackageManager.PERMISSION_GRANTED) {
                fileDownloadMechanism();
            }
        }
    }

    // Free space on the storage root in megabytes
    public float megabytesAvailable() {
        // Example: 4096-byte blocks with 5120 available give 20,971,520 bytes, divided by
        // 1,048,576 gives 20.0 MB.
        StatFs stat = new StatFs(Constants.getRoot().getPath());
        return stat.getBlockSizeLong() * stat.getAvailableBlocksLong() / 1048576f;
    }

    /**
     * Disables every tile before leaving so a second tap cannot start another launch. onRestart
     * enables them again when the user returns.
     */
    void check_time(Intent intent) {
        controlViewItems(false);
        startActivity(intent);
    }

    /**
     * Does the same as check_time; it is the route used when no download was needed.
     */
    void check_time_afterDownload(Intent intent) {
        controlViewItems(false);
        startActivity(intent);

    }

    /**
     * Sets all eight tiles alike; there is no per-tile enable state.
     */
    private void controlViewItems(boolean isEnable) {
        iv1.setEnabled(isEnable);
        iv2.setEnabled(isEnable);
        iv3.setEnabled(isEnable);
        iv4.setEnabled(isEnable);
        iv5.setEnabled(isEnable);
        iv6.setEnabled(isEnable);
        iv7.setEnabled(isEnable);
        iv8.setEnabled(isEnable);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the user comes back from the detail or purchase screen, undoing the disable
        // done at launch.
        controlViewItems(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereading the flags here means a purchase made in PurchaseActivity unlocks its tile as
        // soon as this screen is visible again. The icons are then switched to match the flags.
        getAllPreferenceData();
        changeFreeAndPurchaseIcon(iv6, R.drawable.ic_water_animals, R.drawable.ic_water_animals_lock, isWaterAnimalPurchased);
        changeFreeAndPurchaseIcon(iv5, R.drawable.ic_vegetable, R.drawable.ic_vegetabe_lock, isVegetablePurchased);
        changeFreeAndPurchaseIcon(iv4, R.drawable.ic_fruits, R.drawable.ic_fruit_lock, isFruitsPurchased);
        changeFreeAndPurchaseIcon(iv7, R.drawable.ic_colors, R.drawable.ic_color_lock, isColorsPurchased);
        changeFreeAndPurchaseIcon(iv8, R.drawable.ic_vehicles, R.drawable.ic_vehicle_lock, isVehiclesPurchased);
        // Requests a reward video on every resume. The locked tiles offer a video only while
        // Constants.ADMOBS_REWARD_VIDEO_ADD_LOADED is true.
        GoogleAdLogic.initialRewardVideoAdd(this);
    }

    // Free And Purchased Condition Setup
    void changeFreeAndPurchaseIcon(ImageView imageView, int resource1, int resource2, boolean isPurchased) {
        // resource1 is the unlocked icon and resource2 the lock icon. Only the five paid tiles
        // pass through here.
        if (isPurchased) {
            imageView.setImageResource(resource1);
        } else {
            imageView.setImageResource(resource2);
        }
    }

    public void memoryAlert() {
        // Has only an Ok button that closes the alert; the tap ends here and nothing is launched.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Your Memory Space too short!");
        alert.setPositiveButton("Ok", (dialog, whichButton) -> dialog.dismiss());
        alert.show();
    }

    public void addShowDialog(Intent transformIntent) {
        this.transformIntent = transformIntent;
        // Builds a dialog with three choices: spend a point, watch a video, or later.
        Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.layout_video_add_dialog);

        TextView buttonPoint = dialog.findViewById(R.id.buttonPoint);
        TextView buttonWatchVideo = dialog.findViewById(R.id.buttonWatchVideo);
        TextView buttonLater = dialog.findViewById(R.id.buttonLater);

        // The video choice is hidden when there is no network or no reward video is loaded.
        if (!Util.isNetworkAvailable(this) || !Constants.ADMOBS_REWARD_VIDEO_ADD_LOADED) {
            buttonWatchVideo.setVisibility(View.GONE);
        }

        // The point choice is hidden when fewer than one coin is stored, so a shown button always
        // has at least one coin to spend.
        if (Util.getCoin(this) < 1) {
            buttonPoint.setVisibility(View.GONE);
        }

        // Reads the stored coin count, saves it minus one, then closes the dialog and launches.
        // For example, 3 coins become 2.
        buttonPoint.setOnClickListener(v -> {
            Constants.COIN = Util.getCoin(this);
            Util.putCoin(EnvironmentMenusActivity.this, Constants.COIN - 1);
            dialog.dismiss();
            check_time_afterDownload(transformIntent);
        });

        // Passes the launch intent to the ad logic instead of starting it here.
        buttonWatchVideo.setOnClickListener(v -> {
            dialog.dismiss();
            GoogleAdLogic.displayGoogleRewardVideoAdd(EnvironmentMenusActivity.this, transformIntent);
        });

        buttonLater.setOnClickListener(v -> dialog.dismiss());
        Constants.COIN = Util.getCoin(this);
        Util.putCoin(EnvironmentMenusActivity.this, Constants.COIN - 1);
        check_time_afterDownload(transformIntent);
    }
}
