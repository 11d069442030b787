// Stand-in for the model class of aws-android-sdk-kinesisvideo (out of android-libs: see AWSKinesisVideoClient).
package com.amazonaws.services.kinesisvideo.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SingleMasterChannelEndpointConfiguration {
    private List<String> protocols;
    private String role;

    public List<String> getProtocols() {
        return protocols;
    }

    public void setProtocols(List<String> protocols) {
        this.protocols = protocols == null ? null : new ArrayList<>(protocols);
    }

    /**
     * This replaces any protocols set before, unlike the SDK, whose withProtocols adds to them.
     */
    public SingleMasterChannelEndpointConfiguration withProtocols(String... protocols) {
        setProtocols(Arrays.asList(protocols));
        return this;
    }

    public String getRole() {
        return role;
    }

    public void setRole(ChannelRole role) {
        this.role = role.toString();
    }

    public SingleMasterChannelEndpointConfiguration withRole(ChannelRole role) {
        setRole(role);
        return this;
    }
}
