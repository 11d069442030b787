package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import android.widget.CompoundButton;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.Dialogs;
import jp.co.bravoro.alligatorxx.util.Preferences;

/**
 * The ad toggle of SettingActivity: hiding the ads needs payment, so without it the toggle turns
 * back on and the payment prompt shows.
 */
class SettingToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final SettingActivity activity;

    SettingToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked && !Preferences.getBoolean("payment", false)) {
            buttonView.setChecked(true);
            new AlertDialog.Builder(activity).setMessage(R.string.induction_payment_message)
                    .setNeutralButton(R.string.close, null)
                    .setPositiveButton(R.string.confirming, (dialog, which) ->
                            Dialogs.showInductionPremiumDialog(activity.getSupportFragmentManager()))
                    .show();
        }
    }
}
