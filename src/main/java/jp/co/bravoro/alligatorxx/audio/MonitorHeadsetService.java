package jp.co.bravoro.alligatorxx.audio;

/**
 * The local broadcast actions of the headset monitor, which KinesisVideoStreamService listens for
 * (through LocalBroadcastManager) to route call audio to a wired or Bluetooth headset.
 */
public class MonitorHeadsetService {
    public static final String ACTION_CONNECTED_HEADSET = "jp.co.bravoro.alligatorxx.audio.ACTION_CONNECTED_HEADSET";
    public static final String ACTION_CONNECTED_BLUETOOTH_HEADSET = "jp.co.bravoro.alligatorxx.audio.ACTION_CONNECTED_BLUETOOTH_HEADSET";
    public static final String ACTION_DISCONNECTED_HEADSET = "jp.co.bravoro.alligatorxx.audio.ACTION_DISCONNECTED_HEADSET";
    public static final String ACTION_DISCONNECTED_BLUETOOTH_HEADSET = "jp.co.bravoro.alligatorxx.audio.ACTION_DISCONNECTED_BLUETOOTH_HEADSET";
}
