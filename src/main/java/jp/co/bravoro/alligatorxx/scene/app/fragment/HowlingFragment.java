/*
 * Shows a paged list of nearby users' howling entries fetched from the howling/get endpoint, by
 * overriding the LeafListFragment hooks for URL, request parameters, cache checks, item creation
 * and item post-processing. Both the request parameters and whether a cache may be used depend on
 * optional latitude/longitude arguments and on User preferences, which the filter dialog callback
 * rewrites before calling refresh. An item menu is opened from a local broadcast that carries a
 * public key, which is kept in selectedHowlingPublicKey so the later block and report requests
 * know their target. EventBus events, registered from onStart to onStop, open the settings screen,
 * the filter dialog, or the confirmation that hides a location banner.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Date;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.VariableActivity;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.common.FloatingActionButtonConfig;
import jp.co.bravoro.alligatorxx.common.Geolocation;
import jp.co.bravoro.alligatorxx.common.Premium;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.config.Const;
import jp.co.bravoro.alligatorxx.dialog.AddBlockConfirmDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.HowlingFilterDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.HowlingItemMenuDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.InductionPremiumDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.LocationBannerCloseConfirmDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.ReportHowlingDialogFragment;
import jp.co.bravoro.alligatorxx.event.ClickFloatingActionButtonEvent;
import jp.co.bravoro.alligatorxx.event.LocationBannerCloseEvent;
import jp.co.bravoro.alligatorxx.fragment.LeafListFragment;
import jp.co.bravoro.alligatorxx.net.JSONLoaderListener;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;
import jp.co.bravoro.alligatorxx.scene.app.adapter.HowlingAdapter;
import jp.co.bravoro.alligatorxx.scene.app.entity.Howling;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IHowling;
import jp.co.bravoro.alligatorxx.service.ad.AdFactory;
import jp.co.bravoro.alligatorxx.service.ad.AdType;
import jp.co.bravoro.alligatorxx.service.ad.LocationAdvertise;
import jp.co.bravoro.alligatorxx.service.ad.LocationBanner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 現在地付近でハウリングをしているユーザーの検索装置一覧を表示
 */
public class HowlingFragment extends LeafListFragment<IHowling, HowlingAdapter>
                        implements
                        DialogInterface.OnClickListener,
                        HowlingItemMenuDialogFragment.Listener,
                        LocationBannerCloseConfirmDialogFragment.CloseLocationBannerDialogListener
{

    /**
     * The user's own public key, read in onViewCreated and passed into every Howling created by
     * createItem.
     */
    private String ownPublicKey;

    /**
     * Public key of the entry whose item menu was last opened by the broadcast receiver;
     * onAddBlock and the report request send it as "public_key", so it must be set before those
     * dialogs finish.
     */
    private String selectedHowlingPublicKey;

    /**
     * Source of location banners for the first page and the object told to hide a banner after the
     * user confirms closing it.
     */
    private LocationAdvertise locationAdvertise;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.howling, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        locationAdvertise = (LocationAdvertise)AdFactory.create(AdType.LOCATION);

        // Read once here, so createItem relies on onViewCreated having run before any items are
        // built.
        ownPublicKey = User.getString("public_key");

        // ハウリングを表示する箇所
        ViewGroup container = view.findViewById(R.id.howling_container);

        // ハウリングの不利用者向け表示
        ViewGroup warningMask = view.findViewById(R.id.warnig_mask);


        // ハウリング利用をしているユーザー
        if (User.getBoolean("is_accept_howling")) {
            container.setVisibility(View.VISIBLE);
            warningMask.setVisibility(View.GONE);
        }
        // ハウリング未利用をしているユーザー
        else {

            View acceptButton = view.findViewById(R.id.accept_button);
            // Accepting is stored in User, so on later visits the first branch shows the list
            // directly and this button is not wired again.
            acceptButton.setOnClickListener(view2 -> {
                User.setBoolean("is_accept_howling", true);
                container.setVisibility(View.VISIBLE);
                warningMask.setVisibility(View.GONE);
            });
        }
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected HowlingAdapter createAdapter() {
        return new HowlingAdapter(getActivity(), getRecyclerView());
    }

    @Override
    protected String getUrl() {
        return Config.APPLICATION_URL + "howling/get";
    }

    @Override
    protected Parameters params(Parameters params) {
        params.add("auth_key", User.getString("auth_key"));
        // Paging window comes from the adapter, so each page request asks for the next slice
        // rather than restarting at the top.
        params.add("start", getAdapter().getStart());
        params.add("limit", getAdapter().getLimit());
        // These two values are the ones onClick writes from the filter dialog, so a refresh after
        // filtering sends the new choice.
        params.add("howling_filter", User.getBoolean("howling_filter"));
        params.add("location_howling_type", User.getInt("location_howling_icon_type", 0));

        Bundle arguments = getArguments();

        // Coordinates are sent only when both keys exist; otherwise no location is sent in this
        // request.
        if (arguments != null && arguments.containsKey("latitude") && arguments.containsKey("longitude")) {
            double latitude = Geolocation.getCurrentLatitude();
            double longitude = Geolocation.getCurrentLongitude();
            // Bundle.getDouble falls back to the current Geolocation value only if the stored
            // entry is not a double; since both keys exist here, the argument normally wins.
            latitude = arguments.getDouble("latitude", latitude);
            longitude = arguments.getDouble("longitude", longitude);
            params.add("latitude", (float)latitude);
            params.add("longitude", (float)longitude);
        }

        return params;
    }

    @Override
    protected JSONObject useCache(JSONObject cache) {
        // 位置情報を指定された場合、キャッシュ利用を不可にする
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Either coordinate argument alone is enough to refuse the cache, so an explicitly
            // located list is always fetched fresh.
            if (arguments.containsKey("latitude") || arguments.containsKey("longitude")) {
                return null;
            }
        }

        if (!cache.has("cacheDate")) {
            return null;
        }

        long cacheDate = cache.optLong("cacheDate", 0);
        // A missing or non-numeric cacheDate yields 0 from optLong, and this treats it as
        // unusable.
        if (cacheDate == 0) {
            return null;
        }

        long now = new Date().getTime();
        int minute = getResources().getInteger(R.integer.howling_cache_period);
        // The resource gives the period in minutes; with a value of 5, a cache saved at time T
        // stays valid until T + 300000 ms, and anything later is refetched.
        if (now > cacheDate + (minute * 60L * 1000L)) {
            return null;
        }

        // キャッシュ保存時と位置情報が異なっていた場合キャッシュを利用しない
        if (cache.has("latitude") || cache.has("longitude")) {
            // optLong reads whole numbers, matching saveCache, which stores User.getLong values;
            // the comparison therefore uses the same long values on both sides.
            double cache_latitude = cache.optLong("latitude");
            double cache_longitude = cache.optLong("longitude");

            double current_latitude = User.getLong("latitude");
            double current_longitude = User.getLong("longitude");


            // Any change in either stored coordinate since the cache was saved invalidates it.
            if (cache_latitude != current_latitude || cache_longitude != current_longitude) {
                return null;
            }
        }

        return cache;
    }

    @Override
    protected JSONObject saveCache(JSONObject cache) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Saving is skipped only when the "cache" argument is present and explicitly false; a
            // missing key keeps saving on.
            if (arguments.containsKey("cache") && !arguments.getBoolean("cache", true)) {
                return null;
            }
        }

        cache = super.saveCache(cache);

        try {
            // The location at save time is stored next to the data so useCache can later reject
            // the cache once the user's stored location has changed.
            cache.put("latitude", User.getLong("latitude"));
            cache.put("longitude", User.getLong("longitude"));
        } catch (JSONException e) {
            return null;
        }

        return cache;
    }

    @Override
    protected IHowling createItem(JSONObject itemData) {
        // Builds a Howling that carries the user's own public key; itemData is not read in this
        // method.
        return new Howling(ownPublicKey);
    }

    @Override
    protected IHowling createBanner() {
        return new Howling.Banner();
    }

    @Override
    protected ArrayList<IHowling> exchangeItems(JSONArray list) {
        ArrayList<IHowling> items = super.exchangeItems(list);

        Bundle arguments = getArguments();

        // 位置情報広告挿入
        if (getAdapter().getPage() == 1 && items.size() > 0) {
            // 位置情報広告挿入
            if (arguments == null || arguments.getBoolean("show_banners", true)) {
                // Each banner is inserted at index 0, so they sit above the list items and the
                // last banner fetched ends up on top; getDisplayCount is re-read on each pass, and
                // a null from get() adds nothing for that pass.
                for (int i = 0; i < locationAdvertise.getDisplayCount(); i++) {
                    LocationBanner locationBanner = locationAdvertise.get();
                    if (locationBanner != null) {
                        items.add(0, new Howling.LocationBanner(getContext(), locationBanner));
                    }
                }
            }
        }

        return items;
    }

    /**
     * 検索装置(ハウリング)画面を開く
     */
    private void openHowling() {
        Intent intent = new Intent(getActivity(), VariableActivity.class);
        // VariableActivity is given the class name of the fragment to host, so this opens
        // HowlingSettingFragment as its own screen.
        intent.putExtra("fragment", HowlingSettingFragment.class.getName());
        intent.putExtra("back", false);
        startActivity(intent);
    }

    /**
     * 現在地付近にいるユーザーのフィルター
     */
    private void openHowlingFilter() {

        // getFragmentManager can be null when the fragment is not attached, and then nothing is
        // shown.
        FragmentManager fm = getFragmentManager();

        if (fm == null) {
            return;
        }

        String tag = HowlingFilterDialogFragment.class.getName();
        DialogFragment fragment = (DialogFragment) fm.findFragmentByTag(tag);
        // Looking up the tag first stops a second filter dialog opening on a double tap.
        if (fragment != null) {
            return;
        }

        fragment = new HowlingFilterDialogFragment();
        // The target fragment is this one, so the dialog's choice comes back through onClick
        // below.
        fragment.setTargetFragment(this, 0);
        fragment.show(fm, tag);

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        // The clicked index must be valid in howling_filter_types, because types[i] picks the icon
        // type for that position; for example, index 2 stores types[2] and turns the filter on.
        int[] types = getResources().getIntArray(R.array.howling_filter_types);

        // 先頭の項目が選択された場合はフィルターを無効にする
        if (i == 0) {
            User.setBoolean("howling_filter", false);
        }
        // それ以外の項目ではフィルターを有効にする
        else {
            User.setBoolean("howling_filter", true);
        }

        // 表示するアイコンタイプを設定
        User.setInt("location_howling_icon_type", types[i]);

        // Reloads the list so params sends the new howling_filter and location_howling_type
        // values.
        refresh();

    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Const.ACTION_HOWLING_OPEN_ITEM_MENU);
        LocalBroadcastManager broadcastManager =
                LocalBroadcastManager.getInstance(App.getInstance().getApplicationContext());
        // Unregistering first prevents a second registration of the same receiver when onResume
        // runs again without an onStop in between.
        broadcastManager.unregisterReceiver(broadcastReceiver);
        broadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Both EventBus and the broadcast receiver are removed here, so neither delivers events
        // while the fragment is stopped.
        EventBus.getDefault().unregister(this);

        LocalBroadcastManager broadcastManager =
                LocalBroadcastManager.getInstance(App.getInstance().getApplicationContext());
        broadcastManager.unregisterReceiver(broadcastReceiver);
    }

    @Subscribe
    public void onEvent(ClickFloatingActionButtonEvent event) {

        // ハウリング画面を開く
        if (event.getNumber() == 1) {
            openHowling();
        }

        // ハウリングのフィルター画面を開く
        else if (event.getNumber() == 2) {
            openHowlingFilter();
        }
    }

    /**
     * アイテムメニューダイアログを開く
     */
    private final BroadcastReceiver broadcastReceiver =  new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (!intent.getAction().equals(Const.ACTION_HOWLING_OPEN_ITEM_MENU)) {
                return;
            }

            // The broadcast goes through the application-wide LocalBroadcastManager, so it can
            // arrive while the fragment is detached; this guard and the null FragmentManager check
            // below stop the dialog from being shown then.
            if (getActivity() == null) {
                return;
            }

            // The key is stored before the dialog opens, so block and report use this entry even
            // though the dialog itself is not given the key; an empty key stops the menu from
            // opening.
            selectedHowlingPublicKey = (String)intent.getSerializableExtra("howling_publicKey");
            if (TextUtils.isEmpty(selectedHowlingPublicKey)) {
                return;
            }

            HowlingItemMenuDialogFragment fragment = new HowlingItemMenuDialogFragment();
            // Setting this fragment as target routes the menu's choices to
            // onSelectedReportHowling() and onSelectedBlock() through the Listener interface.
            fragment.setTargetFragment(HowlingFragment.this, 0);

            // ダイアログフラグメントを表示
            FragmentManager fm = getFragmentManager();
            if (fm == null) {
                return;
            }
            fragment.show(fm, HowlingItemMenuDialogFragment.TAG);
        }
    };

    @Override
    public void onSelectedReportHowling() {
        String dialogWaringTag = ReportHowlingDialogFragment.class.getName();

        FragmentManager fm = getFragmentManager();
        if (fm == null) {
            return;
        }

        Fragment alertFragment = fm.findFragmentByTag(dialogWaringTag);
        if (alertFragment != null) {
            // 既に表示されている場合は何もしない
            return;
        }

        DialogFragment fragment = new ReportHowlingDialogFragment();
        // The result listener is tied to this fragment's lifecycle, and the "report_howling"
        // result supplies report_type and comment to the two-argument overload that sends the
        // report.
        fm.setFragmentResultListener("report_howling", this, (key, result) -> onSelectedReportHowling(result.getInt("report_type"), result.getString("comment")));
        fragment.show(fm, dialogWaringTag);
    }

    @Override
    public void onSelectedBlock() {
        String dialogWaringTag = AddBlockConfirmDialogFragment.class.getName();

        FragmentManager fm = getFragmentManager();
        if (fm == null) {
            return;
        }

        Fragment alertFragment = fm.findFragmentByTag(dialogWaringTag);
        if (alertFragment != null) {
            // 既に表示されている場合は何もしない
            return;
        }

        DialogFragment fragment = new AddBlockConfirmDialogFragment();
        // The "block" result carries no data that is read; receiving it at all triggers onAddBlock
        // for the selected entry.
        fm.setFragmentResultListener("block", this, (key, result) -> onAddBlock());
        fragment.show(fm, dialogWaringTag);

    }

    public void onAddBlock() {

        // The activity is needed both to create the JSONLoaderListener and as a sign that the
        // fragment is still attached.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // 対象者を選択された場合
        Parameters params = new Parameters();
        params.add("auth_key", User.getString("auth_key"));
        params.add("public_key", selectedHowlingPublicKey);

        getLoader().load(Config.APPLICATION_URL + "block/add",
                params, new JSONLoaderListener(activity) {
                    @Override
                    public void onResponse(ResponseData responseData) {
                        // The response can arrive after the fragment has been detached, so the
                        // toast is shown only while a context still exists.
                        Context context = HowlingFragment.this.getContext();
                        if (context == null) {
                            return;
                        }

                        Toast.makeText(context, R.string.action_block_complete_message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void onSelectedReportHowling(int userReportType, String comment) {

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // 対象者を選択された場合
        Parameters params = new Parameters();
        params.add("auth_key", User.getString("auth_key"));
        params.add("public_key", selectedHowlingPublicKey);
        params.add("user_report_type_id", userReportType);
        params.add("comment", comment);

        // Posts the report type and the free-text comment for the selected entry; the same detach
        // check as in onAddBlock guards the completion toast.
        getLoader().load(Config.APPLICATION_URL + "report/howling",
                params, new JSONLoaderListener(activity) {
                    @Override
                    public void onResponse(ResponseData responseData) {
                        Context context = HowlingFragment.this.getContext();
                        if (context == null) {
                            return;
                        }

                        Toast.makeText(context, R.string.action_report_complete_message, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * 位置情報広告の「閉じる」ボタンを押下
     *
     * @param event 位置情報広告の「閉じる」ボタンを押下イベント
     */
    @Subscribe
    public void onEvent(LocationBannerCloseEvent event) {
        // 同じクラスからのイベントか判定
        if (!event.getTAG().equals(getAdapter().getClass().getName())) {
            // Close events are compared by adapter class name, so an event tagged by another list
            // is ignored here.
            return;
        }

        // 非課金の場合、課金誘導ダイアログを表示する。
        if (Premium.isDisabled()) {
            // Users without premium get the upgrade prompt instead of the close confirmation, and
            // the banner stays in the list.
            DialogUtils.show(getActivity(), InductionPremiumDialogFragment.class);
            return;
        }

        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }

        LocationBannerCloseConfirmDialogFragment dialog = new LocationBannerCloseConfirmDialogFragment();
        dialog.setTargetFragment(this, 0);

        Bundle bundle = new Bundle();
        // The banner's list position goes to the dialog as its "index" argument and comes back in
        // onClickCloseLocationBannerConfirmDialog.
        bundle.putInt("index", event.getIndex());
        dialog.setArguments(bundle);

        dialog.show(getFragmentManager(), LocationBannerCloseEvent.class.getName());
    }

    @Override
    public void onClickCloseLocationBannerConfirmDialog(int index) {
        HowlingAdapter adapter = (HowlingAdapter) getRecyclerView().getAdapter();
        if (adapter == null) {
            return;
        }

        // The row at index must be a Howling.LocationBanner, since the cast assumes it; the banner
        // is hidden in locationAdvertise before the row is removed.
        LocationBanner locationBanner = ((Howling.LocationBanner) adapter.get(index)).getLocationBanner();
        locationAdvertise.hide(locationBanner);

        // Removing the row and then calling notifyItemRemoved updates the list without reloading
        // it.
        adapter.removeAt(index);
        adapter.notifyItemRemoved(index);
    }


    /**
     * フィルター画面を開くボタン
     */
    static class OpenHowlingFilterButton extends FloatingActionButtonConfig {

        @Override
        public void onDisplay(Context context, FloatingActionButton button) {
            button.setImageResource(R.drawable.search);
            button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)));
            button.setSize(FloatingActionButton.SIZE_MINI);
            button.show();
        }
    }

    /**
     * ハウリング画面を開くボタン
     */
    static class OpenHowlingButton extends FloatingActionButtonConfig {

        @Override
        public void onDisplay(Context context, FloatingActionButton button) {
            button.setImageResource(R.drawable.howling_icon);
            button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green)));
            button.show();
        }
    }
}
