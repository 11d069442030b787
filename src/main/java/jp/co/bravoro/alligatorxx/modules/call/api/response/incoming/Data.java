/*
 * Payload bound by IncomingDeserializer from the data object; only the JSON key channel is read,
 * into channelArn.
 */
package jp.co.bravoro.alligatorxx.modules.call.api.response.incoming;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @Expose
    @SerializedName("channel")
    private String channelArn;

    //getters & setters
    public String getChannelArn() {
        return channelArn;
    }

    public void setChannelArn(String channelArn) {
        this.channelArn = channelArn;
    }
}
