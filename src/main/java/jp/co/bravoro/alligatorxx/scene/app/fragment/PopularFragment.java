/*
 * Shows popular users in two tabs, international first and domestic second, inside the
 * R.layout.popular layout. The toolbar's back icon finishes the host activity, and the opening tab
 * is chosen from the user's stored country value.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.TabConfig;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.fragment.BranchFragment;
import jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserFragment;
import jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserFragment;

/**
 * 人気ユーザー画面
 *
 */
public class PopularFragment extends BranchFragment {
    /**
     * These indices must match the order in which createTabConfigs adds the tabs.
     */
    private final int TAB_INDEX_INTERNATIONAL = 0;
    private final int TAB_INDEX_DOMESTIC = 1;

    /**
     * タブ設定作成
     *
     * @return List<TabConfig> タブ設定リスト
     */
    @NonNull
    @Override
    protected List<TabConfig> createTabConfigs() {
        List<TabConfig> ret = new ArrayList<>();

        ret.add(new TabConfig("popular_global", R.id.tab_popular_global, -1, R.string.international_popular_user_label, "", InternationalPopularUserFragment.class.getName()));
        ret.add(new TabConfig("popular_local", R.id.tab_popular_local, -1, R.string.country_popular_user_label, "", DomesticPopularUserFragment.class.getName()));

        return ret;
    }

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
        return inflater.inflate(R.layout.popular, container, false);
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
        getToolbar().setSubtitle(R.string.title_popular);
        getToolbar().setNavigationIcon(R.drawable.go_back);
        // Finishes the whole host activity; nothing happens if the fragment is already detached.
        getToolbar().setNavigationOnClickListener(v1 -> {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.finish();
        });
    }

    /**
     * ViewPager 初期位置インデックス取得
     *
     * @return int TAB_INDEX_DOMESTIC or TAB_INDEX_INTERNATIONAL
     */
    @Override
    protected int initialPosition() {
        // Only a stored country of exactly 2 opens the international tab; any other value, for
        // example 1, opens the domestic tab.
        return User.getInt("country") != 2 ? TAB_INDEX_DOMESTIC : TAB_INDEX_INTERNATIONAL;
    }

    /**
     * ブロードキャストレシーバー受信
     *
     * @return boolean 受信する
     */
    @Override
    protected boolean isReceiveBroadcast() {
        // Returns true unconditionally, the same as NotifyFragment.
        return true;
    }
}
