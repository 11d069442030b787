/*
 * Shows the user's attribute rating chart in a WebView. Users who are not paying and whose stored
 * attribute level is under 40 get a dialog instead of a request. Otherwise the request is sent. A
 * successful reply's "data" object is enriched with titles, monster names and an emblem. It is
 * then inserted into an HTML template asset and loaded with JavaScript enabled.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.res.AssetManager;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.util.Preferences;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;

import org.json.JSONException;
import org.json.JSONObject;

public class AttributeRateActivity extends BaseActivity implements ApiLoader.Client {

    @Override
    public RequestType getRequestType() {
        return RequestType.ATTRIBUTE_RATE;
    }

    @Override
    public void initViews() {
        // Both conditions must hold to block: an unpaid user at level 39 sees the dialog, an
        // unpaid user at level 40 or a paying user at any level goes straight to the request.
        if (!Preferences.getBoolean("payment", false)
                && Preferences.getInt("attribute_level", 0) < 40) {
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.induction_payment_and_attribute_level_message, 40))
                    .setNeutralButton(R.string.close, new CloseListener(this))
                    .setPositiveButton(R.string.confirming, new PaymentConfirmListener(this))
                    .setOnKeyListener(new AttributeRateKeyListener(this))
                    .show();
        } else {
            ApiLoader.load(this);
        }
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onResponse(ApiResponse apiResponse) {
        JSONObject response = (JSONObject) apiResponse.get("response");
        if (response.optInt("result") != 1) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.request_failure_title)
                    .setMessage(R.string.request_failure_message)
                    .setNeutralButton(R.string.close, null)
                    .show();
        } else if (response.has("data")) {
            JSONObject data = (JSONObject) response.opt("data");
            // "main_attribute" and "sub_attribute" are used as indexes into this array, so they
            // must lie within its length.
            String[] monsters = getResources().getStringArray(R.array.monster);
            try {
                int attributeLevel = data.optInt("attribute_level");
                String emblem;
                // Levels below 10 give bronze, 10 to 19 silver, and 20 and above gold, since both
                // remaining branches pick gold: 15 gives silver, 35 gives gold.
                if (attributeLevel < 10) {
                    emblem = "bronze";
                } else if (attributeLevel < 20) {
                    emblem = "silver";
                } else if (attributeLevel < 30) {
                    emblem = "gold";
                } else {
                    emblem = "gold";
                }
                data.putOpt("main_attribute_title", getString(R.string.graph_main_attribute_title));
                data.putOpt("sub_attribute_title", getString(R.string.graph_sub_attribute_title));
                data.putOpt("main_attribute_name", monsters[data.optInt("main_attribute")]);
                data.putOpt("sub_attribute_name", monsters[data.optInt("sub_attribute")]);
                data.putOpt("description", getString(R.string.graph_description));
                data.putOpt("emblem", emblem);
                AssetManager assets = getResources().getAssets();
                StringBuilder builder = new StringBuilder();
                BufferedReader reader = null;
                // The inner finally closes the reader; the outer catch takes IOException from
                // opening, reading or closing, leaving the builder with whatever was read so far.
                try {
                    try {
                        InputStream in = assets.open("attributerate.html");
                        reader = new BufferedReader(new InputStreamReader(in));
                        String line;
                        while ((line = reader.readLine()) != null) {
                            // readLine strips line terminators, so the template lines are joined
                            // with no separator between them.
                            builder.append(line);
                        }
                    } finally {
                        if (reader != null) {
                            reader.close();
                        }
                    }
                } catch (IOException e) {
                    // 読み込めた分だけで表示を続ける
                }
                // The template's format specifier receives the data JSON, so any literal percent
                // sign in the template must be written as %% or String.format will fail or misread
                // it.
                String html = String.format(builder.toString(), data.toString());
                WebView webView = (WebView) findViewById(R.id.web_view);
                webView.getSettings().setJavaScriptEnabled(true);
                // An ARGB value with zero alpha, so the WebView background is transparent.
                webView.setBackgroundColor(0x000000);
                // The asset base URL lets the template refer to other bundled assets by relative
                // path.
                webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
            } catch (JSONException e) {
                // データを組み立てられない場合は何も表示しない
            }
        }
    }
}
