/*
 * Wraps the per_word_1 layout, a LinearLayout root holding one ImageView with id each_word, in a
 * typed binding. Both inflate overloads inflate without attaching, optionally add the root to
 * parent, then delegate to bind, which finds the image by id and throws a NullPointerException
 * naming the id if it is absent.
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

public final class PerWord1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView eachWord;

  private PerWord1Binding(@NonNull LinearLayout rootView, @NonNull ImageView eachWord) {
    this.rootView = rootView;
    this.eachWord = eachWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerWord1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerWord1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the layout's params resolve against parent without attaching;
    // attaching happens next only when requested, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.per_word_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerWord1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.each_word;
      ImageView eachWord = rootView.findViewById(id);
      if (eachWord == null) {
        break missingId;
      }

      return new PerWord1Binding((LinearLayout) rootView, eachWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
