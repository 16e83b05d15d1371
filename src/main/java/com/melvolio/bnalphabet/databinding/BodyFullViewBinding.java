/*
 * Binds nine required views under a LinearLayout root: an ImageView, a CardView and a TextView for
 * each of head, body and leg. inflate builds R.layout.body_full_view and passes the root to bind.
 * bind looks up every id in a fixed order and throws a NullPointerException naming the first
 * missing one, so a returned binding has all nine fields set.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.melvolio.bnalphabet.R;

public final class BodyFullViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bodyF;

  /**
   * bodyText, headText and legText are CardViews despite their names. The TextViews are tvBody,
   * tvHead and tvLeg.
   */
  @NonNull
  public final CardView bodyText;

  @NonNull
  public final ImageView headF;

  @NonNull
  public final CardView headText;

  @NonNull
  public final ImageView legF;

  @NonNull
  public final CardView legText;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvLeg;

  /**
   * Private, and reached only from bind once all nine lookups have succeeded.
   */
  private BodyFullViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView bodyF,
      @NonNull CardView bodyText, @NonNull ImageView headF, @NonNull CardView headText,
      @NonNull ImageView legF, @NonNull CardView legText, @NonNull TextView tvBody,
      @NonNull TextView tvHead, @NonNull TextView tvLeg) {
    this.rootView = rootView;
    this.bodyF = bodyF;
    this.bodyText = bodyText;
    this.headF = headF;
    this.headText = headText;
    this.legF = legF;
    this.legText = legText;
    this.tvBody = tvBody;
    this.tvHead = tvHead;
    this.tvLeg = tvLeg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyFullViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyFullViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches, and addView below does so when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.body_full_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyFullViewBinding bind(@NonNull View rootView) {
    // Tracks the last id tried, so the message after the block names the missing view.
    int id;
    missingId: {
      // Checks run body, head, then leg for the image and card views, and then the three
      // TextViews. For example, if leg_f and tvHead are both missing, the message names leg_f.
      id = R.id.body_f;
      ImageView bodyF = rootView.findViewById(id);
      if (bodyF == null) {
        break missingId;
      }

      id = R.id.body_text;
      CardView bodyText = rootView.findViewById(id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.head_f;
      ImageView headF = rootView.findViewById(id);
      if (headF == null) {
        break missingId;
      }

      id = R.id.head_text;
      CardView headText = rootView.findViewById(id);
      if (headText == null) {
        break missingId;
      }

      id = R.id.leg_f;
      ImageView legF = rootView.findViewById(id);
      if (legF == null) {
        break missingId;
      }

      id = R.id.leg_text;
      CardView legText = rootView.findViewById(id);
      if (legText == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = rootView.findViewById(id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvHead;
      TextView tvHead = rootView.findViewById(id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tvLeg;
      TextView tvLeg = rootView.findViewById(id);
      if (tvLeg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type throws
      // ClassCastException after all lookups pass.
      return new BodyFullViewBinding((LinearLayout) rootView, bodyF, bodyText, headF, headText, legF,
          legText, tvBody, tvHead, tvLeg);
    }
    // Builds the message from the full resource name of the failed id, so it shows the layout id
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
