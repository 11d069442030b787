// Stand-in for aws-android-sdk-iot's AWSIotClient, the AWS IoT control-plane client (the app was built with 2.81.0,
// which no registry serves; the served 2.15.2 doesn't link against the served aws-android-sdk-core). The app's MqttModel
// and mqtt.MqttMessage only build it with their Cognito credentials and set its endpoint; they call no operation of it,
// so it keeps the two and does nothing else.
package com.amazonaws.services.iot;

import com.amazonaws.auth.AWSCredentialsProvider;

public class AWSIotClient {
    private final AWSCredentialsProvider awsCredentialsProvider;
    private String endpoint;

    public AWSIotClient(AWSCredentialsProvider awsCredentialsProvider) {
        this.awsCredentialsProvider = awsCredentialsProvider;
    }

    /** The host name (or URL) of the service. */
    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }
}
