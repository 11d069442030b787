package jp.co.bravoro.alligatorxx.audio;

import android.app.Service;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Binder;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Headset monitor, bound by the call screens (CallMasterFragment, CallViewerFragment) for as long
 * as a call lasts. While bound it watches wired headset plugs and Bluetooth headset connections,
 * and passes each change on as one of the local broadcast actions below, which
 * KinesisVideoStreamService listens for (through LocalBroadcastManager) to route call audio to a
 * wired or Bluetooth headset. The wired plug broadcast is sticky, so a headset already plugged in
 * is announced as soon as the service starts.
 */
public class MonitorHeadsetService extends Service {
    public static final String ACTION_CONNECTED_HEADSET = "jp.co.bravoro.alligatorxx.audio.ACTION_CONNECTED_HEADSET";
    public static final String ACTION_CONNECTED_BLUETOOTH_HEADSET = "jp.co.bravoro.alligatorxx.audio.ACTION_CONNECTED_BLUETOOTH_HEADSET";
    public static final String ACTION_DISCONNECTED_HEADSET = "jp.co.bravoro.alligatorxx.audio.ACTION_DISCONNECTED_HEADSET";
    public static final String ACTION_DISCONNECTED_BLUETOOTH_HEADSET = "jp.co.bravoro.alligatorxx.audio.ACTION_DISCONNECTED_BLUETOOTH_HEADSET";

    private final IBinder binder = new LocalBinder();

    /**
     * Handed to the binding screen, which runs in this process.
     */
    public class LocalBinder extends Binder {
        public MonitorHeadsetService getService() {
            return MonitorHeadsetService.this;
        }
    }

    private final BroadcastReceiver headsetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (AudioManager.ACTION_HEADSET_PLUG.equals(action)) {
                // "state" is 1 when a wired headset is plugged in and 0 when it is pulled out.
                int state = intent.getIntExtra("state", -1);
                if (state == 1) {
                    sendAction(ACTION_CONNECTED_HEADSET);
                } else if (state == 0) {
                    sendAction(ACTION_DISCONNECTED_HEADSET);
                }
            } else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
                int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
                if (state == BluetoothProfile.STATE_CONNECTED) {
                    sendAction(ACTION_CONNECTED_BLUETOOTH_HEADSET);
                } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
                    sendAction(ACTION_DISCONNECTED_BLUETOOTH_HEADSET);
                }
            }
        }

        private void sendAction(String action) {
            LocalBroadcastManager.getInstance(MonitorHeadsetService.this).sendBroadcast(new Intent(action));
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter();
        filter.addAction(AudioManager.ACTION_HEADSET_PLUG);
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        registerReceiver(headsetReceiver, filter);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(headsetReceiver);
        super.onDestroy();
    }
}
