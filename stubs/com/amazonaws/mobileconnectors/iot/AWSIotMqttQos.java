// Stand-in for aws-android-sdk-iot's AWSIotMqttQos (the app was built with 2.81.0, which no registry serves; the
// served 2.15.2 doesn't link against the served aws-android-sdk-core): the MQTT quality of service that the app's
// MqttModel and mqtt.MqttMessage subscribe with, as paho's number for it.
package com.amazonaws.mobileconnectors.iot;

public enum AWSIotMqttQos {
    QOS0(0);

    private final int value;

    AWSIotMqttQos(int value) {
        this.value = value;
    }

    /** The QoS as MQTT (and paho) numbers it. */
    public int asInt() {
        return value;
    }
}
