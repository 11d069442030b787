/*
 * Holds one shop as Gson reads it from a shop endpoint, with State for the "state" object and
 * Image for each entry of "images"; response classes such as FindShopResponse carry it. Shop,
 * State and Image have getters but no setters, so values change only through Gson filling the
 * fields or through callers mutating the returned lists.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.modules.common.DateData;

/**
 * Gson model for one shop, as the shop endpoints return it. Keys missing from the JSON leave
 * numbers at 0, lists empty and the other fields null.
 */
public class Shop {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("sns")
    private String sns;

    @Expose
    @SerializedName("promotion")
    private String promotion;

    /**
     * A missing key gives 0.0 here, the same as a real zero distance, so the two can't be told
     * apart.
     */
    @Expose
    @SerializedName("distance")
    private double distance;

    @Expose
    @SerializedName("state")
    private State state;

    /**
     * Missing latitude and longitude both read as 0.0, which is a valid coordinate, so an absent
     * location looks like the point 0,0.
     */
    @Expose
    @SerializedName("latitude")
    private double latitude;

    @Expose
    @SerializedName("longitude")
    private double longitude;

    /**
     * The empty list is only a default; an explicit JSON null for "images" makes Gson set this
     * field to null.
     */
    @Expose
    @SerializedName("images")
    private ArrayList<Image> images = new ArrayList<>();

    @Expose
    @SerializedName("categories")
    private List<ShopCategory> shopCategories = new ArrayList<>();

    @Expose
    @SerializedName("created_at")
    private DateData createdAt;

    @Expose
    @SerializedName("updated_at")
    private DateData updatedAt;

    /**
     * deleted_at and ended_at use the same DateData type; null here means the key was missing or
     * null in the JSON.
     */
    @Expose
    @SerializedName("deleted_at")
    private DateData deletedAt;

    @Expose
    @SerializedName("ended_at")
    private DateData endedAt;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }

    public String getUrl() {
        return url;
    }

    public String getSns() {
        return sns;
    }

    public String getPromotion() {
        return promotion;
    }

    public double getDistance() {
        return distance;
    }

    public State getState() {
        return state;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this Shop.
     */
    public ArrayList<Image> getImages() {
        return images;
    }

    public List<ShopCategory> getShopCategories() {
        return shopCategories;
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

    public DateData getEndedAt() {
        return endedAt;
    }

    /**
     * Maps the nested "state" object; when that key is absent getState() returns null, so callers
     * must check before reading it.
     */
    public static class State {
        @Expose
        @SerializedName("id")
        private int id;

        @Expose
        @SerializedName("key")
        private String key;

        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("value")
        private int value;

        public int getId() {
            return id;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * One entry of "images"; unlike the shop's own dates, updatedAt stays a plain String as the
     * JSON gives it.
     */
    public static class Image {
        @Expose
        @SerializedName("id")
        private int id;

        @Expose
        @SerializedName("thumbnail")
        private boolean thumbnail;

        @Expose
        @SerializedName("file_name")
        private String fileName;

        @Expose
        @SerializedName("updated_at")
        private String updatedAt;

        public int getId() {
            return id;
        }

        public boolean isThumbnail() {
            return thumbnail;
        }

        public String getFileName() {
            return fileName;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }
    }
}
