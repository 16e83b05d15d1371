/*
 * Binds the shape_item_design_landscape layout, a ConstraintLayout root with a text view, an image
 * and an inner ConstraintLayout, into one typed object. inflate inflates without attaching, adds
 * the root to parent on request and passes it to bind; bind looks up each child by id in field
 * order and throws a NullPointerException naming the first id it cannot find.
 */
package com.melvolio.bnalphabet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvolio.bnalphabet.R;

public final class ShapeItemDesignLandscapeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView shapeImage;

  @NonNull
  public final ConstraintLayout shapeImageLayout;

  private ShapeItemDesignLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryName, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView shapeImage, @NonNull ConstraintLayout shapeImageLayout) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.rootLayout = rootLayout;
    this.shapeImage = shapeImage;
    this.shapeImageLayout = shapeImageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeItemDesignLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeItemDesignLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the explicit addView below is the only
    // attachment, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.shape_item_design_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeItemDesignLandscapeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, the exception names the exact view
      // that was absent; for example a missing shapeImage_layout is reported by that name even
      // though the two earlier lookups succeeded.
      id = R.id.categoryName;
      TextView categoryName = rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      // rootLayout is not looked up: it is the root view itself, cast, so rootLayout and getRoot()
      // refer to the same object and it cannot be missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.shapeImage;
      ImageView shapeImage = rootView.findViewById(id);
      if (shapeImage == null) {
        break missingId;
      }

      id = R.id.shapeImage_layout;
      ConstraintLayout shapeImageLayout = rootView.findViewById(id);
      if (shapeImageLayout == null) {
        break missingId;
      }

      return new ShapeItemDesignLandscapeBinding((ConstraintLayout) rootView, categoryName,
          rootLayout, shapeImage, shapeImageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
