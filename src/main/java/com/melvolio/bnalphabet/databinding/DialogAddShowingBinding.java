/*
 * Binds the dialog_add_showing layout to typed views: two Buttons, an ImageView, a LinearLayout
 * and two TextViews under a RelativeLayout root. inflate builds the tree from
 * R.layout.dialog_add_showing, and bind looks up the six children in the order buttonCancel,
 * buttonDownload, img, layoutConnecting, tvChangeTranslator, tvReadMe. The private constructor
 * runs only when all are found; otherwise bind throws, naming the first missing ID.
 */
package com.melvolio.bnalphabet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.bnalphabet.R;

public final class DialogAddShowingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(), typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonDownload;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout layoutConnecting;

  @NonNull
  public final TextView tvChangeTranslator;

  @NonNull
  public final TextView tvReadMe;

  private DialogAddShowingBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonDownload, @NonNull ImageView img,
      @NonNull LinearLayout layoutConnecting, @NonNull TextView tvChangeTranslator,
      @NonNull TextView tvReadMe) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonDownload = buttonDownload;
    this.img = img;
    this.layoutConnecting = layoutConnecting;
    this.tvChangeTranslator = tvChangeTranslator;
    this.tvReadMe = tvReadMe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddShowingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddShowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView below does it when requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_add_showing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddShowingBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path below can report which ID was absent.
    int id;
    missingId: {
      id = R.id.buttonCancel;
      Button buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonDownload;
      // buttonDownload is checked only after buttonCancel is found, so with both absent the
      // message names buttonCancel.
      Button buttonDownload = rootView.findViewById(id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.layoutConnecting;
      LinearLayout layoutConnecting = rootView.findViewById(id);
      if (layoutConnecting == null) {
        break missingId;
      }

      id = R.id.tvChangeTranslator;
      TextView tvChangeTranslator = rootView.findViewById(id);
      if (tvChangeTranslator == null) {
        break missingId;
      }

      id = R.id.tvReadMe;
      TextView tvReadMe = rootView.findViewById(id);
      if (tvReadMe == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // RelativeLayout.
      return new DialogAddShowingBinding((RelativeLayout) rootView, buttonCancel, buttonDownload,
          img, layoutConnecting, tvChangeTranslator, tvReadMe);
    }
    // getResourceName gives the package:type/entry form. For example, a missing tvReadMe yields a
    // message ending in id/tvReadMe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
