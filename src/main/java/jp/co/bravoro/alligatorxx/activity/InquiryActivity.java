/*
 * Sends a free-text inquiry through ApiLoader for RequestType.INQUIRY. A click first rejects empty
 * text, then asks for confirmation, and InquirySendConfirmListener handles Yes. buildRequest reads
 * the text field when it is called. onResponse reports success or failure in a dialog.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;

import org.json.JSONObject;

public class InquiryActivity extends BaseActivity implements View.OnClickListener, ApiLoader.Client {

  @Override
  public RequestType getRequestType() {
    return RequestType.INQUIRY;
  }

  private EditText inquiryText;
  private Button sendButton;

  @Override
  public void initViews() {
    inquiryText = (EditText) findViewById(R.id.inquiry);
    sendButton = (Button) findViewById(R.id.send_button);
    sendButton.setOnClickListener(this);
  }

  @Override
  public void onResponse(ApiResponse response) {
    JSONObject responseObject = (JSONObject) response.get("response");
    // Only a result of exactly 1 counts as success; a missing result reads as 0 and shows the
    // failure dialog.
    if (responseObject.optInt("result") != 1) {
      new AlertDialog.Builder(this).
              setTitle(R.string.request_failure_title).
              setMessage(R.string.request_failure_message).
              setNeutralButton(R.string.close, null).
              show();
    } else {
      new AlertDialog.Builder(this).
              setMessage(R.string.inquiry_complete_message).
              setNeutralButton(R.string.close, null).
              show();
    }
  }

  @Override
  public RequestParams buildRequest() {
    // The text is read from the field each time the request is built, not saved at click time.
    String inquiry = inquiryText.getText().toString();
    return (new RequestParams()).
            put("inquiry", inquiry);
  }

  @Override
  public void onClick(View v) {
    // The empty check runs before the view check, so it applies to any clicked view; text made
    // only of spaces is not empty and passes.
    if (inquiryText.getText().toString().equals("")) {
      new AlertDialog.Builder(this).
              setMessage(R.string.inquiry_confirm_message).
              setNeutralButton(R.string.close, null).
              show();
    } else if (v == sendButton) {
      new AlertDialog.Builder(this).
              setMessage(R.string.inquiry_message).
              setPositiveButton(R.string.yes, new InquirySendConfirmListener(this)).
              setNegativeButton(R.string.no, null).
              show();
    }
  }

}
