/*
 * Shows a confirm dialog for unsending a message. When the unsend button is pressed, it dismisses
 * itself and passes the Message found under the "message" argument to the target fragment through
 * Listener. The target fragment must implement Listener, and the arguments must hold a
 * Serializable Message under that key.
 */
package jp.co.bravoro.alligatorxx.modules.message;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.database.message.Message;

/**
 * message unsend confirm dialog fragment.
 */
public class UnsendMessageConfirmDialogFragment extends DialogFragment {
    /**
     * Callback the target fragment implements to receive the message the user chose to unsend.
     */
    public interface Listener {
        /**
         * called when clicked unsend button.
         * @param message unsent message
         */
        void onUnsend(Message message);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The check runs while the dialog is built, so a wrong or absent target fails here rather
        // than at the click; a null target also fails instanceof and throws.
        Fragment targetFragment = getTargetFragment();
        if (!(targetFragment instanceof Listener)) {
            throw new RuntimeException("target fragment not implements listener.");
        }
        Context context = getContext();
        if (context == null) {
            throw new RuntimeException("null returned from getContext().");
        }
        return new AlertDialog.Builder(context)
                .setMessage(R.string.message_unsend_confirm_message)
                .setPositiveButton(R.string.unsend, (dialog, which) -> {
                    // The message is read only on click; any other Serializable under "message"
                    // makes the cast throw, and an absent key passes null to onUnsend.
                    dismiss();
                    Message message = (Message) getArguments().getSerializable("message");
                    ((Listener) targetFragment).onUnsend(message);
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
