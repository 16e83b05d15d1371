/*
 * Holds typed references to the views of the activity_more_apps layout: a LinearLayout root and
 * five CardViews. The inflate overloads inflate the layout and pass the root to bind. bind finds
 * each card by ID and builds the instance, or throws naming the first card it could not find.
 */
package com.melvolio.bnalphabet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.melvolio.bnalphabet.R;

public final class ActivityMoreAppsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView bugsaver;

  @NonNull
  public final CardView dua;

  @NonNull
  public final CardView english;

  @NonNull
  public final CardView pick;

  @NonNull
  public final CardView shobdo;

  private ActivityMoreAppsBinding(@NonNull LinearLayout rootView, @NonNull CardView bugsaver,
      @NonNull CardView dua, @NonNull CardView english, @NonNull CardView pick,
      @NonNull CardView shobdo) {
    this.rootView = rootView;
    this.bugsaver = bugsaver;
    this.dua = dua;
    this.english = english;
    this.pick = pick;
    this.shobdo = shobdo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_more_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreAppsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the first missing card. For example,
    // if dua is absent, the break leaves id = R.id.dua and english, pick and shobdo are skipped.
    missingId: {
      id = R.id.bugsaver;
      CardView bugsaver = (CardView) rootView.findViewById(id);
      if (bugsaver == null) {
        break missingId;
      }

      id = R.id.dua;
      CardView dua = (CardView) rootView.findViewById(id);
      if (dua == null) {
        break missingId;
      }

      id = R.id.english;
      CardView english = (CardView) rootView.findViewById(id);
      if (english == null) {
        break missingId;
      }

      id = R.id.pick;
      CardView pick = (CardView) rootView.findViewById(id);
      if (pick == null) {
        break missingId;
      }

      id = R.id.shobdo;
      CardView shobdo = (CardView) rootView.findViewById(id);
      if (shobdo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityMoreAppsBinding((LinearLayout) rootView, bugsaver, dua, english, pick,
          shobdo);
    }
    // Converts the ID left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
