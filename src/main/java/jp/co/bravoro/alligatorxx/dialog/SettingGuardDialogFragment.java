/*
 * Shows a two-button dialog: the neutral button calls onCancel and the positive button calls
 * onRetryUpdate on the target fragment. Unlike the confirm dialogs, it does not check the target
 * at creation. Each button checks it at click time instead, so a missing or wrong target never
 * throws.
 */
package jp.co.bravoro.alligatorxx.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import jp.co.bravoro.alligatorxx.R;

public class SettingGuardDialogFragment extends DialogFragment {

    public interface SettingGuardDialogButtonListener {
        void onCancel();
        void onRetryUpdate();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // Captured once when the dialog is built; both click handlers use this reference instead
        // of looking the target up again.
        final Fragment fragment = getTargetFragment();

        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.profile_setting_screen_movement_selection_dialog_message)
                .setNeutralButton(
                        R.string.profile_setting_screen_movement_selection_dialog_discard,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // When the target does not implement the listener, the handler
                                // returns before dismiss(). AlertDialog buttons still close the
                                // dialog on their own after a click, so it goes away with nothing
                                // reported.
                                if (!(fragment instanceof SettingGuardDialogButtonListener)) {
                                    return;
                                }
                                // dismiss() removes the fragment before the listener runs, so the
                                // listener acts after the choice is already closed.
                                dismiss();
                                ((SettingGuardDialogButtonListener)fragment).onCancel();
                            }
                        })
                .setPositiveButton(
                        R.string.profile_setting_screen_movement_selection_dialog_apply,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (!(fragment instanceof SettingGuardDialogButtonListener)) {
                                    return;
                                }
                                dismiss();
                                ((SettingGuardDialogButtonListener)fragment).onRetryUpdate();
                            }
                        }
                )
                .create();
    }
}
