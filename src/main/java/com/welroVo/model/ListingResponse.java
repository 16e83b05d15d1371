/*
 * Gson model of the product asset: a top-level "product_list" array whose objects carry "id",
 * "product_id" and "name". Keys missing from the JSON leave the field at null or 0.
 */
package com.welroVo.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ListingResponse {

    @SerializedName("product_list")
    ArrayList<ProductListing> productList;

    public ArrayList<ProductListing> getProductList() {
        return productList;
    }

    public static class ProductListing {

        @SerializedName("id")
        int id;

        @SerializedName("product_id")
        String product_id;

        @SerializedName("name")
        String name;

        public int getId() {
            return id;
        }

        /**
         * Serves both as the billing SKU and as the key of the stored purchase flag.
         */
        public String getProduct_id() {
            return product_id;
        }

        public String getName() {
            return name;
        }
    }
}
