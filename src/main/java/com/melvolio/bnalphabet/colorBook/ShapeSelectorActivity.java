/*
 * Lists the image paths handed over by ShapeCategoryActivity under "images" and opens
 * PaintActivity for the tapped one. The path is passed on unchanged as "assetName", and
 * PaintActivity adds the assets prefix itself.
 */
package com.melvolio.bnalphabet.colorBook;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melvolio.bnalphabet.R;
import com.melvolio.bnalphabet.colorBook.Adapter.ShapeSelectorAdapter;
import com.melvolio.bnalphabet.colorBook.Utils.ImageLoaderUtil;
import com.melvolio.bnalphabet.colorBook.Utils.RecyclerItemClickListner;

import java.util.ArrayList;
import java.util.List;

public class ShapeSelectorActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private List<String> shapeList;
    private ShapeSelectorAdapter shapeSelectorAdapter;
    private RelativeLayout rootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shape_selector);
        rootLayout = findViewById(R.id.rootLayout);
        recyclerView = findViewById(R.id.shapeListRecyclerView);
        rootLayout.setBackground(ImageLoaderUtil.getAssetImage(this,"app_background.png"));
        shapeList = getIntent().getStringArrayListExtra("images");
        // getStringArrayListExtra already returns an ArrayList, so this cast matches the type the
        // adapter takes.
        shapeSelectorAdapter = new ShapeSelectorAdapter(this, (ArrayList<String>) shapeList, new RecyclerItemClickListner() {
            @Override
            public void itemClick(int position) {

                        Intent intent = new Intent(ShapeSelectorActivity.this,PaintActivity.class);
                        intent.putExtra("assetName",shapeList.get(position));
                        // Started without a request code, so nothing is returned here when
                        // painting ends.
                        startActivity(intent);
                    }
                }
        );

        recyclerView.setAdapter(shapeSelectorAdapter);
    }

}
