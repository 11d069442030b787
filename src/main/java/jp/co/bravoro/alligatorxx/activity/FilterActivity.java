/*
 * Filter settings screen for the favorites list, with a name text field and a sort spinner.
 * initViews fills both from stored settings through SettingHelper, and the clear button resets
 * them on screen only. Back takes a snapshot of the stored values, saves the fields, compares a
 * new snapshot and returns RESULT_OK with a "change" flag for the caller.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.helper.SettingHelper;
import jp.co.bravoro.alligatorxx.util.ConfigStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * フィルター画面
 *
 */
public class FilterActivity extends BaseActivity implements View.OnClickListener {

    EditText nameInput;
    private Button clearButton;

    private JSONObject buildFilterJson() {
        // Snapshot of the two stored filter values; a JSONException leaves the object with
        // whatever was put before it.
        JSONObject _filterData = new JSONObject();
        try {
            _filterData.put("list_filter_name", User.getString("list_filter_name"));
            _filterData.put("list_filter_sort", User.getInt("list_filter_sort"));
        } catch (JSONException e) {
        }
        return _filterData;
    }

    @Override
    public void initViews() {
        SettingHelper.setText(this, "list_filter_name");
        SettingHelper.setStringSpinner(this, "list_filter_sort");
        nameInput = (EditText) findViewById(R.id.list_filter_name);
        nameInput.setOnFocusChangeListener(new FocusChangeListener(this));
        clearButton = (Button) findViewById(R.id.clear_button);
        clearButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == clearButton) {
            EditText editText = (EditText) findViewById(R.id.list_filter_name);
            editText.setText("");
            Spinner spinner = (Spinner) findViewById(R.id.list_filter_sort);
            // The clear button selects the spinner entry whose value in list_filter_sort_values is
            // 0; if no entry is 0, the selection stays as it was.
            int[] sortValues = getResources().getIntArray(R.array.list_filter_sort_values);
            for (int i = 0; i < sortValues.length; i++) {
                if (sortValues[i] == 0) {
                    spinner.setSelection(i);
                    break;
                }
            }
            return;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 戻るキーで設定を保存し、変更の有無を返して閉じる
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The snapshot is saved before the fields are written and compared after, so for
            // example changing the name from "a" to "b" makes the match fail and change true; with
            // the order swapped, change would always be false.
            ConfigStore.save(buildFilterJson());
            SettingHelper.saveText(this, "list_filter_name");
            SettingHelper.saveSpinnerString(this, "list_filter_sort");
            boolean change = !ConfigStore.matches(buildFilterJson());
            Intent intent = new Intent();
            intent.putExtra("change", change);
            // RESULT_OK, which FavoriteActivity requires before it reads the "change" extra.
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        // Other keys keep the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
