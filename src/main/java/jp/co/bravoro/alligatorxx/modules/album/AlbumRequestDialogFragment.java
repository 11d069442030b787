/*
 * Shows a confirmation dialog for an album request. Confirming posts a Bundle with "request" set
 * to true under the key "album_request" to the parent fragment manager, where a listener
 * registered for that key receives it; the negative button only dismisses and posts nothing.
 */
package jp.co.bravoro.alligatorxx.modules.album;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import jp.co.bravoro.alligatorxx.R;

public class AlbumRequestDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setMessage(R.string.album_request_confirm)
                .setPositiveButton(R.string.album_request, (di, i) -> {
                    Bundle result = new Bundle();
                    result.putBoolean("request", true);
                    // This key must match the one the listening fragment registers with
                    // setFragmentResultListener, or the result goes undelivered.
                    getParentFragmentManager().setFragmentResult("album_request", result);
                })
                .setNegativeButton(R.string.no, null)
                .create();
    }
}
