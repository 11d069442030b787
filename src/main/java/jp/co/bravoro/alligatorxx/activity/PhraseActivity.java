/*
 * Screen with five fixed phrase rows, each a text plus a send button, used to send one phrase as a
 * message to the user whose public_key came in the intent. The texts are loaded from User and
 * saved back under keys phrase_1 to phrase_5, which are also the layout ids of the rows. A send
 * tap keeps the chosen text in phrase and asks for confirmation. buildRequest sends that text, and
 * a successful response saves all phrases and closes with RESULT_OK.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;

import org.json.JSONObject;

/**
 * フレーズ送信画面.
 *
 */
public class PhraseActivity extends BaseActivity implements View.OnClickListener, ApiLoader.Client {

    @Override
    public RequestType getRequestType() {
        return RequestType.SEND_MESSAGE;
    }

    private Resources resources;
    private View[] phraseViews;
    private TextView[] phraseTexts;
    private Button[] sendButtons;
    private String phrase;

    /**
     * Index i maps to key phrase_(i+1), the same key initViews reads, so each slot keeps its
     * position across visits. initViews must have filled phraseTexts before this runs.
     */
    private void savePhrases() {
        for (int i = 0; i < 5; ++i) {
            String key = "phrase_" + (i + 1);
            User.INSTANCE.setString(key, phraseTexts[i].getText().toString());
        }
    }

    @Override
    public void initViews() {
        resources = getResources();
        String packageName = getPackageName();
        phraseViews = new View[5];
        phraseTexts = new TextView[5];
        sendButtons = new Button[5];
        for (int i = 0; i < 5; ++i) {
            // Row ids are looked up by name at run time, so the layout must define phrase_1
            // through phrase_5.
            phraseViews[i] = (LinearLayout) findViewById(resources.getIdentifier(("phrase_" + (i + 1)), "id",
                    packageName));
            phraseTexts[i] = (TextView) phraseViews[i].findViewById(R.id.phrase);
            phraseTexts[i].setText(User.getString(("phrase_" + (i + 1)), ""));
            sendButtons[i] = (Button) phraseViews[i].findViewById(R.id.send_button);
            sendButtons[i].setOnClickListener(this);
            // The tag carries the row index so one listener serves all five buttons. For example,
            // the third button holds 2, and onClick then reads phraseTexts[2].
            sendButtons[i].setTag(Integer.valueOf(i));
        }
    }

    @Override
    public void onResponse(ApiResponse response) {
        JSONObject json = (JSONObject) response.get("response");
        if (json.optInt("result") != 1) {
            // 処理に失敗した場合
            new AlertDialog.Builder(this).setTitle(R.string.request_failure_title)
                    .setMessage(R.string.request_failure_message)
                    .setNeutralButton(R.string.close, null).show();
        } else {
            // On failure nothing is saved and the screen stays open. Only this path saves the
            // phrases, sets RESULT_OK and closes.
            DialogUtils.show(this, R.string.sent_phrase_message);
            savePhrases();
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public RequestParams buildRequest() {
        String otherPublicKey = getIntent().getStringExtra("public_key");
        return new RequestParams().put("message", phrase).put("public_key",
                otherPublicKey);
    }

    @Override
    public void onClick(View view) {
        int phraseIndex = (Integer) view.getTag();
        phrase = phraseTexts[phraseIndex].getText().toString();
        if (phrase != null && phrase.equals("")) {
            // フレーズが空文字列の場合
            // 処理を終了
            return;
        }
        // フレーズを送信するか確認
        new AlertDialog.Builder(this).setMessage(R.string.send_phrase_confirm_message)
                .setPositiveButton(R.string.yes, new SendPhraseConfirmListener(this))
                .setNegativeButton(R.string.no, null).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back saves edits and reports RESULT_CANCELED. Every other key gets default handling.
            case KeyEvent.KEYCODE_BACK:
                savePhrases();
                setResult(RESULT_CANCELED);
                finish();
                // The event is reported as unhandled and super.onKeyDown is not called for Back,
                // but the screen is already finishing.
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
