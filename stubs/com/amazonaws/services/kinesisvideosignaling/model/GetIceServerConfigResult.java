// Stand-in for com.amazonaws.services.kinesisvideosignaling.model.GetIceServerConfigResult of
// aws-android-sdk-kinesisvideo-signaling (not in the merged library jar).
package com.amazonaws.services.kinesisvideosignaling.model;

import java.util.List;

public class GetIceServerConfigResult {
    private List<IceServer> iceServerList;

    public List<IceServer> getIceServerList() { return iceServerList; }
    public void setIceServerList(List<IceServer> iceServerList) { this.iceServerList = iceServerList; }
}
