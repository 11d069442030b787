/*
 * Updates the user's location as a registration step. A click raises the cover and hands off to
 * LayoutHelper.update with a LocationResultListener. A result under request code 1 brings
 * coordinates back, which are stored in the alternate_location preference before the location
 * update request is sent. A successful response sets regist_step to 5 and moves to the next
 * screen. A cancelled result, missing coordinates or a failed response lowers the cover again so
 * the button can be used.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ActivityLauncher;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;
import jp.co.bravoro.alligatorxx.helper.LayoutHelper;
import jp.co.bravoro.alligatorxx.util.Preferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 位置情報を最新情報に更新します
 */
public class RegistrationLocationActivity extends BaseActivity implements View.OnClickListener, ApiLoader.Client {

    @Override
    public RequestType getRequestType() {
        return RequestType.LOCATION_UPDATE;
    }

    private Button locationNormalButton;

    /*
    *　カバー
    * */
    private void setCoverVisible(boolean flag) {
        // A missing cover view is ignored.
        View coverView = findViewById(R.id.cover);

        if (coverView != null) {
            coverView.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
    }

    /*
    *　layout初期化
    * */
    @Override
    public void initViews() {
        locationNormalButton = (Button) findViewById(R.id.location_normal_button);
        locationNormalButton.setOnClickListener(this);
    }

    /*
    *　接続リクエスト
    * */
    @Override
    public void onResponse(ApiResponse response) {
        JSONObject responseData = (JSONObject) response.get("response");

        if (responseData.optInt("result") != 1) {
            // The cover is lowered on failure so the user can retry.
            setCoverVisible(false);
            new AlertDialog.Builder(this).setTitle(R.string.request_failure_title)
                    .setMessage(R.string.request_failure_message).setNeutralButton(R.string.close, null).show();

        } else {
            // Step 5 marks the location as done before the next registration screen opens.
            Preferences.put("regist_step", 5.0);
            ActivityLauncher.launchNext(this);
        }
    }

    /*
    *　RequestCodeでcheck
    * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // The stored coordinates serve as defaults when the result intent lacks an extra.
                JSONObject location = Preferences.getJSONObject("alternate_location");

                // optDouble gives NaN for a missing key, so with neither the extra nor a stored
                // value the coordinate is NaN. Example: no latitude extra and no stored latitude
                // give NaN, the cover drops and nothing is sent.
                double latitude = data.getDoubleExtra("latitude", location.optDouble("latitude"));
                double longitude = data.getDoubleExtra("longitude", location.optDouble("longitude"));

                if (Double.isNaN(latitude) || Double.isNaN(longitude)) {
                    setCoverVisible(false);
                    return;
                }

                // The new coordinates overwrite the stored ones, so they become the defaults next
                // time.
                try {
                    location.putOpt("latitude", latitude);
                    location.putOpt("longitude", longitude);
                } catch (JSONException e) { }

                Preferences.put("alternate_location", (Object) location);
                Preferences.putBoolean("location_update", true);

                // The request is sent only after both values are stored.
                ApiLoader.load(this);
            } else {
                setCoverVisible(false);
            }
        }
    }

    /*
    *　アクティビティクリック
    * */
    @Override
    public void onClick(View view) {
        // Every click starts an update, since only locationNormalButton is given this listener
        // here.
        setCoverVisible(true);
        LayoutHelper.update(this, new LocationResultListener(this));
    }

}
