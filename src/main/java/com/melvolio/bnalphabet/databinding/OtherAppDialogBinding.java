/*
 * Holds typed references to the views of the other_app_dialog layout: a LinearLayout root, two
 * buttons, an image and an inner LinearLayout. Callers either inflate the layout through inflate,
 * which never lets the inflater attach and adds the root to parent itself when asked, or hand an
 * existing view to bind. Both paths end in bind, which looks each child up by id and builds the
 * instance only when every one is found.
 */
package com.melvolio.bnalphabet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.bnalphabet.R;

public final class OtherAppDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancle;

  @NonNull
  public final Button go;

  @NonNull
  public final ImageView imagTitle;

  @NonNull
  public final LinearLayout otherApp;

  private OtherAppDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancle,
      @NonNull Button go, @NonNull ImageView imagTitle, @NonNull LinearLayout otherApp) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.go = go;
    this.imagTitle = imagTitle;
    this.otherApp = otherApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout parameters, and bind still
    // receives the layout's own root rather than parent; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.other_app_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherAppDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first view
    // not found, and the message below reports that resource name.
    missingId: {
      id = R.id.cancle;
      Button cancle = rootView.findViewById(id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.go;
      Button go = rootView.findViewById(id);
      if (go == null) {
        break missingId;
      }

      id = R.id.imag_title;
      ImageView imagTitle = rootView.findViewById(id);
      if (imagTitle == null) {
        break missingId;
      }

      id = R.id.other_app;
      LinearLayout otherApp = rootView.findViewById(id);
      if (otherApp == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout, matching the type getRoot()
      // declares.
      return new OtherAppDialogBinding((LinearLayout) rootView, cancle, go, imagTitle, otherApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
