/*
 * Hosts the media section as three tabs through BranchFragment: the news list, the enlightenment
 * page and the coverage screen. Its root view takes focus and listens for keys. While the parent
 * ContentsFragment's drawer is open, any key event closes it; otherwise releasing back shows the
 * quit confirmation dialog. onBack sets the back flag, and onPause clears it.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.common.TabConfig;
import jp.co.bravoro.alligatorxx.dialog.FinishApplicationConfirmDialogFragment;
import jp.co.bravoro.alligatorxx.fragment.BranchFragment;
import jp.co.bravoro.alligatorxx.fragment.OnBackListener;

/**
 * メディアFragment
 */
public class MediaFragment extends BranchFragment implements OnBackListener {

    /**
     * Set by onBack, which MediaArticleFragment calls after a canceled result, and reset to false
     * in onPause.
     */
    boolean back = false;

    @Override
    protected List<TabConfig> createTabConfigs() {
        List<TabConfig> tabConfigs = new ArrayList<>();

        // Tabs appear in the order they are added: news list, enlightenment page, then coverage
        // screen.
        tabConfigs.add(new TabConfig(
            "media_topic",
            R.id.tab_topic,
            -1,
            R.string.news,
            "",
            MediaArticleFragment.class.getName()));

        tabConfigs.add(new TabConfig(
            "media_enlightenment",
            R.id.tab_enlightenment,
            -1,
            R.string.enlightenment,
            "",
            MediaEnlightenmentFragment.class.getName()));

        tabConfigs.add(new TabConfig(
            "media_publish",
            R.id.tab_publish,
            -1,
            R.string.want_publisher,
            "",
            MediaCoverageFragment.class.getName()));

        return tabConfigs;
    }

    /**
     * ビュー作成後処理
     * @param view ビュー
     * @param savedInstanceState 保存データ
     */
    @Override
    public void onViewCreated(
        @NonNull View view,
        @Nullable Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);

        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The parent must be a ContentsFragment or the cast throws; a detached fragment
                // with no parent leaves the key unhandled.
                ContentsFragment contentsFragment = (ContentsFragment) getParentFragment();

                if (contentsFragment == null) {
                    return false;
                }

                // While the drawer is open, every key event, down or up and of any key, closes it
                // and is consumed.
                if (contentsFragment.isDrawerOpen()) {
                    contentsFragment.closeDrawer();

                    return true;
                } else {
                    // With the drawer closed, only the release of back is handled, by showing the
                    // quit confirmation.
                    if (event.getAction() == KeyEvent.ACTION_UP
                            && keyCode == KeyEvent.KEYCODE_BACK
                    ) {
                        DialogUtils.show(getActivity(), FinishApplicationConfirmDialogFragment.class);

                        return true;
                    }
                }

                return false;
            }
        });
    }

    /**
     * 戻る
     */
    @Override
    public void onBack() {
        // Only records the request; nothing else happens here.
        back = true;
    }

    /**
     * 一時停止
     */
    @Override
    public void onPause() {
        super.onPause();

        // Clears the flag when leaving the foreground, so a back request does not carry over to
        // the next resume.
        back = false;
    }
}
