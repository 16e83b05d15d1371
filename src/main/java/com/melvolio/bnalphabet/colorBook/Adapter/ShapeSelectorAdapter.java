/*
 * Binds a list of asset paths to image tiles in a RecyclerView. Each bind opens the path from
 * assets, decodes it to a bitmap and sets it on the holder's shapeImage, then sets the row so that
 * a tap calls the supplied listener with that position. The list is held by reference, so the
 * caller keeps it and must notify the adapter of any change.
 */
package com.melvolio.bnalphabet.colorBook.Adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvolio.bnalphabet.R;
import com.melvolio.bnalphabet.colorBook.Utils.RecyclerItemClickListner;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Shows the pictures of one category, given as asset paths, and reports taps to the listener by
 * adapter position.
 */
public class ShapeSelectorAdapter extends RecyclerView.Adapter<ShapeSelectorAdapter.ViewHolder> {
    private Context context;
    private ArrayList<String> shapeList;
    private RecyclerItemClickListner itemClickListner;

    public ShapeSelectorAdapter(Context context, ArrayList<String> shapeList, RecyclerItemClickListner itemClickListner) {
        this.context = context;
        this.shapeList = shapeList;
        this.itemClickListner = itemClickListner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shape_list_recycler_view_item_design, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The path is opened relative to the assets root, and try-with-resources closes the stream
        // whether decoding succeeds or not.
        try (InputStream inputStream = context.getAssets().open(shapeList.get(position))) {
            holder.shapeImage.setImageBitmap(BitmapFactory.decodeStream(inputStream));
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position given to this bind to the listener supplied at construction.
                itemClickListner.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so onBindViewHolder never runs.
        return shapeList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView shapeImage;

        public ViewHolder(View view) {
            super(view);
            shapeImage = view.findViewById(R.id.shapeImage);
        }

    }
}
