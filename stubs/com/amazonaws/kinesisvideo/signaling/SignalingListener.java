// Stand-in for com.amazonaws.kinesisvideo.signaling.SignalingListener of the AWS Kinesis Video Streams
// WebRTC Android sample (not published on any registry): receives the signalling channel's messages
// and hands each to the callback of its message type.
package com.amazonaws.kinesisvideo.signaling;

import android.util.Log;

import com.amazonaws.kinesisvideo.signaling.model.Event;
import com.google.gson.Gson;

public abstract class SignalingListener {
    private static final String TAG = "SignalingListener";
    private final Gson gson = new Gson();

    public abstract void onSdpOffer(Event event);

    public abstract void onSdpAnswer(Event event);

    public abstract void onIceCandidate(Event event);

    public abstract void onError(Event event);

    public abstract void onException(Exception e);

    /** One text message of the signalling WebSocket: an event with a message type and payload, or an error status. */
    public void onMessage(String message) {
        if (message == null || message.isEmpty()) {
            return;
        }
        Event event;
        try {
            event = gson.fromJson(message, Event.class);
        } catch (RuntimeException e) {
            onException(e);
            return;
        }
        if (event == null) {
            return;
        }
        if (event.getMessageType() == null || event.getMessagePayload() == null || event.getMessagePayload().isEmpty()) {
            if (event.getStatusCode() != null) {
                onError(event);
            }
            return;
        }
        Log.d(TAG, event.getMessageType() + " from " + event.getSenderClientId());
        if (event.getMessageType().equalsIgnoreCase("SDP_OFFER")) {
            onSdpOffer(event);
        } else if (event.getMessageType().equalsIgnoreCase("SDP_ANSWER")) {
            onSdpAnswer(event);
        } else if (event.getMessageType().equalsIgnoreCase("ICE_CANDIDATE")) {
            onIceCandidate(event);
        }
    }
}
