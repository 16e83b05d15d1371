/*
 * Binds the color_pencil_layout view tree to two typed fields, an ImageView and a LinearLayout,
 * under a LinearLayout root. inflate builds the tree and passes it to bind, which checks ivpencil
 * and then pencil_layout. The first missing view is named in a NullPointerException; otherwise the
 * private constructor stores all three views.
 */
package com.melvolio.bnalphabet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.bnalphabet.R;

public final class ColorPencilLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivpencil;

  @NonNull
  public final LinearLayout pencilLayout;

  private ColorPencilLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivpencil,
      @NonNull LinearLayout pencilLayout) {
    this.rootView = rootView;
    this.ivpencil = ivpencil;
    this.pencilLayout = pencilLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPencilLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPencilLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below only when asked, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.color_pencil_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPencilLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivpencil;
      ImageView ivpencil = rootView.findViewById(id);
      if (ivpencil == null) {
        break missingId;
      }

      id = R.id.pencil_layout;
      LinearLayout pencilLayout = rootView.findViewById(id);
      if (pencilLayout == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout. pencilLayout is
      // whichever LinearLayout carries pencil_layout in the tree.
      return new ColorPencilLayoutBinding((LinearLayout) rootView, ivpencil, pencilLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
