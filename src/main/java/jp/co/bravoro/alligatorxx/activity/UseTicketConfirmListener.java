package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;
import android.view.View;

import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;

/**
 * "Yes" to using a popular user ticket: the ticket is used for the entry date the screen shows.
 * The use button that was tapped comes along; the request needs nothing of it.
 */
final class UseTicketConfirmListener implements DialogInterface.OnClickListener {
    private final PopularTicketActivity activity;
    private final View button;

    UseTicketConfirmListener(PopularTicketActivity activity, View button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApiLoader.load(activity, RequestType.USE_TICKET);
    }
}
