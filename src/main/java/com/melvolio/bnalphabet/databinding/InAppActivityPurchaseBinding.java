/*
 * Gives typed access to the in_app_activity_purchase layout, whose LinearLayout root holds a
 * single required RecyclerView, rvListing. inflate builds the tree and passes its root to bind,
 * which finds rvListing by ID and builds the binding, or throws a NullPointerException naming
 * rvListing if it is absent.
 */
package com.melvolio.bnalphabet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvolio.bnalphabet.R;

public final class InAppActivityPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvListing;

  private InAppActivityPurchaseBinding(@NonNull LinearLayout rootView,
                                       @NonNull RecyclerView rvListing) {
    this.rootView = rootView;
    this.rvListing = rvListing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.in_app_activity_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppActivityPurchaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvListing;
      RecyclerView rvListing = rootView.findViewById(id);
      if (rvListing == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException after the lookup has succeeded.
      return new InAppActivityPurchaseBinding((LinearLayout) rootView, rvListing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
