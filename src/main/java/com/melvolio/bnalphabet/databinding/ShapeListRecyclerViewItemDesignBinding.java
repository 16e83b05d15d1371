/*
 * Collects the views of the shape_list_recycler_view_item_design layout: three Guidelines, an
 * ImageView and the ConstraintLayout root. Both inflate overloads produce the root without letting
 * the inflater attach it, add it to parent only when attachToParent is true, and pass it to bind.
 * bind resolves every id-bearing child in turn and either returns a binding or throws a
 * NullPointerException carrying the resource name of the first absent id.
 */
package com.melvolio.bnalphabet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melvolio.bnalphabet.R;

public final class ShapeListRecyclerViewItemDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView shapeImage;

  @NonNull
  public final ConstraintLayout shapeImageLayout;

  private ShapeListRecyclerViewItemDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull ImageView shapeImage, @NonNull ConstraintLayout shapeImageLayout) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.shapeImage = shapeImage;
    this.shapeImageLayout = shapeImageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeListRecyclerViewItemDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeListRecyclerViewItemDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attachment is done explicitly below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.shape_list_recycler_view_item_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeListRecyclerViewItemDesignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Guidelines are checked like visible views: if any of the three is absent from the layout,
    // binding fails with its id.
    missingId: {
      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.shapeImage;
      ImageView shapeImage = rootView.findViewById(id);
      if (shapeImage == null) {
        break missingId;
      }

      // shapeImageLayout is the root itself rather than a child, so it and getRoot() return the
      // same ConstraintLayout; it needs no lookup and cannot be missing.
      ConstraintLayout shapeImageLayout = (ConstraintLayout) rootView;

      return new ShapeListRecyclerViewItemDesignBinding((ConstraintLayout) rootView, guideline1,
          guideline2, guideline3, shapeImage, shapeImageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
