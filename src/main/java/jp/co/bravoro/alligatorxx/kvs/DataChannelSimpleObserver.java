package jp.co.bravoro.alligatorxx.kvs;

import android.util.Log;

import org.webrtc.DataChannel;

/**
 * Observer of the peer connection's data channel: the call sends nothing over it, so its events are
 * only logged.
 */
public class DataChannelSimpleObserver implements DataChannel.Observer {
    private static final String TAG = "DataChannelSimpleObserver";

    @Override
    public void onBufferedAmountChange(long previousAmount) {
        Log.d(TAG, "onBufferedAmountChange " + previousAmount);
    }

    @Override
    public void onStateChange() {
        Log.d(TAG, "onStateChange");
    }

    @Override
    public void onMessage(DataChannel.Buffer buffer) {
        Log.d(TAG, "onMessage binary=" + buffer.binary);
    }
}
