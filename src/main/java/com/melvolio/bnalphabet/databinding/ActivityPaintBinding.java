/*
 * Gives the paint screen code final, typed references to every view it needs from
 * R.layout.activity_paint. These are an ad banner, a row of image buttons, a colour RecyclerView,
 * a ColourImageView, nested ConstraintLayouts and six Guidelines. A caller gets an instance from
 * inflate, which inflates the layout and then delegates to bind, or from bind on a root it already
 * holds. bind looks up each required id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find, so an instance exists only when every listed view was found.
 */
package com.melvolio.bnalphabet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.melvolio.bnalphabet.R;

import uk.co.senab.photoview.ColourImageView;

public final class ActivityPaintBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the given view to ConstraintLayout, so a
   * root of any other type fails with ClassCastException instead of the missing-id message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView colorRecyclerView;

  /**
   * Declared as ColourImageView from uk.co.senab.photoview. The view found under
   * R.id.colroImageView must be of that class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ColourImageView colroImageView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout drawingLayout;

  @NonNull
  public final ImageView forwordButton;

  /**
   * guid1 through guid4, guideline and guideline2 are Guideline views, so bind requires and
   * null-checks them like the visible views.
   */
  @NonNull
  public final Guideline guid1;

  @NonNull
  public final Guideline guid2;

  @NonNull
  public final Guideline guid3;

  @NonNull
  public final Guideline guid4;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final ImageView zoomButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityPaintBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull LinearLayout buttonLayout, @NonNull ImageView closeButton,
      @NonNull RecyclerView colorRecyclerView, @NonNull ColourImageView colroImageView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout drawingLayout,
      @NonNull ImageView forwordButton, @NonNull Guideline guid1, @NonNull Guideline guid2,
      @NonNull Guideline guid3, @NonNull Guideline guid4, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull ImageView previousButton,
      @NonNull ImageView saveButton, @NonNull ImageView zoomButton) {
    this.rootView = rootView;
    this.adView = adView;
    this.buttonLayout = buttonLayout;
    this.closeButton = closeButton;
    this.colorRecyclerView = colorRecyclerView;
    this.colroImageView = colroImageView;
    this.contentLayout = contentLayout;
    this.drawingLayout = drawingLayout;
    this.forwordButton = forwordButton;
    this.guid1 = guid1;
    this.guid2 = guid2;
    this.guid3 = guid3;
    this.guid4 = guid4;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.previousButton = previousButton;
    this.saveButton = saveButton;
    this.zoomButton = zoomButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the root gets no layout
   * params from the inflater, so the caller supplies them when it adds the view.
   */
  @NonNull
  public static ActivityPaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater.inflate in every case, so the returned view is the layout root,
   * never the parent. Attaching happens only through the explicit addView, which needs a non-null
   * parent when attachToParent is true, or it throws NullPointerException.
   */
  @NonNull
  public static ActivityPaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so the root receives layout params of the parent's type.
    View root = inflater.inflate(R.layout.activity_paint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaintBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup. After a break it is the missing view's id, which the
    // code after the block turns into a name.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips construction and falls
    // through to the throw.
    missingId: {
      // Lookups run in this order and stop at the first failure. For example, if both close_button
      // and save_button are absent, the message names only close_button.
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.colorRecyclerView;
      RecyclerView colorRecyclerView = rootView.findViewById(id);
      if (colorRecyclerView == null) {
        break missingId;
      }

      id = R.id.colroImageView;
      ColourImageView colroImageView = rootView.findViewById(id);
      if (colroImageView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.drawingLayout;
      ConstraintLayout drawingLayout = rootView.findViewById(id);
      if (drawingLayout == null) {
        break missingId;
      }

      id = R.id.forwordButton;
      ImageView forwordButton = rootView.findViewById(id);
      if (forwordButton == null) {
        break missingId;
      }

      id = R.id.guid_1;
      Guideline guid1 = rootView.findViewById(id);
      if (guid1 == null) {
        break missingId;
      }

      id = R.id.guid_2;
      Guideline guid2 = rootView.findViewById(id);
      if (guid2 == null) {
        break missingId;
      }

      id = R.id.guid_3;
      Guideline guid3 = rootView.findViewById(id);
      if (guid3 == null) {
        break missingId;
      }

      id = R.id.guid_4;
      Guideline guid4 = rootView.findViewById(id);
      if (guid4 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.previousButton;
      ImageView previousButton = rootView.findViewById(id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      ImageView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.zoom_button;
      ImageView zoomButton = rootView.findViewById(id);
      if (zoomButton == null) {
        break missingId;
      }

      return new ActivityPaintBinding((ConstraintLayout) rootView, adView, buttonLayout, closeButton,
          colorRecyclerView, colroImageView, contentLayout, drawingLayout, forwordButton, guid1,
          guid2, guid3, guid4, guideline, guideline2, previousButton, saveButton, zoomButton);
    }
    // Resources.getResourceName returns the full package:type/entry form of the id, so the message
    // names the view by its layout id rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
