// Stand-in for com.amazonaws.kinesisvideo.signaling.model.Event of the AWS Kinesis Video Streams
// WebRTC Android sample (not published on any registry): a message received from the signalling
// channel (its payload is Base64 JSON) and the parsers of its SDP and ICE candidate payloads.
package com.amazonaws.kinesisvideo.signaling.model;

import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.webrtc.IceCandidate;

public class Event {
    private String senderClientId;
    private String messageType;
    private String messagePayload;
    private String statusCode;
    private String body;

    public Event() {
    }

    public String getSenderClientId() {
        return senderClientId;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getMessagePayload() {
        return messagePayload;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getBody() {
        return body;
    }

    private static JsonObject payload(Event event) {
        String json = new String(Base64.decode(event.getMessagePayload(), Base64.DEFAULT));
        return JsonParser.parseString(json).getAsJsonObject();
    }

    /** The candidate of an ICE_CANDIDATE event, or null when its payload has none. */
    public static IceCandidate parseIceCandidate(Event event) {
        try {
            JsonObject json = payload(event);
            JsonElement candidate = json.get("candidate");
            JsonElement sdpMid = json.get("sdpMid");
            JsonElement sdpMLineIndex = json.get("sdpMLineIndex");
            if (candidate == null || sdpMid == null || sdpMLineIndex == null) {
                return null;
            }
            return new IceCandidate(sdpMid.getAsString(), sdpMLineIndex.getAsInt(), candidate.getAsString());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The sdp of an SDP_ANSWER event. */
    public static String parseSdpEvent(Event answerEvent) {
        JsonElement sdp = payload(answerEvent).get("sdp");
        return sdp == null ? null : sdp.getAsString();
    }

    /** The sdp of an SDP_OFFER event. */
    public static String parseOfferEvent(Event offerEvent) {
        JsonElement sdp = payload(offerEvent).get("sdp");
        return sdp == null ? null : sdp.getAsString();
    }

    @Override
    public String toString() {
        return "Event{messageType=" + messageType + ", senderClientId=" + senderClientId
                + ", statusCode=" + statusCode + ", body=" + body + "}";
    }
}
