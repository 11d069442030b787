package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

import jp.co.bravoro.alligatorxx.helper.ApiLoader;

/**
 * "Yes" of the document request confirmation: sends the inquiry of AdActivity.
 */
class DocumentRequestConfirmListener implements DialogInterface.OnClickListener {
    private final AdActivity activity;

    DocumentRequestConfirmListener(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApiLoader.load(activity);
    }
}
