/*
 * Gson model for the reply to a like. It extends BaseResponse with a data object and the user's
 * current message and notification counts, and isMatch reports whether the like produced a match.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.api.response.like;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import jp.co.bravoro.alligatorxx.modules.popular.api.responce.BaseResponse;

public class LikeResponse extends BaseResponse {
    @SerializedName("data")
    @Expose
    private Data data;

    /**
     * Primitive counts keep 0 when the JSON omits them, so an absent count cannot be told apart
     * from zero.
     */
    @SerializedName("message_count")
    @Expose
    private int messageCount;

    @SerializedName("notification_count")
    @Expose
    private int notificationCount;

    /**
     * Needs data to be present. A match is reported only when the match value is exactly 1, so 0
     * or any other number gives false.
     */
    public boolean isMatch(){ return data.getMatch() == 1;}

    public Data getData() {
        return data;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }
}
