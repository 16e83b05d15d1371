/*
 * Binds a RelativeLayout root and the RecyclerView of shapes inside it. inflate builds
 * R.layout.activity_shape_selector and passes the root to bind. bind casts the root first, then
 * looks up shapeListRecyclerView and throws a NullPointerException naming that id when it is
 * missing.
 */
package com.melvolio.bnalphabet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvolio.bnalphabet.R;

public final class ActivityShapeSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView shapeListRecyclerView;

  private ActivityShapeSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull RecyclerView shapeListRecyclerView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.shapeListRecyclerView = shapeListRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShapeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShapeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, and addView below attaches only when asked.
    View root = inflater.inflate(R.layout.activity_shape_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShapeSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before id is assigned, so a root of the wrong type fails with
      // ClassCastException. The break below is reached only after id is set, so the error message
      // always has an id to name.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.shapeListRecyclerView;
      RecyclerView shapeListRecyclerView = rootView.findViewById(id);
      if (shapeListRecyclerView == null) {
        break missingId;
      }

      return new ActivityShapeSelectorBinding((RelativeLayout) rootView, rootLayout, shapeListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
