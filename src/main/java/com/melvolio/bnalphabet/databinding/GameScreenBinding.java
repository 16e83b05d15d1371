/*
 * Holds the game_screen layout's three ImageViews and its root LinearLayout for direct use:
 * inflate builds the tree, and bind pulls iv1, iv2 and iv3 out by ID before calling the private
 * constructor. A missing ID makes bind throw a NullPointerException carrying that view's resource
 * name.
 */
package com.melvolio.bnalphabet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.bnalphabet.R;

public final class GameScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  /**
   * rv1 is the root view itself, not a child, so it refers to the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rv1;

  private GameScreenBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
                            @NonNull ImageView iv2, @NonNull ImageView iv3,
                            @NonNull LinearLayout rv1) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.rv1 = rv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameScreenBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.game_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameScreenBinding bind(@NonNull View rootView) {
    int id;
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

      // No lookup happens here: the root itself becomes rv1, and a root that is not a LinearLayout
      // fails this cast with ClassCastException.
      LinearLayout rv1 = (LinearLayout) rootView;

      return new GameScreenBinding((LinearLayout) rootView, iv1, iv2, iv3, rv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
