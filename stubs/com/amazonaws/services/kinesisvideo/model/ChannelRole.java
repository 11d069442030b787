// Stand-in for the model enum of aws-android-sdk-kinesisvideo (out of android-libs: see AWSKinesisVideoClient).
package com.amazonaws.services.kinesisvideo.model;

public enum ChannelRole {
    MASTER("MASTER"),
    VIEWER("VIEWER");

    private final String value;

    ChannelRole(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
