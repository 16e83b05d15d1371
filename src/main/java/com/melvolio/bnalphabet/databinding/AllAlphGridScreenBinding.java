/*
 * Binds a RelativeLayout root that holds two GridViews, an ImageView and a LinearLayout. inflate
 * builds R.layout.all_alph_grid_screen and calls bind. bind looks up button2, gridView1, gridView2
 * and lin in that order and throws a NullPointerException naming the first one not found.
 */
package com.melvolio.bnalphabet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.bnalphabet.R;

public final class AllAlphGridScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed ImageView, not Button, despite its name.
   */
  @NonNull
  public final ImageView button2;

  @NonNull
  public final GridView gridView1;

  @NonNull
  public final GridView gridView2;

  @NonNull
  public final LinearLayout lin;

  private AllAlphGridScreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView button2,
      @NonNull GridView gridView1, @NonNull GridView gridView2, @NonNull LinearLayout lin) {
    this.rootView = rootView;
    this.button2 = button2;
    this.gridView1 = gridView1;
    this.gridView2 = gridView2;
    this.lin = lin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllAlphGridScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllAlphGridScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.all_alph_grid_screen, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllAlphGridScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first failed lookup ends the checks. If button2 and gridView1 are both missing, only
      // button2 is named, and gridView1 is reported once button2 exists.
      id = R.id.button2;
      ImageView button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.gridView1;
      GridView gridView1 = rootView.findViewById(id);
      if (gridView1 == null) {
        break missingId;
      }

      id = R.id.gridView2;
      GridView gridView2 = rootView.findViewById(id);
      if (gridView2 == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass, so a root that is not a RelativeLayout
      // fails with ClassCastException.
      return new AllAlphGridScreenBinding((RelativeLayout) rootView, button2, gridView1, gridView2,
          lin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
