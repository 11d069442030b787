/*
 * Shows the user's profile form and fills every control from stored User data through
 * SettingHelper. Leaving the screen, by the toolbar arrow or the back key, does not close it right
 * away: it validates the name and password, then sends a setting update to the server. Only after
 * the server answers does saveUserData write the form into User, and the activity then finishes,
 * with RESULT_OK only when a stored value actually changed. The isSaving flag stops a save from
 * being started twice while one is running. A failed request opens a retry dialog, whose buttons
 * come back through onRetryUpdate and onCancel.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.VariableActivity;
import jp.co.bravoro.alligatorxx.common.Bar;
import jp.co.bravoro.alligatorxx.common.Diff;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.config.Const;
import jp.co.bravoro.alligatorxx.dialog.SettingGuardDialogFragment;
import jp.co.bravoro.alligatorxx.fragment.BaseFragment;
import jp.co.bravoro.alligatorxx.helper.SettingHelper;
import jp.co.bravoro.alligatorxx.net.JSONLoaderListener;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 設定・プロフィール編集
 */
public class ProfileSettingFragment  extends BaseFragment implements View.OnClickListener,
        View.OnKeyListener, SettingGuardDialogFragment.SettingGuardDialogButtonListener {
    /**
     * Name input; save reads it directly to check the name's length and content.
     */
    private EditText nameTextView;
    /**
     * Password input; save checks its untrimmed length.
     */
    private EditText passwordTextView;
    /**
     * Mail is not edited here: clicking it opens the account change screen, and onActivityResult
     * writes the new value back into it.
     */
    private EditText mail;
    /**
     * Copy of the User values taken when the view is built; onCancel writes it back into User to
     * throw away the session's changes.
     */
    private JSONObject loadUserData;
    /**
     * Set when a save starts and cleared when validation fails, the activity is gone or the
     * request fails, so repeated back presses during a save are ignored.
     */
    private boolean isSaving = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.profile_setting, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getToolbar().setSubtitle(R.string.title_profile_setting);
        getToolbar().setNavigationIcon(R.drawable.go_back);

        // The toolbar arrow hides the keyboard and starts a save instead of going back; the screen
        // closes only through the save path.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while a save is already running is swallowed so no second request is sent.
                if (isSaving) {
                    return;
                }
                isSaving = true;
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The clicked view's window token tells the input manager which window's keyboard
                // to hide.
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                save();
            }
        });

        // The root view is made focusable and given focus so it receives key events and onKey can
        // catch the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(this);

        // The stored attribute and breeder values are used as indexes into this array, so they
        // must stay within its bounds or the lookup throws.
        String[] monster = getResources().getStringArray(R.array.monster);
        TextView attributeType = (TextView)view.findViewById(R.id.attribute_name);
        attributeType.setText(getString(R.string.attribute_type_text, monster[User.getInt("attribute")]));
        TextView attributeLevel = (TextView)view.findViewById(R.id.attribute_level);
        // The level line is the level label followed by the level formatted through level_text.
        attributeLevel.setText(String.format("%s%s", getString(R.string.level_label),
                getString(R.string.level_text, User.getInt("attribute_level"))));

        TextView breederType = (TextView)view.findViewById(R.id.breeder_name);
        breederType.setText(getString(R.string.attribute_type_text, monster[User.getInt("breeder")]));
        TextView breederLevel = (TextView)view.findViewById(R.id.breeder_level);
        breederLevel.setText(String.format("%s%s", getString(R.string.level_label)
                , getString(R.string.level_text, User.getInt("breeder_level"))));

        // 名前
        nameTextView = (EditText)view.findViewById(R.id.name);
        passwordTextView = (EditText)view.findViewById(R.id.password);
        mail = (EditText)view.findViewById(R.id.mail);
        // The key listener here too means a back press while the mail field has focus still starts
        // a save.
        mail.setOnClickListener(this);
        mail.setOnKeyListener(this);

        // 趣味の入力フィールドのフォーカス
        ArrayList<EditText> hobbyList = new ArrayList<>();
        hobbyList.add((EditText)view.findViewById(R.id.hobby_value_1));
        hobbyList.add((EditText)view.findViewById(R.id.hobby_value_2));
        hobbyList.add((EditText)view.findViewById(R.id.hobby_value_3));

        // While a hobby field has focus, its parent is told not to take over touches, so the field
        // can scroll its own text. Returning false leaves the event for the EditText. An
        // ACTION_SCROLL event gives interception back to the parent and is consumed.
        for (final EditText hobby : hobbyList) {
            hobby.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (hobby.hasFocus()) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                            return true;
                        }
                    }
                    return false;
                }
            });
        }

        // The views above are wired even when detached, but filling them needs the activity.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // The keys used here must match those in getSettings, getEditSettings and saveUserData, or
        // a field would be left out of the change check or the save. Mail is filled only here and
        // stays out of the other three lists.
        SettingHelper.setText(activity, "name", this);
        SettingHelper.setIntegerSpinner(activity, "age");
        SettingHelper.setUnitSpinner(activity, "height");
        SettingHelper.setUnitSpinner(activity, "weight");
        SettingHelper.setStringSpinner(activity, "country");
        SettingHelper.setText(activity, "territory", this);
        SettingHelper.setStringSpinner(activity, "race");
        SettingHelper.setStringSpinner(activity, "language");
        SettingHelper.setStringSpinner(activity, "position");
        SettingHelper.setHobby(activity, this);
        SettingHelper.setMultilineText(activity, "personal", this);
        SettingHelper.setWanted(activity);
        SettingHelper.setText(activity, "twitter", this);
        SettingHelper.setText(activity, "line", this);
        SettingHelper.setText(activity, "instagram", this);
        SettingHelper.setText(activity, "facebook", this);
        SettingHelper.setText(activity, "mail", this);
        SettingHelper.setText(activity, "password", this);

        // Taken after the controls are filled, so it holds the User state this screen started
        // from.
        loadUserData = getSettings();
    }

    @Override
    public boolean onKey(View v, final int keyCode, final KeyEvent event) {
        // Only a finished, uncanceled back key release is handled; any other key event returns
        // false and goes on as usual.
        if (event.getAction() != KeyEvent.ACTION_UP || keyCode != KeyEvent.KEYCODE_BACK || event.isCanceled()) {
            return false;
        }
        if (isSaving) {
            // Returning true consumes the back key, so the activity cannot close while a save is
            // running.
            return true;
        }
        isSaving = true;
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return true;
        }
        InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        save();
        return true;
    }

    /**
     * Builds the stored User values under the same keys as getEditSettings, so Diff can compare
     * stored data with the form. If a put throws, the error is logged and the partly built object
     * is returned.
     */
    private JSONObject getSettings() {
        JSONObject json = new JSONObject();
        try {
            json.put("name", User.getString("name"));
            json.put("age", User.getInt("age"));
            json.put("height", User.getInt("height"));
            json.put("weight", User.getInt("weight"));
            json.put("country", User.getInt("country"));
            json.put("territory", User.getString("territory"));
            json.put("race", User.getInt("race"));
            json.put("language", User.getInt("language"));
            json.put("position", User.getInt("position"));
            json.put("hobby", User.getArray("hobby"));
            json.put("personal", User.getString("personal"));
            json.put("wanted", User.getArray("wanted"));
            json.put("twitter", User.getString("twitter"));
            json.put("line", User.getString("line"));
            json.put("instagram", User.getString("instagram"));
            json.put("facebook", User.getString("facebook"));
            json.put("password", User.getString("password"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Reads the current value of every control. When detached it returns an empty object.
     */
    private JSONObject getEditSettings() {
        JSONObject json = new JSONObject();
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return json;
        }
        try {
            json.put("name", SettingHelper.getText(activity, "name"));
            json.put("age", SettingHelper.getSpinnerInteger(activity, "age"));
            json.put("height", SettingHelper.getSpinnerUnit(activity, "height"));
            json.put("weight", SettingHelper.getSpinnerUnit(activity, "weight"));
            json.put("country", SettingHelper.getSpinnerString(activity, "country"));
            json.put("territory", SettingHelper.getText(activity, "territory"));
            json.put("race", SettingHelper.getSpinnerString(activity, "race"));
            json.put("language", SettingHelper.getSpinnerString(activity, "language"));
            json.put("position", SettingHelper.getSpinnerString(activity, "position"));
            json.put("hobby", SettingHelper.getHobby(activity));
            json.put("personal", SettingHelper.getText(activity, "personal"));
            json.put("wanted", SettingHelper.getWanted(activity));
            json.put("twitter", SettingHelper.getText(activity, "twitter"));
            json.put("line", SettingHelper.getText(activity, "line"));
            json.put("instagram", SettingHelper.getText(activity, "instagram"));
            json.put("facebook", SettingHelper.getText(activity, "facebook"));
            json.put("password", SettingHelper.getText(activity, "password"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    private void save() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            isSaving = false;
            return;
        }

        // The name is trimmed before checking. Java's trim removes only characters up to U+0020,
        // so the ideographic space U+3000 survives it.
        String name = nameTextView.getText().toString().trim();
        // The pattern matches any character that is not whitespace, an ASCII space or U+3000, and
        // find needs at least one. For example, a name made of two U+3000 characters has length 2
        // but no match, so it is rejected.
        Matcher namePattern = Pattern.compile("[^\\s \u3000]").matcher(name);
        // 名前のバリデーションチェック
        if (name.length() > 12 || name.length() < 1 || !namePattern.find()) {
            View view = getView();
            if (view == null) {
                return;
            }
            // The message is filled with the limits 1 and 12. The name field is then refilled
            // through SettingHelper and isSaving is cleared so the user can try again.
            Bar.make(view, String.format(getString(R.string.name_invalid_message)
                            , 1, 12), Snackbar.LENGTH_SHORT).show();
            SettingHelper.setText(activity, "name", this);
            isSaving = false;
            return;
        }

        // パスワード変更
        String newPassword = passwordTextView.getText().toString();
        // The limits are 6 to 32 characters, both included: a 5-character password is rejected and
        // a 32-character one is accepted. The check runs on every save, not only when the password
        // was changed.
        if (newPassword.length() < 6 || 32 < newPassword.length()) {
            View view = getView();
            if (view == null) {
                return;
            }
            Bar.make(view, getString(R.string.password_change_resetting_message,
                    6, 32), Snackbar.LENGTH_SHORT).show();
            SettingHelper.setText(activity, "password", this);
            isSaving = false;
            return;
        }
        saveSetting();
    }

    /**
     * Writes each control into User, persists it with User.save, and returns true when the stored
     * values differ from the copy made just before. Diff's source is set first so the check after
     * User.save compares before against after. Returns false when detached.
     */
    private boolean saveUserData() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return false;
        }
        Diff.setSource(getSettings());
        SettingHelper.saveText(activity, "name");
        SettingHelper.saveSpinnerInteger(activity, "age");
        SettingHelper.saveSpinnerUnit(activity, "height");
        SettingHelper.saveSpinnerUnit(activity, "weight");
        SettingHelper.saveSpinnerString(activity, "country");
        SettingHelper.saveText(activity, "territory");
        SettingHelper.saveSpinnerString(activity, "race");
        SettingHelper.saveSpinnerString(activity, "language");
        SettingHelper.saveSpinnerString(activity, "position");
        SettingHelper.saveHobby(activity);
        SettingHelper.saveText(activity, "personal");
        SettingHelper.saveWanted(activity);
        SettingHelper.saveText(activity, "twitter");
        SettingHelper.saveText(activity, "line");
        SettingHelper.saveText(activity, "instagram");
        SettingHelper.saveText(activity, "facebook");
        SettingHelper.saveText(activity, "password");
        User.save();
        return !Diff.compare(getSettings());
    }

    private void saveSetting() {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            isSaving = false;
            return;
        }
        // Diff's source is reset to the current User values so the comparison is against what is
        // stored now. If Diff.compare returns true for the form, the activity closes without a
        // request.
        Diff.setSource(getSettings());
        if (Diff.compare(getEditSettings())) {
            activity.finish();
            return;
        }

        Parameters param = new Parameters();
        param.add("auth_key", User.getString("auth_key"));
        // The setting parameter is the string form of Diff.get applied to a fresh read of the
        // form, sent with the user's auth_key.
        param.add("setting", Diff.get(getEditSettings()).toString());
        Toast.makeText(activity, R.string.loading, Toast.LENGTH_SHORT).show();
        // User is not written until this request succeeds, so a failure leaves stored data as it
        // was.
        getLoader().load(Config.APPLICATION_URL + "setting/update", param, new JSONLoaderListener(activity) {
            @Override
            public void onResponse(ResponseData response) {
                // The activity is looked up again because the fragment may have been detached
                // while the request was running.
                final FragmentActivity activity = ProfileSettingFragment.this.getActivity();
                if (activity == null) {
                    isSaving = false;
                    return;
                }

                // 変更がなければそのまま閉じる
                if (!saveUserData()) {
                    activity.finish();
                    return;
                }

                Toast.makeText(activity, R.string.complete, Toast.LENGTH_SHORT).show();

                // The source is reset to the new stored values before the result is set. The
                // layout extra tells the caller to refresh.
                Diff.setSource(getSettings());
                Intent intent = new Intent();
                intent.putExtra("layout", true);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }

            @Override
            public boolean onFailure(ResponseData response) {
                // isSaving is cleared so the back key works again. The dialog cannot be cancelled
                // and targets this fragment, so leaving it goes through onRetryUpdate or onCancel.
                // The method returns true once the dialog is shown and false when there is no
                // FragmentManager.
                isSaving = false;
                FragmentManager fm = ProfileSettingFragment.this.getFragmentManager();
                if (fm == null) {
                    return false;
                }
                SettingGuardDialogFragment dialog = new SettingGuardDialogFragment();
                dialog.setCancelable(false);
                dialog.setTargetFragment(ProfileSettingFragment.this, 0);
                dialog.show(fm, "profileSettings");
                return true;
            }
        });
    }

    @Override
    protected boolean isReceiveBroadcast() {
        // Returns true to BaseFragment for this screen.
        return true;
    }

    /**
     * Only the mail field uses this click listener, so every click opens VariableActivity with
     * AccountChangeFragment named by its class.
     */
    @Override
    public void onClick(View view) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, VariableActivity.class);
        intent.putExtra("fragment", AccountChangeFragment.class.getName());
        startActivityForResult(intent, Const.REQUEST_CODE_ACCOUNT_CHANGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case Const.REQUEST_CODE_ACCOUNT_CHANGE:
                // Mail is reloaded from User. It is not among the compared settings, so this does
                // not affect the change check.
                mail.setText(User.getString("mail"));
                return;

            default:
                return;
        }
    }

    /**
     * Sets isSaving again and resends the request without validating, since the values already
     * passed validation before the failed request.
     */
    @Override
    public void onRetryUpdate() {
        isSaving = true;
        saveSetting();
    }

    /**
     * Puts the starting copy back into User and closes the screen, dropping all changes made in
     * this session.
     */
    @Override
    public void onCancel() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (loadUserData != null) {
            User.apply(loadUserData);
        }
        activity.finish();
    }
}
