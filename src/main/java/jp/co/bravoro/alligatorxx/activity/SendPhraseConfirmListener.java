package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

import jp.co.bravoro.alligatorxx.helper.ApiLoader;

/**
 * "Yes" of the phrase confirmation: sends the chosen phrase of PhraseActivity as a message.
 */
class SendPhraseConfirmListener implements DialogInterface.OnClickListener {
    private final PhraseActivity activity;

    SendPhraseConfirmListener(PhraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApiLoader.load(activity);
    }
}
