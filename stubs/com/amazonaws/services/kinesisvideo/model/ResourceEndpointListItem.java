// Stand-in for the model class of aws-android-sdk-kinesisvideo (out of android-libs: see AWSKinesisVideoClient).
package com.amazonaws.services.kinesisvideo.model;

/**
 * Lacks the SDK model's toString, equals and hashCode, so equal items compare unequal here.
 */
public class ResourceEndpointListItem {
    private String protocol;
    private String resourceEndpoint;

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public ResourceEndpointListItem withProtocol(String protocol) {
        this.protocol = protocol;
        return this;
    }

    public String getResourceEndpoint() {
        return resourceEndpoint;
    }

    public void setResourceEndpoint(String resourceEndpoint) {
        this.resourceEndpoint = resourceEndpoint;
    }

    public ResourceEndpointListItem withResourceEndpoint(String resourceEndpoint) {
        this.resourceEndpoint = resourceEndpoint;
        return this;
    }
}
