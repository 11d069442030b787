/*
 * Builds a dialog that only shows the location-services-disabled message; it has no buttons and
 * reports nothing back to any caller.
 */
package jp.co.bravoro.alligatorxx.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import jp.co.bravoro.alligatorxx.R;

public class LocationUnavailableDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.location_service_disabled_message)
                .create();
    }
}
