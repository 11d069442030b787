/*
 * Lists popular AdItem entries, loaded once through ApiLoader for RequestType.POPULAR when the
 * views are built. Taps on entries go to ItemClickListener. Close moves on through
 * ActivityLauncher.launchNext and finishes this screen. The back key asks whether to quit and uses
 * its own exit listener.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.adapter.PopularAdapter;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ActivityLauncher;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;
import jp.co.bravoro.alligatorxx.model.AdItem;
import jp.co.bravoro.alligatorxx.view.ItemClickListener;

public class InitialPopularActivity extends BaseActivity implements View.OnClickListener, ApiLoader.Client {

  @Override
  public RequestType getRequestType() {
    return RequestType.POPULAR;
  }

  private PopularAdapter adapter;
  private ListView listView;
  private Button closeButton;

  /**
   * There is no loading guard here, unlike the pull-to-refresh screens; only initViews calls it.
   */
  private void loadPopular() {
    ApiLoader.load(this);
  }

  @Override
  public void initViews() {
    listView = (ListView) findViewById(R.id.list_view);
    closeButton = (Button) findViewById(R.id.close_button);
    closeButton.setOnClickListener(this);
    listView.setOnItemClickListener(new ItemClickListener(this));
    adapter = new PopularAdapter(this);
    listView.setAdapter(adapter);
    loadPopular();
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onResponse(ApiResponse response) {
    // Each response is appended without clearing and without checking a result field, so the list
    // holds whatever items arrive.
    List<AdItem> items = (List<AdItem>) response.getItems();
    for (AdItem item : items) {
      adapter.add(item);
    }
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
      // Yes goes to InitialPopularExitListener rather than the CloseListener used by the other
      // initial screens.
      new AlertDialog.Builder(this).
              setMessage(R.string.finish_application_confirm_message).
              setNegativeButton(R.string.no, null).
              setPositiveButton(R.string.yes, new InitialPopularExitListener(this)).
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
