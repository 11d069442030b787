/*
 * Shows a message with three buttons: notify, do not notify, and go to the album. Each button
 * dismisses the dialog and then calls its own Listener method on the target fragment. The target
 * is checked when the dialog is built, and the method throws if it does not implement Listener or
 * if no context is attached.
 */
package jp.co.bravoro.alligatorxx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import jp.co.bravoro.alligatorxx.R;

/**
 * アルバムボタン選択時ダイアログ
 *
 */
public class AlbumRequestNotificationDialogFragment extends DialogFragment {
    public interface Listener {
        /**
         * 通知ボタンタップ時のイベントリスナ
         */
        void onSelectedNotify();

        /**
         * 通知しないボタンタップ時のイベントリスナ
         */
        void onSelectedDontNotify();

        /**
         * アルバムボタンタップ時のイベントリスナ
         */
        void onSelectedAlbum();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Fragment fragment = getTargetFragment();

        // The target is checked here, at creation, so each lambda below can cast it without a
        // further check.
        if (!(fragment instanceof Listener)) {
            throw new RuntimeException("target fragment not implements listener.");
        }

        Context context = getContext();
        // getContext is null when the fragment is not attached; the builder needs a context to
        // inflate the dialog.
        if (context == null) {
            throw new RuntimeException("null returned from getContext().");
        }

        //noinspection CodeBlock2Expr
        return new AlertDialog.Builder(context)
                .setMessage(R.string.notification_album_request_dialog_message)
                .setPositiveButton(R.string.notify, (dialog, which) -> {
                    // Every button dismisses first and only then reports, so the host always sees
                    // the dialog already closing, whichever choice was made.
                    dismiss();
                    ((Listener) fragment).onSelectedNotify();
                })
                .setNegativeButton(R.string.do_not_notify, (dialog, which) -> {
                    dismiss();
                    ((Listener) fragment).onSelectedDontNotify();
                })
                .setNeutralButton(R.string.to_the_album, (dialog, which) -> {
                    // The neutral button sits beside the other two and behaves the same way,
                    // reporting onSelectedAlbum.
                    dismiss();
                    ((Listener) fragment).onSelectedAlbum();
                })
                .create();
    }
}
