// Stand-in for aws-android-sdk-iot's AWSIotMqttNewMessageCallback (the app was built with 2.81.0, which no registry
// serves; the served 2.15.2 doesn't link against the served aws-android-sdk-core): what
// AWSIotMqttManager.subscribeToTopic hands each message of the topic to (the app's MqttModel and mqtt.MqttMessage).
package com.amazonaws.mobileconnectors.iot;

public interface AWSIotMqttNewMessageCallback {

    /** A message arrived on topic, with its payload. */
    void onMessageArrived(String topic, byte[] data);
}
