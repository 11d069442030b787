/*
 * Settings screen for the user's howling profile: an on/off switch, an icon type chosen from a
 * spinner, and an icon message. onViewCreated loads each control from User preferences, the switch
 * shows or hides the option container, and leaving the screen through the toolbar back icon or the
 * back key runs save(). save() normalises the message, writes all three values back to User, and
 * then either shows a warning dialog when the chosen icon type needs a message, or posts the
 * values to howling/update and finishes the activity once it responds.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.fragment.BaseFragment;
import jp.co.bravoro.alligatorxx.net.JSONLoaderListener;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;
import jp.co.bravoro.alligatorxx.scene.app.adapter.HowlingSettingSpinnerAdapter;

/** @noinspection ALL*/
public class HowlingSettingFragment extends BaseFragment
                                        implements
                                        CompoundButton.OnCheckedChangeListener,
                                        View.OnKeyListener {

    @Override
    protected boolean isReceiveBroadcast() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.howling_setting, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The toolbar's back arrow saves instead of just closing; the activity finishes only after
        // the server responds in save().
        getToolbar().setTitle(R.string.howling);
        getToolbar().setNavigationIcon(R.drawable.go_back);
        getToolbar().setNavigationOnClickListener(v -> save());

        // The root view must be focusable and focused to receive the back key in onKey.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(this);

        setSwitch(view, "howling_mode");
        setIconType(view);
        setMessage(view, "icon_message");
        showContainer(view, User.getBoolean("howling_mode"));
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key release of a back press that was not cancelled counts, and it is consumed
        // so the default back handling does not close the screen before the save finishes.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            if (!event.isCanceled()) {
                save();
                return true;
            }
        }
        return false;
    }

    private void setSwitch(View view, String name) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // The view id is looked up from the same name used as the User key, so "howling_mode"
        // names both the switch and the stored setting.
        SwitchCompat switchCompat = view.findViewById(getResources().getIdentifier(name, "id", activity.getPackageName()));
        switchCompat.setOnCheckedChangeListener(this);
        // The listener is attached before setChecked, so restoring a stored true value also runs
        // onCheckedChanged and shows the container.
        switchCompat.setChecked(User.getBoolean(name));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        View view = getView();
        if (view == null) {
            return;
        }
        // The container is only shown or hidden here; the switch state reaches User when save()
        // runs.
        showContainer(view, isChecked);
    }

    private void showContainer(View view, boolean show) {
        LinearLayout container = view.findViewById(R.id.container);
        container.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void setIconType(View view) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        Spinner spinner = view.findViewById(R.id.icon_type);

        // 吹き出しタイプの表示データ作成
        ArrayList<HashMap<String, Object>> data = new ArrayList<>();
        Resources resources = getResources();
        String[] labels = resources.getStringArray(R.array.howling_labels);
        TypedArray icons = resources.obtainTypedArray(R.array.howling_icons);

        // Rows are built from the labels array, with the icon at the same position; a missing icon
        // resource gives id 0.
        for (int i = 0; i < labels.length; i++) {
            HashMap<String, Object> item = new HashMap<>();
            item.put("icon", icons.getResourceId(i, 0));
            item.put("text", labels[i]);
            data.add(item);
        }

        icons.recycle();

        HowlingSettingSpinnerAdapter adapter = new HowlingSettingSpinnerAdapter(activity, data);

        // アダプターを設定
        spinner.setAdapter(adapter);

        // 選択している値を設定
        int[] types = resources.getIntArray(R.array.howling_types);
        int select = 0;
        // Finds the position of the stored icon_type in howling_types; for example, with types {3,
        // 5, 9} and a stored 5, select ends at 1.
        for (int type : types) {
            if (type == User.getInt("icon_type")) {
                break;
            }
            select++;
        }
        // If the stored type is not in the array, select equals types.length and the first entry
        // is selected.
        spinner.setSelection(select < types.length ? select : 0);
    }

    private void setMessage(View view, String name) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        EditText editText = view.findViewById(getResources().getIdentifier(name, "id", activity.getPackageName()));
        // The back-key listener is also set on the text field, since it holds focus while typing
        // and would otherwise not reach onKey.
        editText.setOnKeyListener(this);
        editText.setText(User.getString(name, ""));
    }

    private void save()
    {
        View view = getView();
        if (view == null) {
            return;
        }

        // ハウリングモードを保存
        boolean howlingMode = ((SwitchCompat)view.findViewById(R.id.howling_mode)).isChecked();
        // Values are written to User before the empty-message check, so they stay stored locally
        // even when the warning stops the request.
        User.setBoolean("howling_mode", howlingMode);

        Spinner spinner = view.findViewById(R.id.icon_type);
        int position = spinner.getSelectedItemPosition();
        // The spinner position indexes howling_types, so that array must line up with
        // howling_labels used to build the rows.
        int iconType = getResources().getIntArray(R.array.howling_types)[position];
        User.setInt("icon_type", iconType);

        EditText editText = view.findViewById(R.id.icon_message);
        String iconMessage = editText.getText().toString();

        // 前後の半角空白は除外
        iconMessage = iconMessage.trim();

        // 改行は除外
        iconMessage = iconMessage.replaceAll("[\n]", "");

        // 先頭が全角スペースの場合は除外
        iconMessage = iconMessage.replaceFirst("^　+", "");

        // 末尾が全角スペースの場合は除外
        iconMessage = iconMessage.replaceFirst("　+$", "");

        User.setString("icon_message", iconMessage);

        // ハウリングを表示する場合
        if (howlingMode) {

            // アイコンタイプが1または8の場合
            if (iconType == 1 || iconType == 8) {

                // アイコンメッセージが未入力の場合
                if (iconMessage.isEmpty()) {
                    String tag = HowlingMessageEmptyCautionDialogFragment.class.getName();
                    DialogFragment dialogFragment = (DialogFragment) getChildFragmentManager().findFragmentByTag(tag);
                    // The child fragment manager is searched by tag so repeated back presses do
                    // not stack warning dialogs.
                    if (dialogFragment != null) {
                        // 既にダイアログが出ている場合、表示しない
                        return;
                    }

                    dialogFragment = new HowlingMessageEmptyCautionDialogFragment();
                    dialogFragment.show(getChildFragmentManager(), tag);
                    return;
                }
            }
        }

        Parameters params = new Parameters();
        params.add("auth_key", User.getString("auth_key"));
        params.add("howling_mode", howlingMode ? 1 : 0);
        params.add("icon_type", iconType);
        params.add("icon_message", iconMessage);

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // The loading toast is shown before the request starts; the screen stays open until the
        // response arrives.
        Toast.makeText(activity, R.string.loading, Toast.LENGTH_SHORT).show();

        getLoader().load(Config.APPLICATION_URL + "howling/update",
                params, new JSONLoaderListener(activity) {
                    @Override
                    public void onResponse(ResponseData responseData) {
                    Activity activity = HowlingSettingFragment.this.getActivity();
                    if (activity == null) {
                        return;
                    }

                    Toast.makeText(activity, R.string.complete, Toast.LENGTH_SHORT).show();
                    new Intent().putExtra("layout", true);
                    // Finishing the activity closes this screen, which VariableActivity hosts as
                    // the whole screen.
                    activity.finish();
                }
            });
    }

    public static class HowlingMessageEmptyCautionDialogFragment extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                // onCreateDialog needs an activity to build the dialog, so a detached fragment
                // fails loudly here.
                throw new RuntimeException("null returned from getActivity()");
            }

            AlertDialog.Builder builder = (new AlertDialog.Builder(activity))
                                                .setMessage(R.string.howling_no_message)
                                                .setPositiveButton(R.string.yes, null);
            return builder.create();
        }
    }
}
