package jp.co.bravoro.alligatorxx.activity;

import android.app.Activity;
import android.content.Context;

import jp.co.bravoro.alligatorxx.view.ItemClickListener;

/**
 * A tapped notification opens the screen of the user it is about (its "public_key"), as a tapped
 * user row does.
 */
class NotificationItemClickListener extends ItemClickListener {

    NotificationItemClickListener(Activity activity, Context context) {
        super(activity);
    }
}
