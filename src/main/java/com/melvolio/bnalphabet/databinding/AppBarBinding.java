/*
 * Binds a layout whose root is itself a Toolbar that contains a title TextView.
 * ActivityPushNotificationBinding.bind calls bind on its included app_bar view, so that view must
 * be a Toolbar holding mTitleToolbar.
 */
package com.melvolio.bnalphabet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.melvolio.bnalphabet.R;

public final class AppBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView mTitleToolbar;

  /**
   * Same object as rootView, obtained by casting the root rather than by a lookup.
   */
  @NonNull
  public final Toolbar toolbar;

  private AppBarBinding(@NonNull Toolbar rootView, @NonNull TextView mTitleToolbar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.mTitleToolbar = mTitleToolbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates R.layout.app_bar without attaching, and the explicit addView below is the only
    // attach.
    View root = inflater.inflate(R.layout.app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only id checked, since the toolbar is the root and needs no lookup.
      id = R.id.mTitleToolbar;
      TextView mTitleToolbar = rootView.findViewById(id);
      if (mTitleToolbar == null) {
        break missingId;
      }

      // Cast with no null check. A root that is not a Toolbar throws ClassCastException here,
      // after the title lookup has passed.
      Toolbar toolbar = (Toolbar) rootView;

      return new AppBarBinding((Toolbar) rootView, mTitleToolbar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
