/*
 * Wraps the Play Billing client for one screen. The constructor builds the client with a purchase
 * listener and posts startConnection. The connection result goes to onServiceConnected, and only
 * after a successful result should the caller query details or launch a flow. New purchases that
 * are PURCHASED and not yet acknowledged are acknowledged before the listener sees them. The
 * caller ends the connection with endConnection.
 */
package com.welroVo.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.List;

public class PurchaseHelper {

    Context context;
    BillingClient billingClient;
    PurchaseHelperListener purchaseHelperListener;

    public PurchaseHelper(Context context, PurchaseHelperListener purchaseHelperListener){
        this.context = context;
        this.purchaseHelperListener = purchaseHelperListener;
        // Runs on every purchase update. Acknowledgement is sent first, and then the raw response
        // code and list are forwarded unchanged.
        billingClient = BillingClient.newBuilder(context)
                .setListener((billingResult, purchases) -> {
                    if (purchases != null)
                        acknowledgePurchases(purchases);
                    // Called even when purchases is null, as on a cancelled flow, so the listener
                    // must accept null.
                    purchaseHelperListener.onPurchasesUpdated(billingResult.getResponseCode(), purchases);
                })
                .enablePendingPurchases()
                .build();

        // Without a billing service startConnection answers at once; posting it lets the caller
        // keep this helper before onServiceConnected arrives.
        new Handler(Looper.getMainLooper()).post(() -> billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Only the response code is passed on. The listener decides what counts as
                // connected.
                purchaseHelperListener.onServiceConnected(billingResult.getResponseCode());
            }

            // A disconnect is not reported to the listener.
            @Override
            public void onBillingServiceDisconnected() {
            }
        }));
    }

    public void getPurchasedItems(String skuType) {
        // queryPurchases answers synchronously with the purchases of the given type. A null list
        // skips acknowledgement but is still forwarded.
        List<Purchase> purchases = billingClient.queryPurchases(skuType).getPurchasesList();
        if (purchases != null)
            acknowledgePurchases(purchases);
        purchaseHelperListener.onPurchasehistoryResponse(purchases);
    }

    public void getSkuDetails(List<String> skuList, String skuType) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(skuType).build();
        // The BillingResult is ignored; the listener receives only the details list, which may be
        // null.
        billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) ->
                purchaseHelperListener.onSkuQueryResponse(skuDetailsList));
    }

    public void launchBillingFLow(SkuDetails skuDetails) {
        // The context given to the constructor must be an Activity, otherwise this cast throws
        // ClassCastException.
        billingClient.launchBillingFlow((Activity) context, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
    }

    public void endConnection() {
        billingClient.endConnection();
    }

    private void acknowledgePurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            // Pending and already acknowledged purchases are skipped. The acknowledge result
            // callback does nothing.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged())
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build(), billingResult -> { });
        }
    }

    public interface PurchaseHelperListener {
        void onServiceConnected(int resultCode);

        void onSkuQueryResponse(List<SkuDetails> skuDetailsList);

        void onPurchasehistoryResponse(List<Purchase> purchasesList);

        void onPurchasesUpdated(int resultCode, List<Purchase> purchases);
    }
}
