/*
 * Checks which premium in-app products the user already owns and unlocks the content tied to them.
 * The constructor loads the product list and creates a PurchaseHelper with the listener built
 * here. Once the billing service connects, the listener asks for purchased INAPP items. From that
 * history it stores unlock flags for owned premium products, then asks for SKU details for the
 * premium products not yet bought.
 */
package com.welroVo;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.welroVo.model.ListingResponse;
import com.welroVo.util.JSONHelper;
import com.welroVo.util.PurchaseHelper;
import com.welroVo.util.SearchHelper;
import com.ui.Util;

import java.util.ArrayList;
import java.util.List;

public class AppPurchaseClass {

    Context context;
    ArrayList<ListingResponse.ProductListing> productListings;
    PurchaseHelper purchaseHelper;

    public AppPurchaseClass(Context context){
        this.context = context;
        // The context must be an Activity because of this cast. The listings are loaded before the
        // helper is created, because the listener's history callback reads productListings.
        productListings = JSONHelper.getCityListings((Activity)context, "product_list");

        purchaseHelper = new PurchaseHelper(context, getPurchaseHelperListener());
    }

    public PurchaseHelper.PurchaseHelperListener getPurchaseHelperListener() {
        PurchaseHelper.PurchaseHelperListener helperListener = new PurchaseHelper.PurchaseHelperListener() {
            @Override
            public void onPurchasehistoryResponse(List<Purchase> purchasesList) {
                if (purchasesList != null) {
                    List premiumCityProductIdList = SearchHelper.getPremiumCityProductIdListing(productListings);
                    // The intersection is worked on a copy, so premiumCityProductIdList keeps
                    // every premium id for the removeAll step below.
                    List<String> saveOnPurchasePremiumCityProductIds = new ArrayList<>(premiumCityProductIdList);

                    List<String> purchasedProductList = SearchHelper.getPurchasedProductIdListing(purchasesList);
                    saveOnPurchasePremiumCityProductIds.retainAll(purchasedProductList);
                    ArrayList<ListingResponse.ProductListing> alreadyPurchasedCityList = SearchHelper.getAlreadyPurchasedCities(productListings, saveOnPurchasePremiumCityProductIds);
                    for (int i=0; i<alreadyPurchasedCityList.size(); i++) {
                        Log.e("appdebug", "--> " + alreadyPurchasedCityList.get(i).getProduct_id() + "\n"+ alreadyPurchasedCityList.get(i).getId());
                        dataSaveOnPreferenceManager(alreadyPurchasedCityList.get(i).getProduct_id());
                    }

                    // What remains are the premium ids not found in the purchase history. Details
                    // are requested only when at least one is left.
                    premiumCityProductIdList.removeAll(purchasedProductList);
                    System.out.println("Yet to purchase " + premiumCityProductIdList);
                    if (premiumCityProductIdList.size()>0)
                        purchaseHelper.getSkuDetails(premiumCityProductIdList, BillingClient.SkuType.INAPP);
                }
            }

            @Override
            public void onSkuQueryResponse(List<SkuDetails> skuDetailsList) {

            }

            @Override
            public void onPurchasesUpdated(int resultCode, List<Purchase> purchases) {
                Log.d("appdebug", "onPurchasesUpdated: " + resultCode);
            }

            @Override
            public void onServiceConnected(int resultCode) {
                purchaseHelper.getPurchasedItems(BillingClient.SkuType.INAPP);
            }
        };

        return helperListener;
    }

    /**
     * The pid argument is not read: every owned premium product sets the same five unlock flags to
     * true.
     */
    private void dataSaveOnPreferenceManager(String pid) {
        Util.putBoolean(context,"bangla_alphabet_environment_water_animal",true);
        Util.putBoolean(context,"bangla_alphabet_environment_fruits",true);
        Util.putBoolean(context,"bangla_alphabet_environment_vegetable",true);
        Util.putBoolean(context,"bangla_alphabet_environment_colors",true);
        Util.putBoolean(context,"bangla_alphabet_environment_vehicle",true);
    }
}
