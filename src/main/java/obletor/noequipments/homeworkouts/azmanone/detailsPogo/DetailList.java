/*
 * Gson fills the private fields from the capitalised JSON keys; there are no setters, so the
 * values come only from parsing.
 */
package obletor.noequipments.homeworkouts.azmanone.detailsPogo;

import com.google.gson.annotations.SerializedName;

/**
 * One exercise of a day file. "Image" names the drawable shown in lists.
 */
public class DetailList {

    @SerializedName("Name")
    private String name;

    /**
     * How many times to repeat the exercise, shown as xN.
     */
    @SerializedName("Count")
    private int count;

    @SerializedName("Image")
    private String image;

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public String getImage() {
        return image;
    }
}
