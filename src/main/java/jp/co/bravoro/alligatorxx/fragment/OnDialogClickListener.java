/*
 * Callback receiving a dialog, the chosen button and an accompanying Bundle.
 */
package jp.co.bravoro.alligatorxx.fragment;

import android.content.DialogInterface;
import android.os.Bundle;

public interface OnDialogClickListener {
    void onClick (DialogInterface dialog, int which, final Bundle bundle);
}
