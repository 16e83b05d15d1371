package com.melvolio.bnalphabet.colorBook.Model;

import java.util.List;

/**
 * Gson model of one category of assets/drawing/shape_category.json. imagePath is the asset folder
 * (ending with "/") that holds the category's images.
 */
public class ShapeCategoryModel {
    private String title;
    private String title_bn;
    private String imagePath;
    private List<Images> images;

    public String getTitle() {
        return title;
    }

    public String getTitle_bn() {
        return title_bn;
    }

    public String getImagePath() {
        return imagePath;
    }

    public List<Images> getImages() {
        return images;
    }

    public static class Images {
        private String image;

        public String getImage() {
            return image;
        }
    }
}
