package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

import org.json.JSONObject;

import jp.co.bravoro.alligatorxx.helper.ApiLoader;
import jp.co.bravoro.alligatorxx.util.ConfigStore;

/**
 * "Yes" of the spot jump notice (types 2, 3 and 7 while spot jumping) of HowlingSettingActivity:
 * the settings (with the chosen type and message) go on as the back key's save does, sent when they
 * differ from the ones held before editing, else the screen closes.
 */
class SpotjumpConfirmListener implements DialogInterface.OnClickListener {
    private final HowlingSettingActivity activity;
    private final JSONObject settings;

    SpotjumpConfirmListener(HowlingSettingActivity activity, JSONObject settings, int iconType, String iconMessage) {
        this.activity = activity;
        this.settings = settings;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!ConfigStore.matches(settings)) {
            ApiLoader.load(activity);
        } else {
            activity.finish();
        }
    }
}
