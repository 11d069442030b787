// Stand-in for com.amazonaws.services.kinesisvideosignaling.model.GetIceServerConfigRequest of
// aws-android-sdk-kinesisvideo-signaling (not in the merged library jar).
package com.amazonaws.services.kinesisvideosignaling.model;

import com.amazonaws.AmazonWebServiceRequest;

public class GetIceServerConfigRequest extends AmazonWebServiceRequest {
    private String channelARN;
    private String clientId;
    /**
     * This starts as TURN in this stub, so it is sent unless cleared; the SDK's request leaves it
     * null until set.
     */
    private String service = "TURN";
    private String username;

    public String getChannelARN() { return channelARN; }
    public String getClientId() { return clientId; }
    public String getService() { return service; }
    public String getUsername() { return username; }

    public GetIceServerConfigRequest withChannelARN(String channelARN) {
        this.channelARN = channelARN;
        return this;
    }

    public GetIceServerConfigRequest withClientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public GetIceServerConfigRequest withService(String service) {
        this.service = service;
        return this;
    }

    public GetIceServerConfigRequest withUsername(String username) {
        this.username = username;
        return this;
    }
}
