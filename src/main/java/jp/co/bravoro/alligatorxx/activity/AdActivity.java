/*
 * Sends a free-text advertising inquiry. Tapping the request button only opens a yes/no
 * confirmation. Only the yes button is wired onward, through DocumentRequestConfirmListener.
 * buildRequest sends just the inquiry text, and onResponse shows a completion or failure dialog
 * depending on whether the result equals 1.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;

import org.json.JSONObject;

/**
 * ただのお仕事広告の問い合わせ用Activity
 */
public class AdActivity extends BaseActivity implements View.OnClickListener, ApiLoader.Client {

    @Override
    public RequestType getRequestType() {
        return RequestType.DOCUMENT_REQUEST;
    }

    private EditText inquiryField;

    private Button requestButton;

    @Override
    public void initViews() {
        requestButton = (Button) findViewById(R.id.document_request_button);
        requestButton.setOnClickListener(this);
        inquiryField = (EditText) findViewById(R.id.ad_inquiry);
    }

    @Override
    public void onResponse(ApiResponse apiResponse) {
        JSONObject response = (JSONObject) apiResponse.get("response");
        // Any result other than 1 counts as a failure, including a missing result, which optInt
        // reads as 0.
        if (response.optInt("result") != 1) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.request_failure_title)
                    .setMessage(R.string.request_failure_message)
                    .setNeutralButton(R.string.close, null)
                    .show();
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.document_request_complete_message)
                    .setNeutralButton(R.string.close, null)
                    .show();
        }
    }

    @Override
    public RequestParams buildRequest() {
        // The field is read when the request is built, not when the button is tapped, so the text
        // sent is whatever the field holds at that moment.
        return new RequestParams()
                .put("inquiry", inquiryField.getText().toString());
    }

    @Override
    public void onClick(View view) {
        if (view == requestButton) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.document_request_confirm_message)
                    .setPositiveButton(R.string.yes, new DocumentRequestConfirmListener(this))
                    .setNegativeButton(R.string.no, null)
                    .show();
        }
    }
}
