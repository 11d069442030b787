/*
 * Builds a yes/no dialog that asks whether to use a popular ticket for the entry date given in the
 * arguments, and reports a Yes to the target fragment through Listener.onUsed.
 */
package jp.co.bravoro.alligatorxx.modules.payment.popular_ticket;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.Locale;

import jp.co.bravoro.alligatorxx.R;

public class UseTicketConfirmDialogFragment extends DialogFragment {
    public interface Listener {
        void onUsed(long entryDate);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // Three preconditions are checked up front, and each one throws RuntimeException if it
        // fails: the target fragment implements Listener, a context exists, and arguments were
        // set.
        Fragment targetFragment = getTargetFragment();
        if (!(targetFragment instanceof UseTicketConfirmDialogFragment.Listener)) {
            throw new RuntimeException("target fragment not implements listener.");
        }

        Context context = getContext();
        if (context == null) {
            throw new RuntimeException("null returned from getContext().");
        }

        Bundle bundle = getArguments();
        if (bundle == null) {
            throw new RuntimeException("getArguments() is null!");
        }
        // getLong returns 0 when the "entry_date" key is absent.
        long entryDate = bundle.getLong("entry_date");

        // The long is formatted as epoch milliseconds, using the pattern from resources and the
        // default locale.
        return new AlertDialog.Builder(context)
                .setMessage(String.format(getString(R.string.popular_ticket_use_confirm_message), new SimpleDateFormat(getString(R.string.datetime_week_string), Locale.getDefault()).format(entryDate)))
                .setPositiveButton(R.string.yes, (dialogInterface, i) -> {
                    // The dialog is dismissed before the listener runs. The No button has no
                    // listener, so it only closes the dialog.
                    dismiss();
                    ((Listener)targetFragment).onUsed(entryDate);
                })
                .setNegativeButton(R.string.no, null)
                .create();
    }
}
