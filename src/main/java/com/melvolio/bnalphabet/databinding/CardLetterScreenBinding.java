/*
 * Binds the card_letter_screen layout, whose root is a LinearLayout, to typed fields: a CardView,
 * a HorizontalScrollView, two LinearLayouts, one TextView and ten ImageViews. Control runs from
 * either inflate overload, which builds the tree from R.layout.card_letter_screen, into bind. bind
 * finds all fifteen child views by ID in a fixed order and passes them to the private constructor.
 * A missing ID aborts binding with a NullPointerException naming that ID, so a caller never
 * receives a binding with an unset field. All fields are final and set once.
 */
package com.melvolio.bnalphabet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.melvolio.bnalphabet.R;

public final class CardLetterScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coin;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final CardView cv;

  /**
   * The field name follows the resource ID horiztonal_outer_layout_id as written, and the two
   * change together.
   */
  @NonNull
  public final LinearLayout horiztonalOuterLayoutId;

  @NonNull
  public final HorizontalScrollView horiztonalScrollviewId;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final LinearLayout lion;

  @NonNull
  public final ImageView personName;

  @NonNull
  public final TextView personNameDetail;

  @NonNull
  public final ImageView personPhoto;

  @NonNull
  public final ImageView sound;

  @NonNull
  public final ImageView write;

  /**
   * Private so that instances come only from bind, after every argument has been found non-null.
   */
  private CardLetterScreenBinding(@NonNull LinearLayout rootView, @NonNull ImageView coin,
      @NonNull ImageView coinIcon, @NonNull CardView cv,
      @NonNull LinearLayout horiztonalOuterLayoutId,
      @NonNull HorizontalScrollView horiztonalScrollviewId, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull LinearLayout lion, @NonNull ImageView personName,
      @NonNull TextView personNameDetail, @NonNull ImageView personPhoto, @NonNull ImageView sound,
      @NonNull ImageView write) {
    this.rootView = rootView;
    this.coin = coin;
    this.coinIcon = coinIcon;
    this.cv = cv;
    this.horiztonalOuterLayoutId = horiztonalOuterLayoutId;
    this.horiztonalScrollviewId = horiztonalScrollviewId;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.lion = lion;
    this.personName = personName;
    this.personNameDetail = personNameDetail;
    this.personPhoto = personPhoto;
    this.sound = sound;
    this.write = write;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root has no parent and
   * must be added by the caller.
   */
  @NonNull
  public static CardLetterScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLetterScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attachment is left to addView below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.card_letter_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLetterScreenBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it is the first ID that was not found.
    int id;
    missingId: {
      id = R.id.coin;
      ImageView coin = rootView.findViewById(id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.coin_icon;
      ImageView coinIcon = rootView.findViewById(id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.horiztonal_outer_layout_id;
      LinearLayout horiztonalOuterLayoutId = rootView.findViewById(id);
      if (horiztonalOuterLayoutId == null) {
        break missingId;
      }

      id = R.id.horiztonal_scrollview_id;
      // findViewById returns whatever view carries this ID. If that view is not a
      // HorizontalScrollView, the assignment throws ClassCastException.
      HorizontalScrollView horiztonalScrollviewId = rootView.findViewById(id);
      if (horiztonalScrollviewId == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.lion;
      LinearLayout lion = rootView.findViewById(id);
      if (lion == null) {
        break missingId;
      }

      id = R.id.person_name;
      // personName is looked up as an ImageView, not a TextView, so the layout must declare it
      // that way.
      ImageView personName = rootView.findViewById(id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.person_name_detail;
      TextView personNameDetail = rootView.findViewById(id);
      if (personNameDetail == null) {
        break missingId;
      }

      id = R.id.person_photo;
      ImageView personPhoto = rootView.findViewById(id);
      if (personPhoto == null) {
        break missingId;
      }

      id = R.id.sound;
      ImageView sound = rootView.findViewById(id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.write;
      ImageView write = rootView.findViewById(id);
      if (write == null) {
        break missingId;
      }

      // All fifteen lookups passed. The cast assumes the inflated root is itself a LinearLayout
      // and throws ClassCastException otherwise.
      return new CardLetterScreenBinding((LinearLayout) rootView, coin, coinIcon, cv,
          horiztonalOuterLayoutId, horiztonalScrollviewId, iv1, iv2, iv3, iv4, lion, personName,
          personNameDetail, personPhoto, sound, write);
    }
    // For example, a layout lacking iv3 stops after iv2 and reports a name ending in id/iv3, since
    // getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
