package jp.co.bravoro.alligatorxx.common;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.call.CallMode;
import jp.co.bravoro.alligatorxx.mqtt.MqttMessage;

/**
 * The older screens' share of the MQTT notification broadcast: an incoming call signal opens the
 * incoming call destination, with the arguments ContentsFragment gives it.
 */
public class IncomingCall {

    /**
     * @return true when the intent was an incoming call signal (and the incoming call screen was opened)
     */
    public static boolean onReceive(Fragment fragment, Intent intent) {
        if (MqttMessage.Type.get(intent.getStringExtra("type")) != MqttMessage.Type.Signaling
                || !"incoming".equals(intent.getStringExtra("signaling_type"))) {
            return false;
        }
        Bundle args = new Bundle();
        args.putString("session_id", intent.getStringExtra("session_id"));
        args.putString("public_key", intent.getStringExtra("target_key"));
        args.putString("name", intent.getStringExtra("name"));
        args.putInt("thumbnail", intent.getIntExtra("thumbnail", -1));
        args.putString("call_mode", CallMode.Companion.get(intent.getStringExtra("initial_mode")).text);
        NavHostFragment.findNavController(fragment).navigate(R.id.action_global_incomingCallFragment, args);
        return true;
    }
}
