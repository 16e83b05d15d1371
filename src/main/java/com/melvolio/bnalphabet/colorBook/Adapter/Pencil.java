/*
 * Holds one pencil as read by Gson from the keys id, color, color_code and image_path, plus a
 * selection flag that starts false and has no Gson annotation; PencilAdapter reads the flag to
 * enlarge the selected pencil, and the image path is opened as an app asset.
 */
package com.melvolio.bnalphabet.colorBook.Adapter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pencil {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("color")
    private String color;
    @Expose
    @SerializedName("color_code")
    private String colorCode;
    @Expose
    @SerializedName("image_path")
    private String imagePath;

    private boolean isSelected=false;

    public Pencil(String id, String color, String colorCode, String imagePath) {
        this.id = id;
        this.color = color;
        this.colorCode = colorCode;
        this.imagePath = imagePath;
    }

    public String getId() {
        return id;
    }

    public String getColor() {
        return color;
    }

    public String getColorCode() {
        return colorCode;
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
