/*
 * Lets the user pick one of nine breeder types and sends the choice to the server as a
 * registration setting. Each of the nine buttons carries an integer tag from 1 to 9; clicking one
 * marks it selected and clears the previous choice. The next button either asks for a choice or
 * shows a confirmation naming the monster for that tag, and BreederConfirmListener handles that
 * dialog's positive button. buildRequest sends regist_step 4, the chosen tag and initialize 0. A
 * successful response stores the breeder, sets new_user and regist_step 4 locally, then opens the
 * main screen.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ActivityLauncher;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;
import jp.co.bravoro.alligatorxx.util.Preferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 あなたの品種情報を入力します
 */
public class RegistrationBreederActivity extends BaseActivity implements View.OnClickListener, ApiLoader.Client {

    private View bisonButton;
    private View bearButton;
    private View pigButton;
    private View wolfButton;
    private View pantherButton;
    private View kongButton;
    private View dogButton;
    private View monkeyButton;
    private View catButton;
    private Button nextButton;

    /**
     * Null until the first breeder click. onClick, buildRequest and onResponse all read its tag,
     * and the next button checks for null before any request is made.
     */
    private View selectedBreederView = null;

    @Override
    public RequestType getRequestType() {
        return RequestType.SETTING_UPDATE;
    }

    /*
    *　layout初期化
    * */
    @Override
    public void initViews() {
        bisonButton = findViewById(R.id.bison);
        bisonButton.setOnClickListener(this);
        // Tags 1 to 9 are the breeder values that are sent and stored. Each button's tag must
        // match its monster position.
        bisonButton.setTag(1);

        bearButton = findViewById(R.id.bear);
        bearButton.setOnClickListener(this);
        bearButton.setTag(2);

        pigButton = findViewById(R.id.pig);
        pigButton.setOnClickListener(this);
        pigButton.setTag(3);

        wolfButton = findViewById(R.id.wolf);
        wolfButton.setOnClickListener(this);
        wolfButton.setTag(4);

        pantherButton = findViewById(R.id.panther);
        pantherButton.setOnClickListener(this);
        pantherButton.setTag(5);

        kongButton = findViewById(R.id.kong);
        kongButton.setOnClickListener(this);
        kongButton.setTag(6);

        dogButton = findViewById(R.id.dog);
        dogButton.setOnClickListener(this);
        dogButton.setTag(7);

        monkeyButton = findViewById(R.id.monkey);
        monkeyButton.setOnClickListener(this);
        monkeyButton.setTag(8);

        catButton = findViewById(R.id.cat);
        catButton.setOnClickListener(this);
        catButton.setTag(9);

        nextButton = (Button) findViewById(R.id.next_button);
        nextButton.setOnClickListener(this);
    }

    /*
    *　接続リクエスト
    * */
    @Override
    public void onResponse(ApiResponse response) {
        JSONObject responseData = (JSONObject) response.get("response");

        // On failure nothing is stored and the selection stays, so the user can confirm again.
        if (responseData.optInt("result") != 1) {
            new AlertDialog.Builder(this).setTitle(R.string.request_failure_title)
                    .setMessage(R.string.request_failure_message).setNeutralButton(R.string.close, null).show();

        } else {
            // The breeder value is read again from the selected view's tag, the same tag
            // buildRequest sent.
            Preferences.putInt("breeder", ((Integer) selectedBreederView.getTag()).intValue());
            Preferences.putBoolean("new_user", true);
            Preferences.putInt("regist_step", 4);
            ActivityLauncher.startMain(this);
        }
    }

    /*
    *　接続リクエストパラメータ登録
    * */
    @Override
    public RequestParams buildRequest() {
        // Settings are sent as a single JSON string under the setting parameter.
        JSONObject builtSettings = new JSONObject();
        try {
            builtSettings.putOpt("regist_step", 4);
            builtSettings.putOpt("breeder", (Integer) selectedBreederView.getTag());
            builtSettings.putOpt("initialize", 0);
        } catch (JSONException e) { }

        return new RequestParams().put("setting", builtSettings.toString());
    }

    /*
    *　アクティビティクリック
    * */
    @Override
    public void onClick(View view) {
        if (view == nextButton) {
            if (selectedBreederView == null) {
                new AlertDialog.Builder(this).setMessage(R.string.please_select_breeder_type_message)
                        .setNeutralButton(R.string.close, null).show();

            } else {
                // The tag is used directly as the index into R.array.monster, so tag 9 needs an
                // array of at least ten entries; index 0 is never chosen here.
                String message = getString(R.string.breeder_type_confirm_message,
                        getResources().getTextArray(R.array.monster)[(Integer) selectedBreederView.getTag()]);
                new AlertDialog.Builder(this).setMessage(message)
                        .setPositiveButton(R.string.done, new BreederConfirmListener(this))
                        .setNegativeButton(R.string.cancel, null).show();
            }

        } else {
            // Any click other than next is taken as a breeder choice, since only the nine breeder
            // buttons and next use this listener in this class.
            if (selectedBreederView != null) {
                selectedBreederView.setSelected(false);
            }

            // The selected state gives the button its selected look; at most one button is
            // selected at a time.
            selectedBreederView = view;
            selectedBreederView.setSelected(true);
        }
    }

}
