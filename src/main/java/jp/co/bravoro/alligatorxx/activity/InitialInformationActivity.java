/*
 * Shows one notice taken from the user's stored "initial_information" object, with its date, title
 * and linked description. It records the notice's key when the screen is built. Close moves on
 * through ActivityLauncher.launchNext and finishes this screen, while the back key asks for
 * confirmation to quit.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.helper.ActivityLauncher;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;

import org.json.JSONObject;

public class InitialInformationActivity extends BaseActivity implements View.OnClickListener {

  private JSONObject information;
  private Button closeButton;

  @Override
  public void initViews() {
    information = User.getObject("initial_information");
    // Written as soon as the views are built, so the key is stored even if the user quits from the
    // back dialog instead of closing.
    User.setString("information_key", information.optString("key"));
    // date is read as epoch milliseconds and formatted in the device locale, with month and day
    // not zero-padded; optLong gives 0 when the date is missing.
    String date = new SimpleDateFormat("yyyy/M/d", getResources().getConfiguration().locale).
            format(new Date(information.optLong("date")));
    ((TextView) findViewById(R.id.date)).setText(date);
    ((TextView) findViewById(R.id.title)).setText(information.optString("title"));
    TextView description = (TextView) findViewById(R.id.description);
    // Set so that clickable links in the converted description respond to taps.
    description.setMovementMethod(LinkMovementMethod.getInstance());
    description.setText(Utils.convertLink(information.optString("description")));
    closeButton = (Button) findViewById(R.id.close_button);
    closeButton.setOnClickListener(this);
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    // The back key's release is consumed and replaced by a quit confirmation.
    if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
      new AlertDialog.Builder(this).
              setMessage(R.string.finish_application_confirm_message).
              setNegativeButton(R.string.no, null).
              setPositiveButton(R.string.yes, new CloseListener(this)).
              show();
      return true;
    }
    return super.dispatchKeyEvent(event);
  }

  @Override
  public void onClick(View v) {
    if (v == closeButton) {
      ActivityLauncher.launchNext(this);
      finish();
    }
  }

}
