/*
 * Gson-bound payload of a call response, filled by CallDeserializer from the data object.
 */
package jp.co.bravoro.alligatorxx.modules.call.api.response.call;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * The JSON key is channel; renaming the Java field keeps binding, but changing the annotation
     * value breaks it.
     */
    @Expose
    @SerializedName("channel")
    private String channelArn;

    @Expose
    @SerializedName("session_id")
    private String sessionId;

    //getters & setters
    public String getChannelArn() {
        return channelArn;
    }

    public void setChannelArn(String channelArn) {
        this.channelArn = channelArn;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
