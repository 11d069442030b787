/*
 * Sends an invitation to a mail address through ApiLoader for RequestType.INVITE. Pressing invite
 * rejects an empty address, then asks for confirmation and hands Yes to InviteSendConfirmListener.
 * buildRequest sends the field's current text as "mail". onResponse shows a completion or failure
 * dialog.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;

import org.json.JSONObject;

public class InviteActivity extends BaseActivity implements View.OnClickListener, ApiLoader.Client {

  @Override
  public RequestType getRequestType() {
    return RequestType.INVITE;
  }

  private EditText mailText;
  private Button inviteButton;

  @Override
  public void initViews() {
    mailText = (EditText) findViewById(R.id.mail);
    inviteButton = (Button) findViewById(R.id.invite_button);
    inviteButton.setOnClickListener(this);
  }

  @Override
  public void onResponse(ApiResponse response) {
    JSONObject responseObject = (JSONObject) response.get("response");
    // Anything other than a result of exactly 1, including a missing one that reads as 0, shows
    // the failure dialog.
    if (responseObject.optInt("result") != 1) {
      new AlertDialog.Builder(this).
              setTitle(R.string.request_failure_title).
              setMessage(R.string.request_failure_message).
              setNeutralButton(R.string.close, null).
              show();
    } else {
      new AlertDialog.Builder(this).
              setMessage(R.string.invite_complete_message).
              setNeutralButton(R.string.close, null).
              show();
    }
  }

  @Override
  public RequestParams buildRequest() {
    // No format check is made on the address; any non-empty text is sent as typed.
    String mail = mailText.getText().toString();
    return (new RequestParams()).
            put("mail", mail);
  }

  @Override
  public void onClick(View v) {
    // The empty check comes first and applies whichever view was clicked; only spaces still count
    // as non-empty.
    if (mailText.getText().toString().equals("")) {
      new AlertDialog.Builder(this).
              setMessage(R.string.invite_mail_missing_message).
              setNeutralButton(R.string.close, null).
              show();
    } else if (v == inviteButton) {
      new AlertDialog.Builder(this).
              setMessage(R.string.invite_message).
              setPositiveButton(R.string.yes, new InviteSendConfirmListener(this)).
              setNegativeButton(R.string.no, null).
              show();
    }
  }

}
