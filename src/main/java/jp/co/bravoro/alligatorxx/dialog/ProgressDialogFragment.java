/*
 * Non-cancelable, translucent progress dialog pinned to the bottom of the screen. newInstance
 * stores the message and a layout resource id in the fragment arguments. onCreateDialog inflates
 * that layout and writes the message into its R.id.message view.
 */
package jp.co.bravoro.alligatorxx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import jp.co.bravoro.alligatorxx.R;

/**
 * プログレスダイアログ
 */
public class ProgressDialogFragment extends DialogFragment {

    /**
     * Both values go into the arguments Bundle so that they are available again if the fragment is
     * recreated. dialog_id must be a layout resource id.
     */
    public static ProgressDialogFragment newInstance(String message, int dialog_id) {
        ProgressDialogFragment fragment = new ProgressDialogFragment();

        //引数を保持
        Bundle b = new Bundle();
        b.putString("message", message);
        b.putInt("dialog_id", dialog_id);
        fragment.setArguments(b);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //ダイアログのフレーム設定
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);

        //引数を取り出す
        Bundle args = getArguments();

        //画面部品を制御
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent. It must contain a TextView with id
        // R.id.message, or findViewById returns null and the next text call fails.
        View dialogView = inflater.inflate(args.getInt("dialog_id"), null, false);

        //メッセージをセット
        TextView text = dialogView.findViewById(R.id.message);
        text.setText(args.getString("message"));

        // setCancelable(false) keeps both the back key and outside touches from closing the
        // dialog, so the code that shows it must dismiss it itself.
        dialog.setContentView(dialogView);
        //ダイアログ以外の領域をタッチした時の動き
        //true: 終了する
        //false: 終了しない
        dialog.setCancelable(false);

        //ダイアログを画面下部に表示する
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        return dialog;
    }
}
