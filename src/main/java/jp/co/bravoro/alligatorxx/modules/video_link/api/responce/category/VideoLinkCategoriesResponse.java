/*
 * Category response body: adds the video_link_categories list to the result and url held by
 * BaseResponse.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.api.responce.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.modules.video_link.api.responce.BaseResponse;

public class VideoLinkCategoriesResponse extends BaseResponse {
    @SerializedName("video_link_categories")
    @Expose
    private ArrayList<VideoLinkCategory> videoLinkCategories;

    /**
     * Returns the category list, which VideoLinkApiService hands to onLoad unchanged.
     */
    public ArrayList<VideoLinkCategory> getVideoLinks() {
        return videoLinkCategories;
    }

    public void setVideoLinks(ArrayList<VideoLinkCategory> videoLinks) {
        this.videoLinkCategories = videoLinks;
    }
}
