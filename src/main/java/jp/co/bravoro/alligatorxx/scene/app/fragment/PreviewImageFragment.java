/*
 * Previews two images passed as Uri arguments, original and square, and reports the user's choice
 * to the host activity through its result code. The result starts as canceled and stays canceled
 * if the user leaves by the toolbar back icon. It becomes OK only when the done button is pressed,
 * and both buttons finish the activity.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.Image;
import jp.co.bravoro.alligatorxx.fragment.BaseFragment;

/**
 * 画像プレビュー
 */
public class PreviewImageFragment extends BaseFragment implements View.OnClickListener {
    /**
     * ビュー作成
     *
     * @param inflater           LayoutInflater
     * @param container          ViewGroup
     * @param savedInstanceState Bundle
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.preview_image, container, false);
    }

    /**
     * ビュー作成完了
     *
     * @param v                  View
     * @param savedInstanceState Bundle
     */
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        Activity activity = getActivity();

        if (activity == null) {
            return;
        }

        // Set up front so that leaving by any route other than the done button, the system Back
        // key included, reports RESULT_CANCELED.
        activity.setResult(Activity.RESULT_CANCELED);
        getToolbar().setSubtitle(R.string.title_image_preview);
        getToolbar().setNavigationIcon(R.drawable.go_back);
        setNavigationOnClickListener();

        Button btn = v.findViewById(R.id.done);
        btn.setOnClickListener(this);

        Bundle args = getArguments();

        // Without arguments the images stay empty, but both buttons still work.
        if (args == null) {
            return;
        }

        // The keys original and square are read as Uri parcelables, and each is decoded to a
        // Bitmap and set on its own ImageView.
        setImage(R.id.original, (Uri) args.getParcelable("original"));
        setImage(R.id.square, (Uri) args.getParcelable("square"));
    }

    /**
     * ナビゲーションボタンクリックリスナー設定
     */
    private void setNavigationOnClickListener() {
        getToolbar().setNavigationOnClickListener(view -> {
            Activity activity = getActivity();

            if (activity == null) {
                return;
            }
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        });
    }

    /**
     * 画像設定
     *
     * @param id  int ImageView id
     * @param uri Uri
     */
    private void setImage(int id, Uri uri) {
        // Returns silently when the fragment has no view or no context.
        View view = getView();

        if (view == null) {
            return;
        }

        Context context = getContext();

        if (context == null) {
            return;
        }

        ImageView img = view.findViewById(id);
        Bitmap bm = Image.convertImageUriToBitmap(context, uri);
        img.setImageBitmap(bm);
    }

    /**
     * ボタンクリック
     *
     * @param v View
     */
    @Override
    public void onClick(View v) {
        Activity activity = getActivity();

        if (activity == null) {
            return;
        }

        // RESULT_OK is set before finish so the caller receives it as the confirmation.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
