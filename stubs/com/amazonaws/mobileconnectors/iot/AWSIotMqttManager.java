// Stand-in for aws-android-sdk-iot's AWSIotMqttManager, the AWS IoT MQTT client (the app was built with 2.81.0, which no
// registry serves; the newest served, 2.15.2, calls int SDKGlobalConfiguration.getGlobalTimeOffset(), which every served
// aws-android-sdk-core has as long, so its connect ends in NoSuchMethodError). Written from what the app's MqttModel and
// mqtt.MqttMessage call: paho (org.eclipse.paho.client.mqttv3) does MQTT over WebSocket to wss://ENDPOINT:443/mqtt, with
// a query presigned (SigV4, service iotdevicegateway, the region read from the endpoint's name, NAME.iot.REGION.DOMAIN)
// by aws-android-sdk-core's AWS4Signer with the Cognito credentials, the session token added after signing. Status
// changes go to the connect callback; automatic reconnect is paho's (it reuses the same signed URL).
package com.amazonaws.mobileconnectors.iot;

import com.amazonaws.AmazonClientException;
import com.amazonaws.DefaultRequest;
import com.amazonaws.auth.AWS4Signer;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.AWSSessionCredentials;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.http.HttpMethodName;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus;
import com.amazonaws.util.HttpUtils;

import java.net.URI;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class AWSIotMqttManager {
    /** How long the signed URL stays valid. */
    private static final long SIGNED_URL_VALIDITY_MILLIS = 60 * 60 * 1000L;

    private final String clientId;
    private final String endpoint;
    private final String region;
    private volatile boolean autoReconnect = true;
    private volatile int maxAutoReconnectAttempts = -1;
    private volatile MqttAsyncClient client;
    private volatile AWSIotMqttClientStatusCallback statusCallback;

    /** clientId: the MQTT client id; endpoint: the account's IoT endpoint (host name, NAME.iot.REGION.DOMAIN). */
    public AWSIotMqttManager(String clientId, String endpoint) {
        this.clientId = clientId;
        this.endpoint = endpoint;
        List<String> labels = Arrays.asList(endpoint.split("\\."));
        int iot = labels.indexOf("iot");
        if (iot < 0 || iot + 1 >= labels.size()) {
            throw new IllegalArgumentException("No region in the endpoint " + endpoint);
        }
        this.region = labels.get(iot + 1);
    }

    /** Whether a lost connection is made again (paho's automatic reconnect); on unless set off. */
    public void setAutoReconnect(boolean enabled) {
        autoReconnect = enabled;
    }

    /**
     * -1: no limit. paho's automatic reconnect retries without a limit (and with a growing delay), and has no limit to
     * set, so the value is only kept: the app's one caller asks for no limit.
     */
    public void setMaxAutoReconnectAttempts(int attempts) {
        maxAutoReconnectAttempts = attempts;
    }

    /**
     * Connects on a thread of its own (the credentials may need the network): Connecting, then Connected, or
     * ConnectionLost with its cause. Later: Reconnecting when the connection is lost (with auto-reconnect) and
     * Connected again, or ConnectionLost.
     */
    public void connect(AWSCredentialsProvider credentialsProvider, AWSIotMqttClientStatusCallback statusCallback) {
        this.statusCallback = statusCallback;
        report(AWSIotMqttClientStatus.Connecting, null);
        new Thread(() -> {
            try {
                MqttAsyncClient mqttClient = new MqttAsyncClient(
                        signedUrl(credentialsProvider.getCredentials()), clientId, new MemoryPersistence());
                mqttClient.setCallback(new MqttCallbackExtended() {
                    @Override
                    public void connectComplete(boolean reconnect, String serverURI) {
                        // The first connection is reported by its token (below).
                        if (reconnect) {
                            report(AWSIotMqttClientStatus.Connected, null);
                        }
                    }

                    @Override
                    public void connectionLost(Throwable cause) {
                        report(autoReconnect ? AWSIotMqttClientStatus.Reconnecting
                                : AWSIotMqttClientStatus.ConnectionLost, cause);
                    }

                    @Override
                    public void messageArrived(String topic, MqttMessage message) {
                        // Messages go to the listener of their subscription.
                    }

                    @Override
                    public void deliveryComplete(IMqttDeliveryToken token) {
                    }
                });
                MqttConnectOptions options = new MqttConnectOptions();
                options.setCleanSession(true);
                options.setAutomaticReconnect(autoReconnect);
                client = mqttClient;
                mqttClient.connect(options, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken token) {
                        report(AWSIotMqttClientStatus.Connected, null);
                    }

                    @Override
                    public void onFailure(IMqttToken token, Throwable exception) {
                        report(AWSIotMqttClientStatus.ConnectionLost, exception);
                    }
                });
            } catch (MqttException | RuntimeException e) {
                report(AWSIotMqttClientStatus.ConnectionLost, e);
            }
        }, "AWSIotMqttManager-connect").start();
    }

    /** Subscribes to topic; each message of it goes to callback. Throws AmazonClientException when it can't. */
    public void subscribeToTopic(String topic, AWSIotMqttQos qos, AWSIotMqttNewMessageCallback callback) {
        try {
            connectedClient().subscribe(topic, qos.asInt(),
                    (messageTopic, message) -> callback.onMessageArrived(messageTopic, message.getPayload()));
        } catch (MqttException e) {
            throw new AmazonClientException("Subscribing to " + topic + " failed: " + e.getMessage(), e);
        }
    }

    /** Ends the subscription to topic. Throws AmazonClientException when it can't. */
    public void unsubscribeTopic(String topic) {
        try {
            connectedClient().unsubscribe(topic);
        } catch (MqttException e) {
            throw new AmazonClientException("Unsubscribing from " + topic + " failed: " + e.getMessage(), e);
        }
    }

    /** Disconnects (and stops reconnecting), then frees the client. */
    public void disconnect() {
        MqttAsyncClient mqttClient = client;
        client = null;
        if (mqttClient == null) {
            return;
        }
        try {
            mqttClient.disconnect(null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken token) {
                    close(mqttClient);
                }

                @Override
                public void onFailure(IMqttToken token, Throwable exception) {
                    close(mqttClient);
                }
            });
        } catch (MqttException e) {
            close(mqttClient);
        }
    }

    private MqttAsyncClient connectedClient() {
        MqttAsyncClient mqttClient = client;
        if (mqttClient == null) {
            throw new AmazonClientException("Not connected");
        }
        return mqttClient;
    }

    private static void close(MqttAsyncClient mqttClient) {
        try {
            mqttClient.close(true);
        } catch (MqttException ignored) {
            // Already closed.
        }
    }

    private void report(AWSIotMqttClientStatus status, Throwable throwable) {
        AWSIotMqttClientStatusCallback callback = statusCallback;
        if (callback != null) {
            callback.onStatusChanged(status, throwable);
        }
    }

    /** wss://ENDPOINT:443/mqtt with the SigV4-presigned query, the session token added after signing. */
    private String signedUrl(AWSCredentials credentials) {
        DefaultRequest<Void> request = new DefaultRequest<>("iotdata");
        request.setEndpoint(URI.create("https://" + endpoint));
        request.setResourcePath("/mqtt");
        request.setHttpMethod(HttpMethodName.GET);
        AWS4Signer signer = new AWS4Signer();
        signer.setServiceName("iotdevicegateway");
        signer.setRegionName(region);
        signer.presignRequest(request,
                new BasicAWSCredentials(credentials.getAWSAccessKeyId(), credentials.getAWSSecretKey()),
                new Date(System.currentTimeMillis() + SIGNED_URL_VALIDITY_MILLIS));
        if (credentials instanceof AWSSessionCredentials) {
            request.addParameter("X-Amz-Security-Token", ((AWSSessionCredentials) credentials).getSessionToken());
        }
        return "wss://" + endpoint + ":443/mqtt?" + HttpUtils.encodeParameters(request);
    }
}
