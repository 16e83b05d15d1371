/*
 * Holds the three Buttons of the layout_video_add_dialog layout, buttonLater, buttonPoint and
 * buttonWatchVideo, under a LinearLayout root. inflate creates the tree and bind looks up each
 * Button by ID; the private constructor is reached only after all three are found, otherwise bind
 * throws a NullPointerException naming the absent ID.
 */
package com.melvolio.bnalphabet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.bnalphabet.R;

public final class LayoutVideoAddDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonLater;

  @NonNull
  public final Button buttonPoint;

  @NonNull
  public final Button buttonWatchVideo;

  private LayoutVideoAddDialogBinding(@NonNull LinearLayout rootView, @NonNull Button buttonLater,
                                      @NonNull Button buttonPoint,
                                      @NonNull Button buttonWatchVideo) {
    this.rootView = rootView;
    this.buttonLater = buttonLater;
    this.buttonPoint = buttonPoint;
    this.buttonWatchVideo = buttonWatchVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoAddDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build the root's LayoutParams from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoAddDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root; addView then attaches
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_video_add_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoAddDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so breaking out leaves id at the first Button not
    // found.
    missingId: {
      id = R.id.buttonLater;
      Button buttonLater = rootView.findViewById(id);
      if (buttonLater == null) {
        break missingId;
      }

      id = R.id.buttonPoint;
      Button buttonPoint = rootView.findViewById(id);
      if (buttonPoint == null) {
        break missingId;
      }

      id = R.id.buttonWatchVideo;
      Button buttonWatchVideo = rootView.findViewById(id);
      if (buttonWatchVideo == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // of another type.
      return new LayoutVideoAddDialogBinding((LinearLayout) rootView, buttonLater, buttonPoint,
          buttonWatchVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
