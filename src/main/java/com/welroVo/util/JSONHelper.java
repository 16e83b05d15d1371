/*
 * Opens the named asset as UTF-8 text and parses it with Gson into the listing model, returning
 * its product list. A read failure is logged and gives an empty list instead of an exception.
 */
package com.welroVo.util;

import android.app.Activity;

import com.google.gson.Gson;
import com.welroVo.model.ListingResponse;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;

public class JSONHelper {

    // Reads the product list that ships in assets under the given name.
    public static ArrayList<ListingResponse.ProductListing> getCityListings(Activity activity, String fileName) {
        // try-with-resources closes the reader and the asset stream on both paths.
        try (Reader reader = new InputStreamReader(activity.getAssets().open(fileName), "UTF-8")) {
            return new Gson().fromJson(reader, ListingResponse.class).getProductList();
        } catch (IOException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
