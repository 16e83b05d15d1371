/*
 * Binds the layout_download layout, whose root is a RelativeLayout, to seven typed child views:
 * two Buttons, two ImageViews, a LinearLayout and two TextViews. inflate builds the tree and hands
 * the root to bind, which looks up each child by ID in a fixed order and stops at the first one
 * missing, throwing a NullPointerException with that resource name. Only when every lookup
 * succeeds does bind call the private constructor, so every field of an instance is non-null.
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

public final class LayoutDownloadBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to it; getRoot returns it with that type.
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
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvChangeTranslator;

  @NonNull
  public final TextView tvReadMe;

  private LayoutDownloadBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonCancel,
                                @NonNull Button buttonDownload, @NonNull ImageView img,
                                @NonNull ImageView ivClose, @NonNull LinearLayout linearLayout,
                                @NonNull TextView tvChangeTranslator, @NonNull TextView tvReadMe) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonDownload = buttonDownload;
    this.img = img;
    this.ivClose = ivClose;
    this.linearLayout = linearLayout;
    this.tvChangeTranslator = tvChangeTranslator;
    this.tvReadMe = tvReadMe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDownloadBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; when attachToParent is true the parent must be non-null,
    // since addView is called on it next.
    View root = inflater.inflate(R.layout.layout_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDownloadBinding bind(@NonNull View rootView) {
    // The order of these lookups decides which ID is reported when several are missing: with both
    // img and tvReadMe absent, the message names img.
    int id;
    missingId: {
      id = R.id.buttonCancel;
      Button buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonDownload;
      Button buttonDownload = rootView.findViewById(id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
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

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new LayoutDownloadBinding((RelativeLayout) rootView, buttonCancel, buttonDownload, img,
          ivClose, linearLayout, tvChangeTranslator, tvReadMe);
    }
    // getResourceName gives the package:type/entry form, so a missing iv_close is reported with a
    // name ending in id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
