/*
 * Gives typed access to the per_word layout, whose LinearLayout root contains a single ImageView
 * with id each_word. Inflation goes through inflate, which never lets the inflater attach and
 * instead adds the root to parent itself when attachToParent is true, and always ends in bind,
 * which resolves the image by id.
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

public final class PerWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView eachWord;

  private PerWordBinding(@NonNull LinearLayout rootView, @NonNull ImageView eachWord) {
    this.rootView = rootView;
    this.eachWord = eachWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.per_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerWordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.each_word;
      ImageView eachWord = rootView.findViewById(id);
      if (eachWord == null) {
        break missingId;
      }

      return new PerWordBinding((LinearLayout) rootView, eachWord);
    }
    // Reached only when the lookup failed; id still holds each_word's id, so the thrown message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
