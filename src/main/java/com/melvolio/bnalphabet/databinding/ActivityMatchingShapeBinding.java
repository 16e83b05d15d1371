/*
 * Holds typed references to the views of the activity_matching_shape layout: a RelativeLayout
 * root, an AdView, ten image views iv1 to iv10 and two LinearLayouts, lin1 and lin2. The inflate
 * overloads inflate the layout and pass its root to bind. bind finds each view by ID, fails on the
 * first one that is absent, and builds the instance through the private constructor.
 */
package com.melvolio.bnalphabet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.melvolio.bnalphabet.R;

public final class ActivityMatchingShapeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  /**
   * Fields and lookups run in string order of their names, so iv10 sits between iv1 and iv2, and a
   * missing iv10 is reported before a missing iv2.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv10;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView iv6;

  /**
   * Unlike the other image fields, this is an AppCompatImageView. The cast in bind requires the
   * view with ID iv7 to be that class or a subclass, so a plain ImageView there throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView iv7;

  @NonNull
  public final ImageView iv8;

  @NonNull
  public final ImageView iv9;

  /**
   * lin1 and lin2 are LinearLayout containers found by ID below the root; any other view class
   * under those IDs fails the cast in bind.
   */
  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  private ActivityMatchingShapeBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull ImageView iv1, @NonNull ImageView iv10, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull ImageView iv4, @NonNull ImageView iv5,
      @NonNull ImageView iv6, @NonNull AppCompatImageView iv7, @NonNull ImageView iv8,
      @NonNull ImageView iv9, @NonNull LinearLayout lin1, @NonNull LinearLayout lin2) {
    this.rootView = rootView;
    this.adView = adView;
    this.iv1 = iv1;
    this.iv10 = iv10;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.iv7 = iv7;
    this.iv8 = iv8;
    this.iv9 = iv9;
    this.lin1 = lin1;
    this.lin2 = lin2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchingShapeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchingShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the next step instead of by inflate; when it is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_matching_shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchingShapeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the first null result exits with that id. Example: if iv10
    // and lin2 are both missing, the break comes at iv10 and lin2 is never searched.
    missingId: {
      id = R.id.adView;
      AdView adView = (AdView) rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = (ImageView) rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv10;
      ImageView iv10 = (ImageView) rootView.findViewById(id);
      if (iv10 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = (ImageView) rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = (ImageView) rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = (ImageView) rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ImageView iv5 = (ImageView) rootView.findViewById(id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv6;
      ImageView iv6 = (ImageView) rootView.findViewById(id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.iv7;
      AppCompatImageView iv7 = (AppCompatImageView) rootView.findViewById(id);
      if (iv7 == null) {
        break missingId;
      }

      id = R.id.iv8;
      ImageView iv8 = (ImageView) rootView.findViewById(id);
      if (iv8 == null) {
        break missingId;
      }

      id = R.id.iv9;
      ImageView iv9 = (ImageView) rootView.findViewById(id);
      if (iv9 == null) {
        break missingId;
      }

      id = R.id.lin1;
      LinearLayout lin1 = (LinearLayout) rootView.findViewById(id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin2;
      LinearLayout lin2 = (LinearLayout) rootView.findViewById(id);
      if (lin2 == null) {
        break missingId;
      }

      return new ActivityMatchingShapeBinding((RelativeLayout) rootView, adView, iv1, iv10, iv2, iv3,
          iv4, iv5, iv6, iv7, iv8, iv9, lin1, lin2);
    }
    // Reached only through a break; the message carries the resource name of the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
