// Stand-in for com.amazonaws.kinesisvideo.signaling.model.Message of the AWS Kinesis Video Streams
// WebRTC Android sample (not published on any registry): a message sent to the signalling channel,
// its payload Base64 (URL-safe, unpadded) JSON.
package com.amazonaws.kinesisvideo.signaling.model;

import android.util.Base64;

import com.google.gson.JsonObject;

import org.webrtc.SessionDescription;

public class Message {
    private String action;
    private String recipientClientId;
    private String senderClientId;
    private String messagePayload;

    public Message(String action, String recipientClientId, String senderClientId, String messagePayload) {
        this.action = action;
        this.recipientClientId = recipientClientId;
        this.senderClientId = senderClientId;
        this.messagePayload = messagePayload;
    }

    public String getAction() {
        return action;
    }

    public String getRecipientClientId() {
        return recipientClientId;
    }

    public String getSenderClientId() {
        return senderClientId;
    }

    public String getMessagePayload() {
        return messagePayload;
    }

    private static String encode(String type, SessionDescription sessionDescription) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.addProperty("sdp", sessionDescription.description);
        return new String(Base64.encode(json.toString().getBytes(),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP));
    }

    /** The answer to the viewer recipientClientId; a master answers with an empty sender id. */
    public static Message createAnswerMessage(SessionDescription sessionDescription, boolean master, String recipientClientId) {
        return new Message("SDP_ANSWER", recipientClientId, "", encode("answer", sessionDescription));
    }

    /** A viewer's offer to the channel's master. */
    public static Message createOfferMessage(SessionDescription sessionDescription, String clientId) {
        return new Message("SDP_OFFER", "", clientId, encode("offer", sessionDescription));
    }
}
