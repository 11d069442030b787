/*
 * Shows up to five profile images of one user in a swipeable pager with a dot indicator, starting
 * at the page named by the launching intent. When the viewed public key matches the user's own, an
 * edit button opens ImageSettingActivity. Otherwise a report button asks for confirmation, the
 * report request is built from the viewed key, and onResponse shows success or failure.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.viewpagerindicator.CirclePageIndicator;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.api.ReportImageRequest;
import jp.co.bravoro.alligatorxx.util.MessageDialog;
import jp.co.bravoro.alligatorxx.util.Preferences;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;
import jp.co.bravoro.alligatorxx.helper.ActivityLauncher;

import org.json.JSONObject;

/**
 * 画像Viewer画面
 *　
 */
public class ImageViewerActivity extends BaseActivity implements View.OnClickListener, ApiLoader.Client {

    @Override
    public RequestType getRequestType() {
        return RequestType.REPORT;
    }

    long imageUpdatedDate;
    String publicKey;

    private ImagePagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private Button editButton;
    private Button reportButton;
    ImageLoader imageLoader;

    @Override
    public void initViews() {
        imageLoader = ImageLoader.getInstance();

        Intent intent = getIntent();
        // image_number is 1-based, so currentItem - 1 is the page index: image_number 2 opens page
        // 1. A missing extra gives index -1, which ViewPager clamps to the first page.
        int currentItem = intent.getIntExtra("image_number", 0);
        publicKey = intent.getStringExtra("public_key");
        imageUpdatedDate = intent.getLongExtra("image_updated_date", 0);
        boolean lock = intent.getBooleanExtra("target_lock", false);

        pagerAdapter = new ImagePagerAdapter(this, getApplicationContext());
        for (int i = 0; i < 5; i++) {
            // ロック中は先頭3枚のみ表示
            if (!lock || 3 > i) {
                pagerAdapter.add(i);
            }
        }

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(pagerAdapter);
        // A locked viewer opened at image_number 4 or 5 asks for a page beyond the three added,
        // and ViewPager clamps it to the last page.
        viewPager.setCurrentItem(currentItem - 1);
        // With five pages, a limit of three keeps every page alive while the middle page is shown.
        viewPager.setOffscreenPageLimit(3);

        CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(viewPager, currentItem - 1);

        editButton = (Button) findViewById(R.id.edit_button);
        reportButton = (Button) findViewById(R.id.report_button);

        // The public_key extra must be present, since equals is called on it. A match with the
        // stored key shows only edit; any other key shows only report.
        if (publicKey.equals(Preferences.getString("public_key", ""))) {
            reportButton.setVisibility(View.GONE);
            editButton.setOnClickListener(this);
        } else {
            reportButton.setOnClickListener(this);
            editButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResponse(ApiResponse response) {
        // Only report replies are handled. On failure the dialog leaves the viewer open, unlike
        // the settings screens.
        if (response instanceof ReportImageRequest) {
            JSONObject result = (JSONObject) response.get("response");
            if (result.optInt("result") != 1) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.request_failure_title)
                        .setMessage(R.string.request_failure_message)
                        .setNeutralButton(R.string.close, null)
                        .show();
            } else {
                new MessageDialog(this).setMessage(R.string.action_report_complete_message).show();
            }
        }
    }

    @Override
    public RequestParams buildRequest() {
        // The report names the viewed user's key, not the stored one.
        return new RequestParams()
                .put("public_key", publicKey)
                .put("type", 1);
    }

    @Override
    public void onClick(View view) {
        if (view == editButton) {
            // The editor is started without waiting for a result, so nothing here reacts to its
            // RESULT_OK.
            ActivityLauncher.start(this, ImageSettingActivity.class);
        } else if (view == reportButton) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.action_report)
                    .setMessage(R.string.action_report_message)
                    .setPositiveButton(R.string.yes, new ReportConfirmListener(this))
                    .setNegativeButton(R.string.no, null)
                    .show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; viewPager is set in initViews, which must have run.
        viewPager.removeAllViews();
    }
}
