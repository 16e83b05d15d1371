/*
 * Binds the drawing_screen layout to typed fields: an AdView, four ImageViews and a CanvasView
 * from this app, all under a RelativeLayout root. Inflation from R.layout.drawing_screen feeds
 * bind, which finds each view by ID in field order and hands them to the private constructor. A
 * missing ID stops binding with a NullPointerException naming it. Code using signatureCanvas or
 * the buttons can therefore rely on them being present.
 */
package com.melvolio.bnalphabet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.melvolio.bnalphabet.CanvasView;
import com.melvolio.bnalphabet.R;

public final class DrawingScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView button1;

  @NonNull
  public final ImageView button34;

  /**
   * Typed as the app's own CanvasView, so the layout must declare that class under
   * signature_canvas, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final CanvasView signatureCanvas;

  @NonNull
  public final ImageView switchBtn;

  private DrawingScreenBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull ImageView back, @NonNull ImageView button1, @NonNull ImageView button34,
      @NonNull CanvasView signatureCanvas, @NonNull ImageView switchBtn) {
    this.rootView = rootView;
    this.adView = adView;
    this.back = back;
    this.button1 = button1;
    this.button34 = button34;
    this.signatureCanvas = signatureCanvas;
    this.switchBtn = switchBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView below attaches only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.drawing_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawingScreenBinding bind(@NonNull View rootView) {
    // Set before each lookup; on break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.button1;
      ImageView button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button34;
      ImageView button34 = rootView.findViewById(id);
      if (button34 == null) {
        break missingId;
      }

      id = R.id.signature_canvas;
      CanvasView signatureCanvas = rootView.findViewById(id);
      if (signatureCanvas == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      ImageView switchBtn = rootView.findViewById(id);
      if (switchBtn == null) {
        break missingId;
      }

      // Reached only with all six views found. The root must be a RelativeLayout for this cast.
      return new DrawingScreenBinding((RelativeLayout) rootView, adView, back, button1, button34,
          signatureCanvas, switchBtn);
    }
    // A missing switchBtn, for instance, gives a message ending in id/switchBtn after the five
    // earlier lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
