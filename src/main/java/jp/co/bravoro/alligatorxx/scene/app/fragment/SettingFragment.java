/*
 * Settings screen for public_breeding, popular, audition_match_message, ad and unit, saved when
 * the user leaves through the toolbar back icon or the back key. saveSetting uses Diff to compare
 * the values stored in User with those on screen. If none differ it just finishes. Otherwise it
 * posts what Diff.get returns to setting/update. On success it writes the screen values into User
 * and, if they changed, finishes with RESULT_OK and a layout flag. On failure a guard dialog
 * offers retry (onRetryUpdate) or cancel (onCancel), which puts back the User values captured when
 * the view was created.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.common.Diff;
import jp.co.bravoro.alligatorxx.common.Premium;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.dialog.InductionPremiumDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.SettingGuardDialogFragment;
import jp.co.bravoro.alligatorxx.fragment.BaseFragment;
import jp.co.bravoro.alligatorxx.helper.SettingHelper;
import jp.co.bravoro.alligatorxx.net.JSONLoaderListener;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingFragment extends BaseFragment implements SettingGuardDialogFragment.SettingGuardDialogButtonListener, View.OnKeyListener {
    /**
     * Set when a save starts so that a second back press or toolbar tap does not send another
     * request. It is cleared only on the early exits where no activity or fragment manager is
     * available; retries from the guard dialog bypass it.
     */
    private boolean isSaving = false;
    /**
     * User settings captured at view creation. onCancel uses them to put User back after a failed
     * save.
     */
    private JSONObject loadSettings;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.setting, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getToolbar().setSubtitle(R.string.title_setting);
        getToolbar().setNavigationIcon(R.drawable.go_back);
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as the back key, so the toolbar and hardware back cannot start two
                // saves.
                if (isSaving) {
                    return;
                }
                isSaving = true;
                save();
            }
        });

        // The root view must be focusable and focused to receive key events, otherwise onKey never
        // sees the back press.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(this);

        FragmentActivity fa = getActivity();
        if (fa == null) {
            return;
        }

        SettingHelper.setStringSpinner(fa, "public_breeding");
        SettingHelper.setSwitch(fa, "popular");
        SettingHelper.setMultilineText(fa, "audition_match_message", this);

        setAd(view);

        SettingHelper.setStringSpinner(getActivity(), "unit");

        // Captured after the widgets are filled, from User, so it holds the values as they were
        // when the screen opened.
        loadSettings = getSettings();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts on key release only and skips cancelled presses, so one back press triggers one
        // save.
        if (event.getAction() == KeyEvent.ACTION_UP
                && keyCode == KeyEvent.KEYCODE_BACK
                && !event.isCanceled()) {
            if (isSaving) {
                return true;
            }
            isSaving = true;
            save();
            // Returning true consumes the back key, so the activity does not close before the save
            // decides when to finish.
            return true;
        }

        return false;
    }

    private void setAd(final View view) {
        final SwitchCompat ad = (SwitchCompat) view.findViewById(R.id.ad);
        ad.setChecked(User.getBoolean("ad"));
        ad.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                // Without premium the ad switch cannot be turned off. It is flipped back on and
                // the premium dialog is shown.
                if (Premium.isDisabled() && !isChecked) {
                    FragmentActivity fa = getActivity();
                    if (fa == null) {
                        return;
                    }

                    // This call fires the listener again with isChecked true, which fails the
                    // condition, so it does not loop.
                    buttonView.setChecked(true);
                    DialogUtils.show(fa, InductionPremiumDialogFragment.class);
                }
            }
        });
    }

    /**
     * Reads the current stored values from User, with public_breeding and unit as ints.
     */
    private JSONObject getSettings() {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("public_breeding", User.getInt("public_breeding"));
            jsonObject.put("popular", User.getBoolean("popular"));
            jsonObject.put("audition_match_message", User.getString("audition_match_message"));
            jsonObject.put("ad", User.getBoolean("ad"));
            jsonObject.put("unit", User.getInt("unit"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Reads the same keys from the on-screen widgets. public_breeding and unit are read as spinner
     * strings. If the fragment is detached it returns an empty object.
     */
    private JSONObject getEditSettings() {
        final JSONObject jsonObject = new JSONObject();

        FragmentActivity fa = getActivity();
        if (fa == null) {
            return jsonObject;
        }

        try {
            jsonObject.put("public_breeding", SettingHelper.getSpinnerString(fa, "public_breeding"));
            jsonObject.put("popular", SettingHelper.getSwitch(fa, "popular"));
            jsonObject.put("audition_match_message", SettingHelper.getText(fa, "audition_match_message"));
            jsonObject.put("ad", SettingHelper.getSwitch(fa, "ad"));
            jsonObject.put("unit", SettingHelper.getSpinnerString(fa, "unit"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private void save() {
        saveSetting();
    }

    /**
     * Sets the Diff source to User before writing, copies the widgets into User, persists, then
     * compares again. It returns true only when User ended up different from before.
     */
    private boolean saveUserSetting() {
        FragmentActivity fa = getActivity();
        if (fa == null) {
            return false;
        }

        Diff.setSource(getSettings());

        SettingHelper.saveSpinnerString(fa, "public_breeding");
        SettingHelper.saveSwitch(fa, "popular");
        SettingHelper.saveText(fa, "audition_match_message");
        SettingHelper.saveSwitch(fa, "ad");
        SettingHelper.saveSpinnerString(fa, "unit");

        User.save();

        return !Diff.compare(getSettings());
    }

    private void saveSetting() {
        FragmentActivity fa = getActivity();
        if (fa == null) {
            isSaving = false;
            return;
        }

        // Diff keeps its source between calls, so setSource must come before compare and get.
        // saveUserSetting and onResponse replace that source later.
        Diff.setSource(getSettings());
        // A true compare means nothing was edited, so the activity closes without a network call
        // or a result.
        if (Diff.compare(getEditSettings())) {
            fa.finish();
            return;
        }

        final Parameters parameters = new Parameters();
        parameters.add("auth_key", User.getString("auth_key"));
        parameters.add("setting", Diff.get(getEditSettings()).toString());

        Toast.makeText(fa, R.string.loading, Toast.LENGTH_SHORT).show();

        getLoader().load(Config.APPLICATION_URL + "setting/update", parameters, new JSONLoaderListener(getActivity()) {
            @Override
            public void onResponse(ResponseData responseData) {
                final FragmentActivity fa = SettingFragment.this.getActivity();
                if (fa == null) {
                    isSaving = false;
                    return;
                }

                // If writing into User changed nothing, the activity closes without setting
                // RESULT_OK.
                if (!saveUserSetting()) {
                    fa.finish();
                    return;
                }

                Toast.makeText(fa, R.string.complete, Toast.LENGTH_SHORT).show();
                Diff.setSource(getSettings());

                final Intent intent = new Intent();
                // RESULT_OK with layout=true tells the caller that settings changed.
                intent.putExtra("layout", true);
                fa.setResult(Activity.RESULT_OK, intent);
                fa.finish();
            }

            @Override
            public boolean onFailure(ResponseData responseData) {
                // Without a fragment manager the dialog cannot be shown. Returning false then
                // leaves the failure to JSONLoaderListener.
                final FragmentManager fragmentManager = SettingFragment.this.getFragmentManager();
                if (fragmentManager == null) {
                    isSaving = false;
                    return false;
                }

                final SettingGuardDialogFragment dialogFragment = new SettingGuardDialogFragment();
                // The dialog cannot be dismissed, so the user has to pick retry or cancel. Either
                // choice comes back to this fragment as its target, and returning true marks the
                // failure as handled.
                dialogFragment.setCancelable(false);
                dialogFragment.setTargetFragment(SettingFragment.this, 0);
                dialogFragment.show(fragmentManager, "profileSettings");
                return true;
            }
        });
    }

    @Override
    public void onRetryUpdate() {
        // Runs the whole comparison again against current User values and resends. isSaving is
        // still true from the first attempt.
        saveSetting();
    }

    @Override
    public void onCancel() {
        // Puts back the values captured at view creation, in case anything written during the
        // session should be undone, then closes without a result.
        if (loadSettings != null) {
            User.apply(loadSettings);
        }

        FragmentActivity fa = getActivity();
        if (fa == null) {
            return;
        }

        fa.finish();
    }

    @Override
    protected boolean isReceiveBroadcast() {
        return true;
    }
}
