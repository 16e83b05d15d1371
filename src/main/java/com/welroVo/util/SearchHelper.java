/*
 * Maps the product listing and billing purchases to lists of product ids and filters listings
 * against those ids. Every method returns a new list and leaves its inputs unchanged.
 */
package com.welroVo.util;

import com.android.billingclient.api.Purchase;
import com.welroVo.model.ListingResponse;

import java.util.ArrayList;
import java.util.List;

public class SearchHelper {

    // Every product of the list is a paid category.
    public static List<String> getPremiumCityProductIdListing(ArrayList<ListingResponse.ProductListing> productListings) {
        List<String> productIds = new ArrayList<>();
        // Keeps listing order and any duplicate ids.
        for (ListingResponse.ProductListing listing : productListings)
            productIds.add(listing.getProduct_id());
        return productIds;
    }

    // Only purchases that billing reports as PURCHASED count; pending ones do not.
    public static List<String> getPurchasedProductIdListing(List<Purchase> purchases) {
        List<String> productIds = new ArrayList<>();
        // A purchase can hold several SKUs, and all of them are added.
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED)
                productIds.addAll(purchase.getSkus());
        }
        return productIds;
    }

    /**
     * Keeps listing order. For example, listings [a, b, c] with purchased ids [c, a] give [a, c].
     * contains scans the whole id list for each listing.
     */
    public static ArrayList<ListingResponse.ProductListing> getAlreadyPurchasedCities(ArrayList<ListingResponse.ProductListing> productListings, List<String> purchasedProductIds) {
        ArrayList<ListingResponse.ProductListing> purchased = new ArrayList<>();
        for (ListingResponse.ProductListing listing : productListings) {
            if (purchasedProductIds.contains(listing.getProduct_id()))
                purchased.add(listing);
        }
        return purchased;
    }
}
