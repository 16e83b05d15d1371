/*
 * Looks up the findpicture layout's child views once and keeps them in final fields: both inflate
 * methods build the tree and pass its root to bind, and bind alone calls the private constructor.
 * Callers then use iv1 to iv4, question, questi and questionHi directly, with getRoot giving the
 * LinearLayout at the top. If any of the seven IDs is absent, bind throws a NullPointerException
 * naming the first one missing.
 */
package com.melvolio.bnalphabet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.bnalphabet.R;

public final class FindpictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final TextView questi;

  @NonNull
  public final ImageView question;

  @NonNull
  public final TextView questionHi;

  private FindpictureBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
                             @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
                             @NonNull TextView questi, @NonNull ImageView question,
                             @NonNull TextView questionHi) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.questi = questi;
    this.question = question;
    this.questionHi = questionHi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindpictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindpictureBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's root rather than the
    // parent; a given parent still shapes the root's LayoutParams. Attaching happens by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.findpicture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindpictureBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id at
    // the first view not found, in the order below.
    missingId: {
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

      id = R.id.questi;
      TextView questi = rootView.findViewById(id);
      if (questi == null) {
        break missingId;
      }

      id = R.id.question;
      ImageView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.question_hi;
      TextView questionHi = rootView.findViewById(id);
      if (questionHi == null) {
        break missingId;
      }

      return new FindpictureBinding((LinearLayout) rootView, iv1, iv2, iv3, iv4, questi, question,
          questionHi);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, so a missing iv2 shows
    // up as a name ending in id/iv2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
