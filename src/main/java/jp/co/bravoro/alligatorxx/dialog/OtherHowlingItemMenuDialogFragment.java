/*
 * Shows a one-item menu whose only entry, the report action, calls the target fragment back.
 * onCreate resolves and stores the listener before onCreateDialog runs, so the item click can use
 * it directly. A target that does not implement Listener fails when the fragment is created, not
 * when the user taps.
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

import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.R;

public class OtherHowlingItemMenuDialogFragment extends DialogFragment {

    public interface  Listener {
        void onSelectedReport();
    }

    private Listener listener;

    public OtherHowlingItemMenuDialogFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // instanceof is also false for null, so showing this dialog without a target fragment
        // throws here.
        Fragment target = getTargetFragment();
        if (!(target instanceof Listener)) {
            throw new RuntimeException("target fragment not implements listener.");
        }

        listener = (Listener) target;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Context context = getContext();
        if (context == null) {
            throw new RuntimeException("null returned from getContext().");
        }

        List<String> list = new ArrayList<>();
        list.add(getString(R.string.action_report));

        // The click handler ignores the item index because the list holds a single entry.
        return new AlertDialog.Builder(context)
                .setItems(
                        list.toArray(new String[0]),
                        (di, i) -> listener.onSelectedReport()
                        )
                .create();
    }

    public static final String TAG = "OtherHowlingItemMenuDialogFragment";

}
