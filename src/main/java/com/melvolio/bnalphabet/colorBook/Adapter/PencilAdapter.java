/*
 * Shows Pencil items in a RecyclerView, one color_pencil_layout row each. A bind loads the pencil
 * image from the app's assets by its image path and sets the row's horizontal scale from the
 * pencil's selection flag. A click only passes the row position to the RecyclerItemClickListner,
 * so the caller has to update isSelected on the pencils and rebind for the scale to change.
 * setData swaps the list reference, which getItemCount and later binds then read.
 */
package com.melvolio.bnalphabet.colorBook.Adapter;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvolio.bnalphabet.R;
import com.melvolio.bnalphabet.colorBook.Utils.RecyclerItemClickListner;

import java.io.InputStream;
import java.util.List;

public class PencilAdapter extends RecyclerView.Adapter<PencilAdapter.ViewHolder> {
    private Context context;
    private List<Pencil> pencils;
    private RecyclerItemClickListner itemClickListner;

    public PencilAdapter(Context context, List<Pencil> pencils, RecyclerItemClickListner itemClickListner) {
        this.context = context;
        this.pencils = pencils;
        this.itemClickListner = itemClickListner;
    }

    public void setData(List<Pencil> pencils) {
        this.pencils = pencils;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.color_pencil_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A zero-duration animator sets scaleX at once: 1.1 for the selected pencil, 0.7 for every
        // other. Both branches are needed because holders are reused, so a view bound earlier to
        // the selected pencil would otherwise stay wide.
        if (pencils.get(position).isSelected()) {
            ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(holder.pencil_layout, PropertyValuesHolder.ofFloat("scaleX", 1.1f));
            scaleAnimator.setDuration(0);
            scaleAnimator.start();
        } else {
            ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(holder.pencil_layout, PropertyValuesHolder.ofFloat("scaleX", 0.7f));
            scaleAnimator.setDuration(0);
            scaleAnimator.start();
        }

        // Try-with-resources closes the asset stream. If the path cannot be opened, the exception
        // is printed and the ImageView keeps the image it had from an earlier bind.
        try (InputStream inputStream = context.getAssets().open(pencils.get(position).getImagePath())) {
            holder.ivpencil.setImageBitmap(BitmapFactory.decodeStream(inputStream));
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.pencil_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time, which the listener uses as an index
                // into its own pencil list.
                itemClickListner.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return pencils.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivpencil;
        LinearLayout pencil_layout;

        public ViewHolder(View view) {
            super(view);
            pencil_layout = view.findViewById(R.id.pencil_layout);
            ivpencil = view.findViewById(R.id.ivpencil);
        }

    }


}
