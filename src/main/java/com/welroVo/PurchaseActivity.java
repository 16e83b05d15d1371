/*
 * Lists the products read from the bundled JSON asset and shows, for each row, "Purchased", the
 * store price or "Buy". onCreate builds the list and adapter first and then creates the
 * PurchaseHelper, whose callbacks arrive later on the main thread. Once billing connects, the
 * listener asks for details of every listed product id and stores them in skuDetailsMap by SKU.
 * When purchases arrive, it sets a true flag in Util under each bought product id. The adapter
 * reads both the map and that flag each time it binds a row, so every change ends with
 * notifyDataSetChanged.
 */
package com.welroVo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.melvolio.bnalphabet.R;
import com.melvolio.bnalphabet.databinding.InAppListItemCityBinding;
import com.ui.Util;
import com.welroVo.model.ListingResponse;
import com.welroVo.util.JSONHelper;
import com.welroVo.util.PurchaseHelper;
import com.welroVo.util.SearchHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PurchaseActivity extends AppCompatActivity {

    RecyclerView rvListing;
    ArrayList<ListingResponse.ProductListing> productListings;
    HashMap<String, SkuDetails> skuDetailsMap = new HashMap<>();
    PurchaseHelper purchaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.in_app_activity_purchase);
        new PurchaseActivity_ViewBinding(this);

        productListings = JSONHelper.getCityListings(this, "product_list");
        rvListing.setLayoutManager(new LinearLayoutManager(this));
        rvListing.setAdapter(new ListingAdapter());
        // The caller may pass "itemPosition" to open the list at a given row; without it the list
        // starts at row 0.
        rvListing.scrollToPosition(getIntent().getIntExtra("itemPosition", 0));

        // Created last because the listener below calls purchaseHelper.getSkuDetails. The helper
        // posts its connection to the main looper, so this field is already assigned when
        // onServiceConnected runs.
        purchaseHelper = new PurchaseHelper(this, getPurchaseHelperListener());
    }

    @Override
    protected void onDestroy() {
        // Closes the billing connection before the activity is torn down.
        purchaseHelper.endConnection();
        super.onDestroy();
    }

    public PurchaseHelper.PurchaseHelperListener getPurchaseHelperListener() {
        return new PurchaseHelper.PurchaseHelperListener() {
            @Override
            public void onServiceConnected(int resultCode) {
                // On any other result no details are requested, so rows keep showing "Buy" and
                // tapping one only shows the unavailable toast.
                if (resultCode == BillingClient.BillingResponseCode.OK)
                    purchaseHelper.getSkuDetails(SearchHelper.getPremiumCityProductIdListing(productListings), BillingClient.SkuType.INAPP);
            }

            @Override
            public void onSkuQueryResponse(List<SkuDetails> skuDetailsList) {
                // A null list leaves the map and rows as they were. A repeated SKU overwrites the
                // earlier entry.
                if (skuDetailsList != null) {
                    for (SkuDetails skuDetails : skuDetailsList)
                        skuDetailsMap.put(skuDetails.getSku(), skuDetails);
                    rvListing.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onPurchasehistoryResponse(List<Purchase> purchasesList) {
            }

            @Override
            public void onPurchasesUpdated(int resultCode, List<Purchase> purchases) {
                // The result code is not checked; any non-null list is scanned, and SearchHelper
                // keeps only purchases in the PURCHASED state. Flags are only ever set to true
                // here, never cleared.
                if (purchases != null) {
                    // The product id is the unlock key the environment menu reads.
                    for (String productId : SearchHelper.getPurchasedProductIdListing(purchases))
                        Util.putBoolean(PurchaseActivity.this, productId, true);
                    rvListing.getAdapter().notifyDataSetChanged();
                }
            }
        };
    }

    class ListingAdapter extends RecyclerView.Adapter<ListingAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(InAppListItemCityBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Status precedence: a stored purchase flag shows "Purchased", otherwise the price
            // once details have arrived, otherwise "Buy".
            ListingResponse.ProductListing listing = productListings.get(position);
            SkuDetails skuDetails = skuDetailsMap.get(listing.getProduct_id());
            holder.binding.tvCollectionName.setText(listing.getName());
            if (Util.getBoolean(PurchaseActivity.this, listing.getProduct_id()))
                holder.binding.tvPricingStatus.setText("Purchased");
            else
                holder.binding.tvPricingStatus.setText(skuDetails != null ? skuDetails.getPrice() : "Buy");
            // Whether a tap opens billing depends only on details having arrived, not on the
            // purchased flag.
            holder.binding.getRoot().setOnClickListener(v -> {
                if (skuDetails != null)
                    purchaseHelper.launchBillingFLow(skuDetails);
                else
                    Toast.makeText(PurchaseActivity.this, "Purchase is not available now", Toast.LENGTH_SHORT).show();
            });
        }

        @Override
        public int getItemCount() {
            // getCityListings returns an empty list when the asset cannot be read, which gives
            // zero rows.
            return productListings.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            InAppListItemCityBinding binding;

            ViewHolder(InAppListItemCityBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
