/*
 * Runs a paged list screen: onViewCreated wires the optional pull-to-refresh view, the
 * RecyclerView with its scroll listener, dividers and sticky headers, then starts with refresh()
 * or load(). load() takes the next adapter page either from ResponseCache, when an entry under an
 * hour old exists, or from the loader, whose onResponse stamps and stores the page before handing
 * it to onFinish. onFinish turns the JSON "data" array into items through createItem, inserts ad
 * banners, appends them to the adapter and advances its page. The flags loading, refresh,
 * clearCache and firstLoaded are shared by these steps, and onLoadEnd clears refresh and
 * clearCache after each delivered page. Subclasses supply the URL, parameters, items and adapter.
 */
package jp.co.bravoro.alligatorxx.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;
import jp.co.bravoro.alligatorxx.common.Analytics;
import jp.co.bravoro.alligatorxx.common.Dialogs;
import androidx.recyclerview.widget.DividerItemDecoration;
import jp.co.bravoro.alligatorxx.common.Premium;
import jp.co.bravoro.alligatorxx.common.RecyclerViewScrollListener;
import jp.co.bravoro.alligatorxx.common.ResponseCache;
import jp.co.bravoro.alligatorxx.common.StickyRecyclerGridHeadersDecoration;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.interfaces.IBase;
import jp.co.bravoro.alligatorxx.net.JSONLoaderListener;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;
import jp.co.bravoro.alligatorxx.net.Result;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IBanner;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.ILocationBanner;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IUserAccess;
import jp.co.bravoro.alligatorxx.service.ad.AdFactory;
import jp.co.bravoro.alligatorxx.service.ad.AdType;
import jp.co.bravoro.alligatorxx.service.ad.CommonAdvertise;
import jp.co.bravoro.alligatorxx.service.ad.CommonBanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一覧画面の基底フラグメントです。<br>
 * <br>
 *
 * <ul>
 *   <li>引っ張って更新</li>
 *   <li>スクロールで自動的にロードしたり</li>
 *   <li>一番上にスクロールボタンを表示したり表示しなかったり</li>
 *   <li>セパレーターをつけたり、ヘッダーをつけたり</li>
 *   <li>広告の読み込みや広告を表示する時にBannerの一覧にセットしたり</li>
 * </ul>
 *
 * を管理しています。
 *
 */
public abstract class BaseListFragment <I extends IBase, A extends BaseAdapter<I>> extends BaseFragment {
    // 更新処理中かどうかを格納します
    boolean loading = false;

    //リフレッシュするかを格納します
    private boolean refresh = false;
    // キャッシュをクリアするか
    private boolean clearCache = false;
    // 最初のロードをしたか
    private boolean firstLoaded = false;
    // 広告を読み込むオブジェクトを格納します。
    private CommonAdvertise commonAdvertise;
    // テーブルを格納します、一番上にスクロールするのに使います。
    private RecyclerView recyclerView;
    // テーブルのアダプタを格納します、リフレッシュのときにアイテムを削除します。
    private A adapter;
    /**
     * Last index reported by the scroll listener's onScroll; exposed through getScrollIndex.
     */
    private int scrollIndex = 0;
    // テーブルが空の時には経緯を表示します、そのテキストを格納します。
    private TextView emptyTextView;

    // テーブルを引っ張った時に更新処理をするViewを格納します。
    private SwipeRefreshLayoutProxy swipeRefreshLayout;
    // 一番上にスクロールするボタンを格納します、必須ではないので格納しないこともあります。
    private Button scrollToTopButton;
    // ヘッダーで一覧をセパレートするのに使います
    private RecyclerView.ItemDecoration stickyRecyclerHeadersDecoration;

    /**
     * 毎ロードごと呼ばれる処理です。<br>
     * <br>
     *
     *
     * @param responseData APIでリターンされたデータです。<br>
     *
     */
    protected void onLoadEnd (ResponseData responseData) {
        // Clearing these after every page makes the next load continue from the next page without
        // wiping the cache, and firstLoaded unlocks scroll-triggered loading; overrides must call
        // super or the flags stay set.
        refresh = false;
        clearCache = false;
        firstLoaded = true;
    }

    public A getAdapter () {
        return this.adapter;
    }

    public TextView getEmptyTextView () {
        return emptyTextView;
    }

    /**
     * レイアウトマネージャを生成するためのIFです。<br>
     *
     */
    public abstract RecyclerView.LayoutManager getLayoutManager ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A true "refresh" argument makes onViewCreated start with refresh() instead of load().
        final Bundle args = getArguments();
        if (args != null) {
            refresh = args.getBoolean("refresh");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.base_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup refreshView = view.findViewById(R.id.swipe_refresh_layout);

        // The pull-to-refresh layout is optional; every later use checks swipeRefreshLayout for
        // null.
        if (refreshView != null) {
            swipeRefreshLayout = new SwipeRefreshLayoutProxy(refreshView);
            swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.pull_to_refresh_container); // 表示エリアの色
            swipeRefreshLayout.setColorSchemeResources(R.color.pull_to_refresh_content); // くるくるの色
            swipeRefreshLayout.setOnRefreshListener((direction) -> {
                refresh();
            });
        }

        recyclerView = view.findViewById(android.R.id.list);
        final RecyclerView.LayoutManager manager = getLayoutManager();
        recyclerView.setLayoutManager(manager);
        recyclerView.addOnScrollListener(new RecyclerViewScrollListener() {
            @Override
            public void onLoadMore () {
                // Scroll-triggered paging waits until the first page has been delivered
                // (firstLoaded is set in onLoadEnd) and never starts while a request is running.
                if ((!firstLoaded) || loading) {
                   return;
                }

                load();
            }

            @Override
            public void onScroll (int scrollIndex) {
                BaseListFragment.this.scrollIndex = scrollIndex;
            }

            @Override
            public void onScrolled (RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (scrollToTopButton != null) {
                    // The button is hidden at the very top, shown only while the user scrolls
                    // upward (dy < 0) and hidden again on any downward scroll.
                    if (!recyclerView.canScrollVertically(-1)) {
                        scrollToTopButton.setVisibility(View.GONE);
                    }
                    else if (dy < 0) {
                        scrollToTopButton.setVisibility(View.VISIBLE);
                    }
                    else {
                        scrollToTopButton.setVisibility(View.GONE);
                    }
                }

            }
        });

        final Context context = getContext();
        // divider() is true by default only for non-grid layouts, so grids get no line separators.
        if (divider() && context != null) {
            recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));
        }



        emptyTextView = view.findViewById(android.R.id.empty);
        String emptyText = createEmptyText();
        // A null from createEmptyText keeps whatever text the layout already holds.
        if (emptyText != null) {
            emptyTextView.setText(emptyText);
        }

        commonAdvertise = (CommonAdvertise) AdFactory.create(AdType.COMMON);

        scrollToTopButton = view.findViewById(R.id.scroll_to_top_button);
        if (scrollToTopButton != null) {
            scrollToTopButton.setOnClickListener(v -> {
                recyclerView.smoothScrollToPosition(0);
            });
        }

        // ソフトキーボードを常に隠す
        final FragmentActivity activity = requireActivity();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // An existing adapter, created earlier or injected via setAdapter, is reused when the view
        // is recreated, so its items and page number survive.
        if (adapter == null) {
            adapter = createAdapter();
        }
        recyclerView.setAdapter(adapter);

        // ヘッダーでセパレートさせる時に使う
        if (adapter instanceof StickyRecyclerHeadersAdapter) {
            // Grid layouts need the span count so headers are drawn across whole rows.
            if (getLayoutManager() instanceof GridLayoutManager) {
                stickyRecyclerHeadersDecoration = new StickyRecyclerGridHeadersDecoration(
                  (StickyRecyclerHeadersAdapter) adapter,
                  ((GridLayoutManager) getLayoutManager()).getSpanCount()
                );
            }
            else {
                stickyRecyclerHeadersDecoration = new StickyRecyclerHeadersDecoration((StickyRecyclerHeadersAdapter) adapter);
            }

            recyclerView.addItemDecoration(stickyRecyclerHeadersDecoration);
        }


        // Starts the first request; with refresh set, load() resets the adapter to page 1 first.
        if (refresh) {
            refresh();
        }
        else {
            load();
        }

        // Clicks are ignored while loading, for NO_POSITION, and for positions past the current
        // item count, which can happen after the list was cleared.
        adapter.setOnItemClickListener((view1, position) -> {
            final FragmentActivity activity1 = getActivity();
            if (activity1 == null) {
                return;
            }

            if (isLoading()) {
                return;
            }

            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            if (adapter.getItemCount() <= position) {
                return;
            }

            final I item = adapter.get(position);
            // A subclass consumes the click by returning true from onItemClick; otherwise the item
            // type chooses the default action below.
            if (onItemClick(view1, item, position)) {
                return;
            }

            if (item instanceof IUserAccess) {
                onUserTap(((IUserAccess) item).getPublicKey());
            } else if (item instanceof jp.co.bravoro.alligatorxx.scene.event.interfaces.IUserAccess) {
                onEventUserTap(((jp.co.bravoro.alligatorxx.scene.event.interfaces.IUserAccess) item).getPublicKey());
            } else if (item instanceof IBanner) {
                // Banner taps open the banner's URL and log a "click_ad" event with the banner id
                // when Analytics is available.
                final IBanner banner = (IBanner) item;
                Utils.openURL(activity1, banner.getTransitionURL());

                // analytics
                final HashMap<String, String> param = new HashMap<>();
                param.put("id", banner.getId());

                Analytics analytics = Analytics.getInstance();
                if (analytics != null) analytics.event("click_ad", param);
            } else if (item instanceof ILocationBanner) {
                final ILocationBanner banner = (ILocationBanner) item;
                Utils.openURL(activity1, banner.getTransitionURL());

                // analytics
                final HashMap<String, String> param = new HashMap<>();
                param.put("id", banner.getId());

                Analytics analytics = Analytics.getInstance();
                if (analytics != null) analytics.event("click_ad", param);
            }
        });

        adapter.setOnItemLongClickListener((view1, position) -> {
            // The subclass hook's return value is passed back to the adapter as the long-click
            // result.
            return onItemLongClick(view1, adapter.get(position), position);
        });
    }

    protected boolean divider () {
        return !(getLayoutManager() instanceof GridLayoutManager);
    }

    public void onUserTap (String userPublicKey) {
        Utils.openUserPage(requireActivity(), userPublicKey);
    }

    public void onEventUserTap (String eventUserPublicKey) {
        Utils.openEventUserPage(requireActivity(), eventUserPublicKey);
    }

    protected String createEmptyText () {
        return this.getString(R.string.empty_text);
    }

    /**
     * データを最初のページからリクエストして、引っ張って更新などで使われます。<br>
     * <br>
     *
     */
    public void refresh () {
        // Only sets the flag; load() then resets the page to 1, clears the items and marks the
        // cache for clearing.
        refresh = true;
        load();
    }

    /**
     * データを次のページからリクエストして、スクロールや引っ張りリフレッシュなどで使われます。<br>
     * <br>
     *
     */
    public void load() {
        // Order: skip if detached or already loading, reset on refresh, stop at the list end, try
        // the cache, otherwise request from the network.
        final FragmentActivity activity = getActivity();
        if (activity == null) return;


        // A second load while one is running is dropped, but the pull spinner is stopped so it
        // does not spin forever.
        if(loading) {
            if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
            return;
        }

        if (refresh) {
            clearCache = true;
            adapter.setPage(1);
            adapter.clear();
            adapter.notifyDataSetChanged();
        }

        // Once the adapter is marked at its end, no more requests are made until something resets
        // the end flag.
        if(adapter.isEnd()) {
            if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
            return;
        }

        // Set before any request work so that scroll and click handlers see the list as busy.
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            emptyTextView.setVisibility(View.GONE);
        });

        // Parameters are built once and used both for the cache key and for the request.
        Parameters params = params(new Parameters());
        JSONObject cachedJsonObject = getResponseCache(getUrl(), adapter.getPage(), params);
        // The cache is used only when not refreshing, when the stored page has a non-empty "data"
        // array and when useCache accepts its age; the response is then fed straight to onFinish,
        // skipping onResponse.
        if (!refresh && cachedJsonObject != null && cachedJsonObject.has("data") && Objects.requireNonNull(cachedJsonObject.optJSONArray("data")).length() > 0) {
            JSONObject json = useCache(cachedJsonObject);
            if (json != null) {
                ResponseData response = new ResponseData();
                response.setData(json);
                response.setResult(Result.SUCCESS);
                response.setCache(true);

                new Handler(Looper.getMainLooper()).post(() -> {
                    // Posted to the main thread, so the empty text shows only if the adapter is
                    // still empty when the post runs.
                    if (adapter.isEmpty()) {
                        emptyTextView.setVisibility(View.VISIBLE);
                    }
                });
                loading = false;
                onFinish(response);
                if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
                return;
            }
        }


        final Bundle arguments = getArguments();
        // A "clearCache" argument, when present, replaces the flag, including a true value set by
        // refresh.
        if (arguments != null && arguments.containsKey("clearCache")) {
            clearCache = arguments.getBoolean("clearCache");
        }

        if (clearCache) {
            // Removes every cached page for this URL and public key before the network request.
            clearCache();
        }


        getLoader().load(getUrl(), params, new JSONLoaderListener() {
            @Override
            public boolean onLoad(ResponseData response) {
                // Clears loading first, then marks the adapter empty only when page 1 came back
                // with zero items.
                loading = false;
                try {
                    final JSONObject responseJSON = response.getData();
                    JSONArray itemsJson = new JSONArray();
                    if (responseJSON.has("data")) {
                        itemsJson = responseJSON.getJSONArray("data");
                    }
                    adapter.setEmpty(adapter.getPage() == 1 && itemsJson.length() == 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // UI work is posted to the main thread and skipped if the fragment has been
                // detached meanwhile.
                new Handler(Looper.getMainLooper()).post(() -> {
                    final Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }

                    if (adapter.isEmpty()) emptyTextView.setVisibility(View.VISIBLE);
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
                });

                return false;
            }

            @Override
            public boolean onFailure(ResponseData response) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    final FragmentActivity activity = BaseListFragment.this.getActivity();
                    if (activity == null) {
                        return;
                    }

                    Dialogs.showConnectionFailureDialog(getChildFragmentManager());
                    emptyTextView.setText(R.string.request_failure_message);
                });


                // Marking the end stops further paging after a failure; load() returns early while
                // the end flag is set.
                adapter.setEnd(true);
                adapter.notifyDataSetChanged();

                return true;
            }

            @Override
            public boolean onMaintenance(ResponseData response) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    emptyTextView.setText(R.string.maintenance_message);
                });

                adapter.setEnd(true);
                adapter.notifyDataSetChanged();

                return true;
            }

            @Override
            public boolean onAuthFailure(ResponseData response) {
                // An authentication failure navigates to the auth screen through the activity's
                // nav host.
                final NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
                navController.navigate(R.id.action_global_auth);

                adapter.setEnd(true);
                adapter.notifyDataSetChanged();

                return true;
            }

            @Override
            public void onResponse(ResponseData response) {
                // Only network responses are stored; saveCache stamps cacheDate, and the page is
                // written under the current, not yet increased, page number only when "data" is
                // non-empty.
                if (!response.isCache()) {
                    JSONObject savedCache = saveCache(response.getData());
                    if (savedCache != null &&
                      savedCache.has("data") &&
                      Objects.requireNonNull(savedCache.optJSONArray("data")).length() > 0) {
                        setResponseCache(getUrl(), adapter.getPage(), response.getParameters(), savedCache);
                    }
                }


                // A subclass rejects a result by returning false from onResult, which ends paging
                // and skips onFinish.
                if (!onResult(response.getResult(), response)) {
                    adapter.setEnd(true);
                    adapter.notifyDataSetChanged();
                    return;
                }

                onFinish(response);
            }
        });
    }


    /**
     * Returns null when the application context or cache instance is unavailable, otherwise the
     * entry for this page under the key from generateCacheKey.
     */
    public JSONObject getResponseCache (String url, int page, Parameters params) {
        final Context applicationContext = App.Companion.getInstance().getApplicationContext();
        if (applicationContext == null) return null;

        final ResponseCache responseCache = ResponseCache.getInstance(applicationContext);
        if (responseCache == null) return null;
        return responseCache.get(generateCacheKey(url, params), page);
    }

    public void setResponseCache (String url, int page, Parameters params, JSONObject json) {
        final Context applicationContext = App.Companion.getInstance().getApplicationContext();
        if (applicationContext == null) return;

        final ResponseCache responseCache = ResponseCache.getInstance(applicationContext);
        if (responseCache == null) return;
        responseCache.set(generateCacheKey(url, params), page, json);
    }

    public void clearCache () {
        final Context applicationContext = App.Companion.getInstance().getApplicationContext();
        if (applicationContext == null) return;

        final ResponseCache responseCache = ResponseCache.getInstance(applicationContext);
        if (responseCache == null) return;
        // Clears all pages for the key built from freshly created parameters, matching the key
        // used by get and set.
        responseCache.clear(generateCacheKey(getUrl(), params(new Parameters())));
    }

    // public_key パラメータがあればURLに付けてキャッシュキーにします
    protected String generateCacheKey (String url, Parameters params) {
        // Example: url "list" with public_key "abc" gives "list_abc"; without public_key the key
        // is just "list".
        return params.get("public_key") != null ? url + "_" + params.get("public_key") : url;
    }


    /**
     * このクラスの継承側でオーバーライドすることによってリクエストするパラメータをセットすることができます。<br>
     * <br>
     *
     * @param params API呼び出しに必要なパラメーターのセットです。<br>
     *
     * @return 完成したParameters型のオブジェクトです。<br>
     */
    protected abstract Parameters params(Parameters params);

    /**
     * このクラスの継承側でオーバーライドすることによってアクセスするurlを指定することができます。<br>
     * <br>
     *
     * @return 完成したString型のUrlです。<br>
     */
    protected abstract String getUrl ();

    protected boolean onResult (Result result, ResponseData response) {
        return true;
    }

    /**
     * Each JSON element is built with createItem and then filled by exchange; with no context an
     * empty list is returned.
     */
    protected ArrayList<I> exchangeItems (JSONArray itemsJson) {
        final ArrayList<I> items = new ArrayList<>();

        final Context context = getContext();
        if (context == null) return items;

        for (int i = 0; i < itemsJson.length(); ++i) {
            I item = createItem(itemsJson.optJSONObject(i));
            item.exchange(context, itemsJson.optJSONObject(i));
            items.add(item);
        }

        // Ads are inserted only when enabled and the page has at least one item.
        if (isShowAd() && itemsJson.length() > 0) {
            insertAd(items);
        }

        return items;
    }

    protected boolean isShowAd() {
        // True when the user's "ad" setting is on (default true) or when Premium.isDisabled()
        // returns true.
        return User.getBoolean("ad", true) || Premium.isDisabled();
    }

    protected void insertAd (ArrayList<I> items) {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        int allCount = items.size();
        int bannerInterval = adapter.getBannerInterval();
        // Number of banners for this page: ceil(items / interval); for example, 25 items with
        // interval 10 gives 3.
        int addCount = (int) Math.ceil((double) allCount / (double) bannerInterval);


        for (int i = 0; i < addCount; i++) {
            CommonBanner commonBanner = commonAdvertise.get();
            // Insertion stops at the first missing ad or null banner; since createBanner returns
            // null by default, no banners are added unless a subclass overrides it.
            if (commonBanner == null) {
                break;
            }

            I banner = createBanner();
            if (banner == null) {
                break;
            }

            ((IBanner) banner).exchange(activity, commonBanner);
            // The "+ i" skips over banners already inserted; with interval 10 and 25 items, the
            // banners go to indexes 10 and 21, and the third (32 > 25) is appended at the end.
            int addIndex = (i + 1) * bannerInterval + i;
            if (addIndex <= allCount) {
                items.add(addIndex, banner);
            }
            else {
                items.add(banner);
            }
        }
    }

    protected I createBanner () {
        // Subclasses return a banner item here to enable ad insertion.
        return null;
    }

    protected JSONObject useCache (JSONObject json) {
        // The entry is rejected when cacheDate is missing or zero, or when it is older than one
        // hour (3,600,000 ms); for example, saved at T and read at T + 3,600,001 returns null.
        if (!json.has("cacheDate")) {
            return null;
        }

        long cacheDate = json.optLong("cacheDate", 0);
        if (cacheDate == 0) {
            return null;
        }

        final long cacheExpiresAt = 1000 * 60 * 60;
        Date currentDate = new Date();
        if (currentDate.getTime() > cacheDate + cacheExpiresAt) {
            return null;
        }

        return json;
    }

    protected JSONObject saveCache (JSONObject json) {
        try {
            // Writes the current time in milliseconds into the response JSON itself; null on
            // JSONException means the page is not cached.
            json.put("cacheDate", new Date().getTime());
        } catch (JSONException e) {
            return null;
        }

        return json;
    }


    protected boolean isEnd (ArrayList<I> items) {
        // The page counts as the last when it has fewer entries than the adapter limit; inserted
        // banners count too, so 18 items plus 2 banners against a limit of 20 is not the end.
        return items.size() < adapter.getLimit();
    }

    /**
     *
     * 取得したデータの処理が終わったらここが呼ばれます。<br>
     *
     * @param response API取得したデータです。<br>
     *
     */
    protected void onFinish (ResponseData response) {
        // Records whether this page came from a refresh before onLoadEnd clears the flag.
        response.setRefreshed(refresh);

        JSONArray itemsJson = response.getData().optJSONArray("data");

        // A missing or empty "data" array ends paging; onLoadEnd still runs so the flags are
        // reset.
        if (shouldEndLoad(itemsJson)) {
            adapter.setEnd(true);
            adapter.notifyDataSetChanged();

            if (isAdded()) {
                onLoadEnd(response);
            }

            return;
        }


        final ArrayList<I> items = exchangeItems(itemsJson);


        // On refresh the old rows are removed again before the new page is appended, so the
        // refreshed data replaces them.
        if (refresh) {
            adapter.clear();
            adapter.notifyDataSetChanged();
        }

        // The count is taken before addAll so the insert notification starts at the old end.
        int itemCount = adapter.getItemCount();
        adapter.addAll(items);
        adapter.setEnd(isEnd(items));
        if (items.size() > 0) {
            adapter.notifyItemRangeInserted(itemCount, items.size());
        }
        // The page advances only after a non-empty page, so the next load requests the following
        // page.
        adapter.increasePage();

        // onLoadEnd runs only while the fragment is attached.
        if (isAdded()) {
            onLoadEnd(response);
        }

        // Sticky headers cache their views, so they are invalidated after new rows are added.
        if (stickyRecyclerHeadersDecoration != null) {
            if (stickyRecyclerHeadersDecoration instanceof StickyRecyclerGridHeadersDecoration) {
                ((StickyRecyclerGridHeadersDecoration) stickyRecyclerHeadersDecoration).invalidateHeaders();
            }
            else if (stickyRecyclerHeadersDecoration instanceof StickyRecyclerHeadersDecoration) {
                ((StickyRecyclerHeadersDecoration) stickyRecyclerHeadersDecoration).invalidateHeaders();
            }
        }
    }

    public boolean shouldEndLoad (JSONArray itemsJson) {
        // True for a null or zero-length array.
        return itemsJson == null || itemsJson.length() == 0;
    }

    protected abstract I createItem (JSONObject json);
    protected abstract A createAdapter ();

    public RecyclerView getRecyclerView () {
        return this.recyclerView;
    }

    protected int getScrollIndex () {
        return scrollIndex;
    }

    @Override
    public void onDestroyView() {
        // Detaches the adapter from the destroyed view while the adapter field is kept for reuse
        // in the next onViewCreated.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    public RecyclerView.ItemDecoration getStickyRecyclerHeadersDecoration () {
        return this.stickyRecyclerHeadersDecoration;
    }

    public SwipeRefreshLayoutProxy getSwipeRefreshLayout () {
        return this.swipeRefreshLayout;
    }

    /**
     * Return true to consume a click and skip the default user and banner handling.
     */
    public boolean onItemClick (View view, final I item, int position) {
        return false;
    }

    /**
     * Default long-click hook; returning false leaves the long click unhandled.
     */
    public boolean onItemLongClick (View view, final I item, int position) {
        return false;
    }

    public boolean isLoading () {
        return this.loading;
    }

    public boolean isRefresh () {
        return this.refresh;
    }

    public void setRefresh (boolean refresh) {
        this.refresh = refresh;
    }

    public void setLoading (boolean isLoading) {
        loading = isLoading;
    }

    public void setAdapter (A adapter) {
        this.adapter = adapter;
    }

}
