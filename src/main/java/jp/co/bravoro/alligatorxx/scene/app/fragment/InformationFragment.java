/*
 * Shows a paged list of information entries from information/get. It uses the list base class with
 * a vertical LinearLayoutManager and an InformationAdapter. The adapter's start and limit are sent
 * with the auth key to choose each page. There is no custom tap handling.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.fragment.BaseListFragment;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.scene.app.adapter.InformationAdapter;
import jp.co.bravoro.alligatorxx.scene.app.entity.Information;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IInformation;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class InformationFragment extends BaseListFragment<IInformation, InformationAdapter> {

    /**
     * 画面を作成する
     */
    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.information, container, false);
    }

    /**
     * リクエストURL
     */
    @Override
    protected String getUrl() {
        return Config.APPLICATION_URL + "information/get";
    }

    /**
     * リクエストパラメータ
     */
    @Override
    protected Parameters params(@NotNull Parameters parameters) {
        parameters.add("auth_key", User.getString("auth_key"));
        // The adapter keeps the paging position, so each request asks for the next window of
        // entries.
        parameters.add("start", getAdapter().getStart());
        parameters.add("limit", getAdapter().getLimit());
        return parameters;
    }

    /**
     * レイアウトマネージャを生成する
     */
    @NotNull
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    /**
     * アダプターを作成する
     */
    @Override
    protected InformationAdapter createAdapter() {
        return new InformationAdapter(getActivity(), getRecyclerView());
    }

    /**
     * アイテムを作成する
     */
    @NotNull
    @Override
    protected IInformation createItem(@NotNull JSONObject jsonObject) {
        // A new Information is returned for each element; this method does not read the JSON
        // object.
        return new Information();
    }
}
