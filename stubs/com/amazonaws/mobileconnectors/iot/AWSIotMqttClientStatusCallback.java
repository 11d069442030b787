// Stand-in for aws-android-sdk-iot's AWSIotMqttClientStatusCallback (the app was built with 2.81.0, which no registry
// serves; the served 2.15.2 doesn't link against the served aws-android-sdk-core): what AWSIotMqttManager.connect
// reports the connection's changes to (the app's MqttModel and mqtt.MqttMessage).
package com.amazonaws.mobileconnectors.iot;

public interface AWSIotMqttClientStatusCallback {

    /** The connection's state. */
    enum AWSIotMqttClientStatus {
        /** Connecting for the first time. */
        Connecting,
        /** Connected (also after each automatic reconnect). */
        Connected,
        /** The connection was lost and is being made again (automatic reconnect). */
        Reconnecting,
        /** The connection failed or was lost, and is not being made again. */
        ConnectionLost
    }

    /** Called on each change of the connection's state, with its cause when there is one. */
    void onStatusChanged(AWSIotMqttClientStatus status, Throwable throwable);
}
