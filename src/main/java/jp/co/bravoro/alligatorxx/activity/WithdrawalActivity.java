package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.api.response.ApiResponse;
import jp.co.bravoro.alligatorxx.util.Preferences;

import org.json.JSONObject;

public class WithdrawalActivity extends BaseActivity implements View.OnClickListener {

	private Button withdrawalButton;

	@Override
	public void setupViews() {
		withdrawalButton = (Button) findViewById(R.id.withdrawal_button);
		withdrawalButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Withdrawal asks for confirmation first. Only "yes" goes on to WithdrawConfirmListener.
		if (v == withdrawalButton) {
			new AlertDialog.Builder(this).setMessage(R.string.withdrawal_caution_conscientious_message).setNegativeButton(R.string.no,
					null).setPositiveButton(R.string.yes, new WithdrawConfirmListener(this)).show();
		}
	}

	@Override
	public void onResponse(ApiResponse response) {

		JSONObject res = (JSONObject) response.get("response");

		if (res.optInt("result") != 1) {
			new AlertDialog.Builder(this).setTitle(R.string.request_failure_title).setMessage(R.string.request_failure_message).setNeutralButton(R.string.close, null).show();
		} else {
			// Local preferences are cleared only after the server returns result 1.
			Preferences.clear();
			new AlertDialog.Builder(this).setMessage(R.string.withdrawal_complete).setNeutralButton(R.string.close, new WithdrawDoneListener(this)).show();
		}
	}
}
