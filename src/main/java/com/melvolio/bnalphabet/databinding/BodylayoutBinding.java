/*
 * Holds typed references to the views of the bodylayout layout: a RelativeLayout root with an
 * AdView, six CardViews, one ImageView and six TextViews. Either inflate method builds the view
 * tree from R.layout.bodylayout and hands it to bind. bind looks up every required view by ID and
 * passes them to the private constructor. The finished object does not change; callers read the
 * public fields and use getRoot() to place the tree. If a required ID is absent, bind stops at the
 * first one and throws instead of returning a partial binding.
 */
package com.melvolio.bnalphabet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.melvolio.bnalphabet.R;

public final class BodylayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final CardView ear;

  @NonNull
  public final CardView eye;

  @NonNull
  public final CardView hair;

  @NonNull
  public final ImageView main;

  @NonNull
  public final CardView nose;

  @NonNull
  public final CardView teeth;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final CardView tongue;

  /**
   * Only bind calls this, so every field holds a view already found non-null under the root.
   */
  private BodylayoutBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull CardView ear, @NonNull CardView eye, @NonNull CardView hair, @NonNull ImageView main,
      @NonNull CardView nose, @NonNull CardView teeth, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull TextView text5, @NonNull TextView text6, @NonNull CardView tongue) {
    this.rootView = rootView;
    this.adView = adView;
    this.ear = ear;
    this.eye = eye;
    this.hair = hair;
    this.main = main;
    this.nose = nose;
    this.teeth = teeth;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.tongue = tongue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root is left unattached
   * for the caller to place.
   */
  @NonNull
  public static BodylayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodylayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching. Attachment is then done by addView only when asked, so parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bodylayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodylayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the ID that was not
    // found.
    int id;
    missingId: {
      id = R.id.adView;
      // findViewById searches rootView and its descendants. A view of another type under this ID
      // fails with ClassCastException on assignment.
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.ear;
      CardView ear = rootView.findViewById(id);
      if (ear == null) {
        break missingId;
      }

      id = R.id.eye;
      CardView eye = rootView.findViewById(id);
      if (eye == null) {
        break missingId;
      }

      id = R.id.hair;
      CardView hair = rootView.findViewById(id);
      if (hair == null) {
        break missingId;
      }

      id = R.id.main;
      ImageView main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = R.id.nose;
      CardView nose = rootView.findViewById(id);
      if (nose == null) {
        break missingId;
      }

      id = R.id.teeth;
      CardView teeth = rootView.findViewById(id);
      if (teeth == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = rootView.findViewById(id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = rootView.findViewById(id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.tongue;
      CardView tongue = rootView.findViewById(id);
      if (tongue == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast requires the inflated root
      // itself to be a RelativeLayout.
      return new BodylayoutBinding((RelativeLayout) rootView, adView, ear, eye, hair, main, nose,
          teeth, text1, text2, text3, text4, text5, text6, tongue);
    }
    // getResourceName gives the full package:type/entry name. For example, an absent ear yields a
    // message ending in id/ear, naming the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
