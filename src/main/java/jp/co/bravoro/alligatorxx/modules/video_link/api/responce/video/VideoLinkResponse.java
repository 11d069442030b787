/*
 * Video link response body: wraps a VideoLink that holds the page's Data list, on top of the
 * result and url kept by BaseResponse.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.api.responce.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import jp.co.bravoro.alligatorxx.modules.video_link.api.responce.BaseResponse;

public class VideoLinkResponse extends BaseResponse {
    @SerializedName("video_links")
    @Expose
    private VideoLink videoLinks;

    public VideoLink getVideoLinks() {
        return videoLinks;
    }

    public void setVideoLinks(VideoLink videoLinks) {
        this.videoLinks = videoLinks;
    }
}
