/*
 * Gson sets the list from the "Details" key; a file without that key leaves getDetailList
 * returning null.
 */
package obletor.noequipments.homeworkouts.azmanone.detailsPogo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a day file in assets: {"Details": [...]}, one entry per exercise, in order.
 */
public class DetailsPogo {

    @SerializedName("Details")
    private List<DetailList> detailList;

    public List<DetailList> getDetailList() {
        return detailList;
    }
}
