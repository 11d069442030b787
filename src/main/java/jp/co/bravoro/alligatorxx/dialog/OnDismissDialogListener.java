/*
 * Callback that receives a Bundle of arguments together with the dialog it concerns.
 */
package jp.co.bravoro.alligatorxx.dialog;

import android.content.DialogInterface;
import android.os.Bundle;

public interface OnDismissDialogListener {
    void onDismiss(Bundle arg, DialogInterface dialog);
}
