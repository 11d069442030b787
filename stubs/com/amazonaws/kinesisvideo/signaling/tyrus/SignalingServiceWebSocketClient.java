// Stand-in for com.amazonaws.kinesisvideo.signaling.tyrus.SignalingServiceWebSocketClient of the AWS
// Kinesis Video Streams WebRTC Android sample (not published on any registry; the sample connects
// with Tyrus): the signalling channel's WebSocket, here okhttp's. The constructor connects and waits
// for the socket to open (or fail) as the sample's does; messages go out as JSON on the executor,
// and what arrives goes to the listener.
package com.amazonaws.kinesisvideo.signaling.tyrus;

import android.util.Log;

import com.amazonaws.kinesisvideo.signaling.SignalingListener;
import com.amazonaws.kinesisvideo.signaling.model.Message;
import com.google.gson.Gson;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The constructor blocks for up to ten seconds on a latch that either onOpen or onFailure
 * releases. A timeout is not reported to the caller, so isOpen() just stays false. Each send and
 * disconnect is only queued on the given executor, so a message can go out after the caller has
 * returned, or not at all once the socket has failed.
 */
public class SignalingServiceWebSocketClient {
    private static final String TAG = "SignalingServiceWebSocketClient";
    private static final long CONNECT_TIMEOUT_SECONDS = 10;

    private final ExecutorService executorService;
    private final Gson gson = new Gson();
    private final WebSocket webSocket;
    private volatile boolean open = false;

    public SignalingServiceWebSocketClient(final String uri, final SignalingListener signalingListener,
                                           final ExecutorService executorService) {
        this.executorService = executorService;
        final CountDownLatch connected = new CountDownLatch(1);
        Request request = new Request.Builder().url(uri).build();
        webSocket = new OkHttpClient().newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                open = true;
                connected.countDown();
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                signalingListener.onMessage(text);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                open = false;
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                open = false;
                connected.countDown();
                signalingListener.onException(t instanceof Exception ? (Exception) t : new Exception(t));
            }
        });
        try {
            connected.await(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public boolean isOpen() {
        return open;
    }

    public void sendSdpOffer(final Message offer) {
        send("SDP_OFFER", offer);
    }

    public void sendSdpAnswer(final Message answer) {
        send("SDP_ANSWER", answer);
    }

    public void sendIceCandidate(final Message candidate) {
        send("ICE_CANDIDATE", candidate);
    }

    public void disconnect() {
        executorService.submit(() -> webSocket.close(1000, null));
    }

    private void send(final String action, final Message message) {
        executorService.submit(() -> {
            if (!action.equalsIgnoreCase(message.getAction())) {
                return;
            }
            String json = gson.toJson(message);
            Log.d(TAG, "Sending " + action);
            webSocket.send(json);
        });
    }
}
