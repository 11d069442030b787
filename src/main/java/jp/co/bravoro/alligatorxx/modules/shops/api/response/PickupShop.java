/*
 * Gson-mapped record for one pickup entry, read from a JSON object whose snake_case keys are named
 * in each @SerializedName. Gson fills the private fields by reflection, and the class has getters
 * but no setters. @Expose marks every field, so they are still read when Gson is built to skip
 * unannotated fields.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import jp.co.bravoro.alligatorxx.modules.common.DateData;

public class PickupShop {
    @Expose
    @SerializedName("id")
    private int id;

    /**
     * shop_id is held apart from the nested shop object below, and nothing here checks that the
     * two agree.
     */
    @Expose
    @SerializedName("shop_id")
    private int shopId;

    @Expose
    @SerializedName("file_name")
    private String fileName;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("shop")
    private Shop shop;

    /**
     * If a timestamp key is absent, its DateData field stays null; an absent id or shop_id leaves
     * 0.
     */
    @Expose
    @SerializedName("created_at")
    private DateData createdAt;

    @Expose
    @SerializedName("updated_at")
    private DateData updatedAt;

    @Expose
    @SerializedName("deleted_at")
    private DateData deletedAt;

    @Expose
    @SerializedName("started_at")
    private DateData startedAt;

    @Expose
    @SerializedName("ended_at")
    private DateData endedAt;

    public int getId() {
        return id;
    }

    public int getShopId() {
        return shopId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getDescription() {
        return description;
    }

    public Shop getShop() {
        return shop;
    }

    public DateData getCreatedAt() {
        return createdAt;
    }

    public DateData getUpdatedAt() {
        return updatedAt;
    }

    public DateData getDeletedAt() {
        return deletedAt;
    }

    public DateData getStartedAt() {
        return startedAt;
    }

    public DateData getEndedAt() {
        return endedAt;
    }
}
