// Stand-in for com.amazonaws.kinesisvideo.webrtc.KinesisVideoSdpObserver of the AWS Kinesis Video
// Streams WebRTC Android sample (not published on any registry): an SdpObserver that only logs.
package com.amazonaws.kinesisvideo.webrtc;

import android.util.Log;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

public class KinesisVideoSdpObserver implements SdpObserver {
    private static final String TAG = "KinesisVideoSdpObserver";

    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
        Log.d(TAG, "onCreateSuccess " + sessionDescription.type);
    }

    @Override
    public void onSetSuccess() {
        Log.d(TAG, "onSetSuccess");
    }

    @Override
    public void onCreateFailure(String error) {
        Log.e(TAG, "onCreateFailure " + error);
    }

    @Override
    public void onSetFailure(String error) {
        Log.e(TAG, "onSetFailure " + error);
    }
}
