// Stand-in for the model class of aws-android-sdk-kinesisvideo (out of android-libs: see AWSKinesisVideoClient).
package com.amazonaws.services.kinesisvideo.model;

import java.util.List;

public class GetSignalingChannelEndpointResult {
    private List<ResourceEndpointListItem> resourceEndpointList;

    public List<ResourceEndpointListItem> getResourceEndpointList() {
        return resourceEndpointList;
    }

    public void setResourceEndpointList(List<ResourceEndpointListItem> resourceEndpointList) {
        this.resourceEndpointList = resourceEndpointList;
    }
}
