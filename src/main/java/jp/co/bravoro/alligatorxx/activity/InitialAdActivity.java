/*
 * Shows a full-screen ad read as JSON from the "initial_ad" preference, with its image loaded by
 * ImageLoader from a URL built by BitmapUtils. Tapping the image logs a tap and opens the ad's url
 * with a view intent. The hide and close buttons move on through ActivityLauncher.launchNext and
 * finish this screen only while paid is true. The back key asks whether to quit instead.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.common.Analytics;
import jp.co.bravoro.alligatorxx.helper.ActivityLauncher;
import jp.co.bravoro.alligatorxx.util.BitmapUtils;
import jp.co.bravoro.alligatorxx.util.Preferences;

import org.json.JSONObject;

public class InitialAdActivity extends BaseActivity implements View.OnClickListener {

  private JSONObject adObject;
  private ImageView imageView;
  private Button hideButton;
  private Button closeButton;

  /**
   * Gate for both the hide and close buttons; it starts false.
   */
  boolean paid = false;

  @Override
  public void initViews() {
    adObject = Preferences.getJson("initial_ad");
    // A view event is logged on each initViews, with the ad url as label.
    Analytics.trackEvent("initial_ad", "view", adObject.optString("url"));
    imageView = (ImageView) findViewById(R.id.image_view);
    imageView.setOnClickListener(this);
    hideButton = (Button) findViewById(R.id.hide_button);
    hideButton.setOnClickListener(this);
    closeButton = (Button) findViewById(R.id.close_button);
    closeButton.setOnClickListener(this);
    ImageLoader.getInstance().
            displayImage(BitmapUtils.getImageUrl("ad", adObject.optString("image")),
                    imageView, new AdImageLoadListener(this));
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    // Only the back key's release is consumed by returning true; the key-down and every other
    // event still reach the superclass.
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
    if (v == imageView) {
      String url = adObject.optString("url");
      Analytics.trackEvent("initial_ad", "tap", url);
      Uri uri = Uri.parse(url);
      startActivity(new Intent(Intent.ACTION_VIEW, uri));
    } else if (v == hideButton) {
      // Without the "payment" preference the user is only pointed to payment; with it, the hide
      // action also needs paid.
      if (!Preferences.getBoolean("payment", false)) {
        new AlertDialog.Builder(this).
                setMessage(R.string.induction_payment_message).
                setNeutralButton(R.string.close, null).
                setPositiveButton(R.string.confirming, new PaymentConfirmListener(this)).
                show();
      } else if (paid) {
        // The flag is keyed by the ad's own id string, so each ad gets its own entry.
        Preferences.putBoolean(adObject.optString("id"), true);
        ActivityLauncher.launchNext(this);
        finish();
      }
    } else if (v == closeButton) {
      if (paid) {
        ActivityLauncher.launchNext(this);
        finish();
      }
    }
  }

}
