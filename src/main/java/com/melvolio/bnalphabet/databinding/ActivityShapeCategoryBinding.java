/*
 * Binds a LinearLayout root and the DiscreteScrollView item picker inside it. inflate builds
 * R.layout.activity_shape_category and then calls bind. bind looks up item_picker and throws a
 * NullPointerException naming that id if it is absent, while the root needs no lookup.
 */
package com.melvolio.bnalphabet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.bnalphabet.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public final class ActivityShapeCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DiscreteScrollView itemPicker;

  /**
   * Same object as rootView: it is the root cast to LinearLayout, so it is never null once bind
   * returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private ActivityShapeCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull DiscreteScrollView itemPicker, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.itemPicker = itemPicker;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShapeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShapeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and the attach is done by addView below.
    View root = inflater.inflate(R.layout.activity_shape_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShapeCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only id this binding checks, so it is the only name the error message can carry.
      id = R.id.item_picker;
      DiscreteScrollView itemPicker = rootView.findViewById(id);
      if (itemPicker == null) {
        break missingId;
      }

      // Taken from the root itself, with no findViewById and no null check. A root that is not a
      // LinearLayout throws ClassCastException here, before the constructor runs.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ActivityShapeCategoryBinding((LinearLayout) rootView, itemPicker, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
