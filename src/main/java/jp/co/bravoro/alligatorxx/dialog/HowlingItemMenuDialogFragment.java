/*
 * Shows a two-item menu, block and report, and routes the tap to the target fragment's Listener.
 * The target is checked and cached in onCreate, so a host that doesn't implement Listener fails
 * when the fragment is created, before any dialog is built. The tapped position selects the
 * callback.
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

import jp.co.bravoro.alligatorxx.R;

/**
 * ハウリングアイテムのメニューダイアログ
 *
 */
public class HowlingItemMenuDialogFragment extends DialogFragment {
    public static final String TAG = "HowlingItemMenuDialogFragment";

    public interface Listener {
        /**
         * ブロックボタンタップ時のイベントリスナ
         */
        void onSelectedBlock();

        /**
         * 報告ボタンタップ時のイベントリスナ
         */
        void onSelectedReportHowling();
    }

    /**
     * These values are list positions and must match the order in which onCreateDialog adds the
     * items: block at 0, report at 1.
     */
    private final int CHOICE_BLOCK_USER = 0;
    private final int CHOICE_REPORT_HOWLING = 1;
    private Listener listener;

    public HowlingItemMenuDialogFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Fragment fragment = getTargetFragment();

        if (!(fragment instanceof Listener)) {
            throw new RuntimeException("target fragment not implements listener.");
        }

        // Kept in a field so the item lambda can call it without casting the target again.
        this.listener = (Listener) fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = getContext();
        if (context == null) {
            throw new RuntimeException("null returned from getContext().");
        }

        ArrayList<String> items = new ArrayList<>();

        // Adding block first puts it at position 0, which is CHOICE_BLOCK_USER; reordering these
        // two adds requires swapping the constants.
        items.add(getString(R.string.action_block));

        items.add(getString(R.string.action_report));

        //noinspection CodeBlock2Expr
        return new AlertDialog.Builder(context)
                .setItems(items.toArray(new String[0]), (dialog, which) -> {
                    // Only positions 0 and 1 exist; any other value would match no case and be
                    // ignored.
                    switch (which) {
                        case CHOICE_BLOCK_USER:
                            listener.onSelectedBlock();
                            break;

                        case CHOICE_REPORT_HOWLING:
                            listener.onSelectedReportHowling();
                            break;
                    }
                })
                .create();
    }
}
