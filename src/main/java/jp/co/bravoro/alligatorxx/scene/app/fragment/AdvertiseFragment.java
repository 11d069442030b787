/*
 * Shows a scrolling list of advertisement banners loaded from the ad/get endpoint through the
 * shared list base class. The class supplies the layout, request URL, parameters, adapter and item
 * factory. A tap opens the banner's URL and logs a "click_ad" analytics event carrying the banner
 * id. The request sends only the auth key, with no start or limit, and after a load the adapter is
 * marked as ended.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.Analytics;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.fragment.BaseListFragment;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;
import jp.co.bravoro.alligatorxx.scene.app.adapter.AdvertiseAdapter;
import jp.co.bravoro.alligatorxx.scene.app.entity.AdvertiseBanner;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IAdvertise;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class AdvertiseFragment extends BaseListFragment<IAdvertise, AdvertiseAdapter> {

    /**
     * 画面を作成する
     */
    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.advertise, container, false);
    }

    /**
     * リクエストURL
     */
    @Override
    protected String getUrl() {
        return Config.APPLICATION_URL + "ad/get";
    }

    /**
     * リクエストパラメータ
     */
    @Override
    protected Parameters params(@NotNull Parameters parameters) {
        parameters.add("auth_key", User.getString("auth_key"));
        return parameters;
    }

    /**
     * レイアウトマネージャー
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
    protected AdvertiseAdapter createAdapter() {
        return new AdvertiseAdapter(getActivity(), getRecyclerView());
    }

    /**
     * アイテムを作成する
     */
    @NotNull
    @Override
    protected IAdvertise createItem(@NotNull JSONObject jsonObject) {
        // A fresh AdvertiseBanner is returned for every element, whatever the JSON holds; this
        // method itself does not read the object.
        return new AdvertiseBanner();
    }

    /**
     * アイテムがクリックされた時の処理
     */
    @Override
    public boolean onItemClick(@NotNull View view, IAdvertise item, int position) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            // Returns true even when there is no activity, so the tap is reported as handled and
            // nothing is opened or logged.
            return true;
        }
        Utils.openURL(activity, item.getUrl());

        final HashMap<String, String> params = new HashMap<>();

        params.put("id", item.getId());

        Analytics.getInstance().event("click_ad", params);

        return true;
    }

    /**
     * 最後のデータを取得した時の処理
     */
    @Override
    protected void onLoadEnd(@NotNull ResponseData responseData) {
        super.onLoadEnd(responseData);
        // The adapter is flagged as finished once loading ends, so it does not expect further
        // pages.
        getAdapter().setEnd(true);
    }
}
