/*
 * Shows the colouring categories from an asset JSON file in a horizontal carousel and opens the
 * shape list for the one that is tapped. The category list and the last tapped position are
 * static, so they survive across instances within the process. A return from the shape list or a
 * new instance scrolls back to that category.
 */
package com.melvolio.bnalphabet.colorBook;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvolio.bnalphabet.R;
import com.melvolio.bnalphabet.colorBook.Adapter.ShapeCategoryAdapter;
import com.melvolio.bnalphabet.colorBook.Model.ShapeCategoryModel;
import com.melvolio.bnalphabet.colorBook.Utils.ImageLoaderUtil;
import com.melvolio.bnalphabet.colorBook.Utils.RecyclerItemClickListner;
import com.ui.AdUtils;
import com.ui.Util;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ShapeCategoryActivity extends AppCompatActivity  {
    private LinearLayout rootLayout;
    private DiscreteScrollView scrollView;
    private ShapeCategoryAdapter shapeCategoryAdapter;
    /**
     * Last tapped category, shared across instances; it is read in onCreate and onActivityResult
     * to restore the carousel position.
     */
    private static int scrollViewPosition;
    private static List<ShapeCategoryModel> shapeCategoryModels;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shape_category);
        rootLayout = findViewById(R.id.rootLayout);
        scrollView = findViewById(R.id.item_picker);
        rootLayout.setBackground(ImageLoaderUtil.getAssetImage(this,"app_background.png"));

        // The JSON is parsed only once per process; later instances reuse the cached list.
        if(shapeCategoryModels == null)
        shapeCategoryModels = getData();

        shapeCategoryAdapter=new ShapeCategoryAdapter(this, shapeCategoryModels, new RecyclerItemClickListner() {
            @Override
            public void itemClick(int position) {
                scrollViewPosition =position;
                Intent intent = new Intent(ShapeCategoryActivity.this,ShapeSelectorActivity.class);
                // Passes full asset paths rather than the model, because ShapeSelectorActivity
                // only needs strings to show and forward.
                intent.putStringArrayListExtra("images",images(shapeCategoryModels.get(position)));
                startActivityForResult(intent,101);
            }
        });
        scrollView.setAdapter(shapeCategoryAdapter);
        // Jumps to the remembered category, which is 0 before any tap.
        scrollView.scrollToPosition(scrollViewPosition);
        scrollView.setOrientation(DSVOrientation.HORIZONTAL);
        scrollView.setItemTransitionTimeMillis(100);
        // The centred item is full size and its neighbours shrink to 75%, anchored at their bottom
        // centre.
        scrollView.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1.0f)
                .setMinScale(.75f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.BOTTOM)
                .build());
    }



    /**
     * Joins the category's path and each image name directly with no separator, so the path must
     * end with one; e.g. "drawing/x/" and "a.png" give "drawing/x/a.png".
     */
    private ArrayList<String> images(ShapeCategoryModel shapeCategoryModel) {
        ArrayList<String> imageArray = new ArrayList<>();
        for(ShapeCategoryModel.Images images : shapeCategoryModel.getImages()){
            imageArray.add(shapeCategoryModel.getImagePath()+images.getImage());
        }
        return imageArray;
    }

    public List<ShapeCategoryModel> getData(){
        String jsonString = Util.getJsonFromAssets(getApplicationContext(), "drawing/shape_category.json");
        Type type = new TypeToken<List<ShapeCategoryModel>>(){}.getType();
        return new Gson().fromJson(jsonString, type);
    }

    @Override
    public void onBackPressed() {
        AdUtils.backPressedAddShowMethod();
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ShapeSelectorActivity sets no result, so this branch runs whenever it finishes; only the
        // request code is checked.
        if(requestCode == 101){
            scrollView.scrollToPosition(scrollViewPosition);
        }
    }
}
