/*
 * Shows shape categories as cards in a RecyclerView. Each bind loads the first image of the
 * category from the app's assets, then sets the title in English or Bangla, with a matching font,
 * according to Constants.IS_ENGLISH_VERSION. A tap plays a grow-and-shrink bounce on the card and
 * passes the position to the RecyclerItemClickListner only in onAnimationEnd. The listener is
 * therefore told about the click after the bounce, not when the tap happens.
 */
package com.melvolio.bnalphabet.colorBook.Adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melvolio.bnalphabet.R;
import com.melvolio.bnalphabet.colorBook.Model.ShapeCategoryModel;
import com.melvolio.bnalphabet.colorBook.Utils.RecyclerItemClickListner;
import com.utilitties.Constants;

import java.io.InputStream;
import java.util.List;

public class ShapeCategoryAdapter extends RecyclerView.Adapter<ShapeCategoryAdapter.ViewHolder> {

    private Context context;
    private List<ShapeCategoryModel> shapeCategoryModelList;
    private RecyclerItemClickListner itemClickListner;

    public ShapeCategoryAdapter(Context context, List<ShapeCategoryModel> shapeCategoryModelList, RecyclerItemClickListner itemClickListner) {
        this.context = context;
        this.shapeCategoryModelList = shapeCategoryModelList;
        this.itemClickListner = itemClickListner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shape_item_design_landscape, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Both fonts are loaded from assets on every bind, although each bind uses only one of
        // them, chosen by the language flag below.
        Typeface banglaTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/bangla_font.ttf");
        Typeface englishTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/permanent_marker_regular.ttf");
        // The asset path is the plain join of the category's image path and the first image's
        // name, so the image path must end with a separator, for example "shapes/" plus "star.png"
        // gives "shapes/star.png". An exception from building the path, such as an empty image
        // list, is caught by this try as well, and so is a failure to open the file.
        try (InputStream inputStream = context.getAssets().open(shapeCategoryModelList.get(position).getImagePath() + shapeCategoryModelList.get(position).getImages().get(0).getImage())) {
            holder.shapeImage.setImageBitmap(BitmapFactory.decodeStream(inputStream));
        } catch (Exception e) {
            // Logs the failure under the tag "LLLM" and leaves the card's previous image in place.
            Log.e("LLLM", e.getMessage());
            e.printStackTrace();
        }
        // Picks getTitle with the marker font for the English build, otherwise getTitle_bn with
        // the Bangla font.
        if (Constants.IS_ENGLISH_VERSION) {
            holder.categoryName.setText(shapeCategoryModelList.get(position).getTitle());
            holder.categoryName.setTypeface(englishTypeface);
        } else {
            holder.categoryName.setText(shapeCategoryModelList.get(position).getTitle_bn());
            holder.categoryName.setTypeface(banglaTypeface);
        }

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Scales the tapped view to 1.2 over 250 ms. REVERSE with one repeat then plays it
                // back to 1.0, so the whole bounce lasts about 500 ms.
                ObjectAnimator bounce = ObjectAnimator.ofPropertyValuesHolder(v,
                        PropertyValuesHolder.ofFloat("scaleX", 1.2f),
                        PropertyValuesHolder.ofFloat("scaleY", 1.2f));
                bounce.setDuration(250);
                bounce.setRepeatMode(ObjectAnimator.REVERSE);
                bounce.setRepeatCount(1);
                bounce.start();
                // The listener is added just after start(), but both run on the UI thread, so it
                // is in place before the animation can end.
                bounce.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Passes the position captured at bind time, so the click is reported
                        // about 500 ms after the tap.
                        itemClickListner.itemClick(position);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return shapeCategoryModelList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView shapeImage;
        private TextView categoryName;
        private ConstraintLayout cardView;

        public ViewHolder(View view) {
            super(view);
            shapeImage = view.findViewById(R.id.shapeImage);
            categoryName = view.findViewById(R.id.categoryName);
            // The click target is the view with id root_layout, not the whole item view.
            cardView = view.findViewById(R.id.root_layout);
        }

    }


}
