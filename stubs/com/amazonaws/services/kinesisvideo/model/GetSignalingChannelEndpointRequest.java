// Stand-in for the model class of aws-android-sdk-kinesisvideo (out of android-libs: see AWSKinesisVideoClient).
package com.amazonaws.services.kinesisvideo.model;

import com.amazonaws.AmazonWebServiceRequest;

/**
 * Lacks the toString, equals and hashCode that the SDK's model classes define, so equal requests
 * compare unequal here.
 */
public class GetSignalingChannelEndpointRequest extends AmazonWebServiceRequest {
    private String channelARN;
    private SingleMasterChannelEndpointConfiguration singleMasterChannelEndpointConfiguration;

    public String getChannelARN() {
        return channelARN;
    }

    public void setChannelARN(String channelARN) {
        this.channelARN = channelARN;
    }

    public GetSignalingChannelEndpointRequest withChannelARN(String channelARN) {
        this.channelARN = channelARN;
        return this;
    }

    public SingleMasterChannelEndpointConfiguration getSingleMasterChannelEndpointConfiguration() {
        return singleMasterChannelEndpointConfiguration;
    }

    public void setSingleMasterChannelEndpointConfiguration(SingleMasterChannelEndpointConfiguration configuration) {
        this.singleMasterChannelEndpointConfiguration = configuration;
    }

    public GetSignalingChannelEndpointRequest withSingleMasterChannelEndpointConfiguration(SingleMasterChannelEndpointConfiguration configuration) {
        this.singleMasterChannelEndpointConfiguration = configuration;
        return this;
    }
}
