/*
 * Binds the in_app_list_item_city layout: bind treats the root LinearLayout as cvCollectionItem,
 * then finds llPurchase, tvCollectionName and tvPricingStatus by ID and passes them all to the
 * private constructor. inflate builds the tree and goes through the same bind path, so the checks
 * are identical however the view was created. A missing child ID ends in a NullPointerException
 * naming it.
 */
package com.melvolio.bnalphabet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.bnalphabet.R;

public final class InAppListItemCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child: bind stores the root here, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout cvCollectionItem;

  @NonNull
  public final LinearLayout llPurchase;

  @NonNull
  public final TextView tvCollectionName;

  @NonNull
  public final TextView tvPricingStatus;

  private InAppListItemCityBinding(@NonNull LinearLayout rootView,
                                   @NonNull LinearLayout cvCollectionItem,
                                   @NonNull LinearLayout llPurchase,
                                   @NonNull TextView tvCollectionName,
                                   @NonNull TextView tvPricingStatus) {
    this.rootView = rootView;
    this.cvCollectionItem = cvCollectionItem;
    this.llPurchase = llPurchase;
    this.tvCollectionName = tvCollectionName;
    this.tvPricingStatus = tvPricingStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppListItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppListItemCityBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's LayoutParams; attaching waits for addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.in_app_list_item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppListItemCityBinding bind(@NonNull View rootView) {
    // This cast runs before any ID lookup, so a root of another type throws ClassCastException
    // even if every child is present.
    LinearLayout cvCollectionItem = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.llPurchase;
      LinearLayout llPurchase = rootView.findViewById(id);
      if (llPurchase == null) {
        break missingId;
      }

      id = R.id.tvCollectionName;
      TextView tvCollectionName = rootView.findViewById(id);
      if (tvCollectionName == null) {
        break missingId;
      }

      id = R.id.tvPricingStatus;
      TextView tvPricingStatus = rootView.findViewById(id);
      if (tvPricingStatus == null) {
        break missingId;
      }

      return new InAppListItemCityBinding((LinearLayout) rootView, cvCollectionItem, llPurchase,
          tvCollectionName, tvPricingStatus);
    }
    // id still holds the last ID tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
