/*
 * Shows a dialog saying an app has been removed and offers to open the address passed as the "url"
 * argument. Both buttons end the hosting activity; the install button first launches an
 * ACTION_VIEW intent for that address. The arguments, the activity and a non-empty url must all be
 * present when the dialog is built, or creating it throws.
 */
package jp.co.bravoro.alligatorxx.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import jp.co.bravoro.alligatorxx.R;

public class InductionAppDeletedDialogFragment extends DialogFragment {


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        if (bundle == null) {
            throw new RuntimeException("getArguments() is null");
        }

        final FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new RuntimeException("getActivity() is null");
        }

        // TextUtils.isEmpty rejects both a missing key, which gives null, and an empty string, so
        // the install button is never wired to a blank address.
        final String url = bundle.getString("url");
        if (TextUtils.isEmpty(url)) {
            throw new RuntimeException("url is null");
        }

        return new AlertDialog.Builder(activity)
                .setMessage(R.string.induction_deleted_app)
                .setNegativeButton(R.string.no,
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The activity is looked up again at click time instead of reusing the one
                        // captured when the dialog was built, because the click comes later in the
                        // fragment's life.
                        FragmentActivity activity = getActivity();
                        if (activity == null) {
                            throw new RuntimeException("getActivity() is null");
                        }

                        activity.finish();
                    }
                })
                .setPositiveButton(R.string.install,
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        final FragmentActivity activity = getActivity();
                        if (activity == null) {
                            throw new RuntimeException("getActivity() is null");
                        }

                        // 該当のAppStoreに遷移
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // startActivity goes through the fragment and runs before finish(), so the
                        // new screen is launched while the host activity is still alive.
                        startActivity(intent);

                        // 自アプリを終了
                        activity.finish();
                    }
                })
                .create();
    }
}
