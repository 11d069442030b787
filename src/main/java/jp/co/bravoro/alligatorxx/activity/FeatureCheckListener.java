package jp.co.bravoro.alligatorxx.activity;

import android.widget.RadioGroup;

/**
 * The location feature choice of LocationSettingActivity (normal, camouflage, spot jump): marks
 * the map for the chosen feature.
 */
class FeatureCheckListener implements RadioGroup.OnCheckedChangeListener {
    private final LocationSettingActivity activity;

    FeatureCheckListener(LocationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.selectedId = checkedId;
        if (activity.map != null) {
            activity.updateMarkers();
        }
    }
}
