/*
 * Builds a paged article list loaded from the "media/get" endpoint through LeafListFragment.
 * params sends the auth key, language and the adapter's start and limit. onFinish parses the
 * response, turning the "pickups" array into a carousel row placed first when getScrollIndex() is
 * 0, and the "data" array into article rows; a refresh clears the adapter first. Tapping an
 * article or a carousel page opens internal links in VariableActivity hosting
 * MediaArticleDetailFragment and external ones through Utils.openURL, then marks the item read.
 * The one carousel row is reused across loads, and its pager's auto-scroll follows onResume and
 * onPause. Each load end asks the grandparent ContentsFragment to drop the media badge.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.activity.VariableActivity;
import jp.co.bravoro.alligatorxx.common.Media;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.fragment.LeafListFragment;
import jp.co.bravoro.alligatorxx.fragment.OnBackListener;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;
import jp.co.bravoro.alligatorxx.scene.app.adapter.MediaArticleAdapter;
import jp.co.bravoro.alligatorxx.scene.app.adapter.PickupArticleAdapter;
import jp.co.bravoro.alligatorxx.scene.app.entity.MediaArticle;
import jp.co.bravoro.alligatorxx.scene.app.entity.PickupPage;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IMediaArticle;
import jp.co.bravoro.alligatorxx.view.CustomLoopingViewPager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 記事リストFragment
 */
public class MediaArticleFragment extends LeafListFragment<IMediaArticle, MediaArticleAdapter> {
    /**
     * Single carousel row shared by every load; its adapter is created once and then only given a
     * new page list.
     */
    private MediaArticle.Pickup pickupMediaArticle;

    /**
     * LayoutManagerを取得
     *
     * @return LayoutManager
     */
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // The list cannot be built without a context, so a detached fragment fails loudly here.
        FragmentActivity activity = getActivity();

        if (activity == null) {
            throw new RuntimeException("null returned from getActivity()");
        }

        return new LinearLayoutManager(activity);
    }

    /**
     * 初期Adapter作成
     * @return 初期Adapter
     */
    @Override
    protected MediaArticleAdapter createAdapter() {
        FragmentActivity activity = getActivity();

        if (activity == null) {
            throw new RuntimeException("null returned from getActivity()");
        }

        // The adapter receives the RecyclerView as well as the activity.
        return new MediaArticleAdapter(activity, getRecyclerView());
    }

    /**
     * リクエストURL取得
     * @return リクエストURL
     */
    @Override
    protected String getUrl() {
        return Config.APPLICATION_URL + "media/get";
    }

    /**
     * 送信パラメータを設定する
     *
     * @param parameters デフォルトパラメータ
     * @return パラメータ
     */
    @Override
    protected Parameters params(Parameters parameters) {
        // start and limit come from the adapter's paging state, which onFinish advances with
        // increasePage after each successful batch.
        parameters.add("auth_key", User.getString("auth_key"));
        parameters.add("language_id", User.getString("language"));
        parameters.add("start", getAdapter().getStart());
        parameters.add("limit", getAdapter().getLimit());

        return parameters;
    }

    /**
     * アイテムクリック
     *
     * @param itemView Viewアイテム
     * @param item     アイテム
     * @param position インデックス値
     * @return true:消費
     */
    @Override
    public boolean onItemClick(View itemView, IMediaArticle item, int position) {
        // Only rows that are MediaArticle instances react to taps; other rows go straight to the
        // base handling.
        if (item instanceof MediaArticle) {
            MediaArticle mediaArticle = (MediaArticle) item;

            // The link type is matched by exact string. A value that is neither "internal" nor
            // "external" opens nothing, but the article is still marked read.
            if (mediaArticle.getLinkType().equals("internal")) {
                Activity activity = getActivity();

                if (activity == null) {
                    return super.onItemClick(itemView, item, position);
                }

                // The extras use the same "title" and "url" keys that MediaArticleDetailFragment
                // reads from its arguments, and "fragment" names the class to host.
                Intent intent = new Intent(activity, VariableActivity.class);

                String className = MediaArticleDetailFragment.class.getName();

                intent.putExtra("title", mediaArticle.getTitle());
                intent.putExtra("url", mediaArticle.getLink());
                intent.putExtra("fragment", className);

                activity.startActivityForResult(intent, 0);
            } else if (mediaArticle.getLinkType().equals("external")) {
                // A detached fragment cannot open the browser, so it returns before marking the
                // article read.
                Context context = getContext();

                if (context == null) {
                    return super.onItemClick(itemView, item, position);
                }

                Utils.openURL(context, mediaArticle.getLink());
            }

            // 既読にする
            Media.read(mediaArticle.getId());

            // 一覧更新
            MediaArticleAdapter adapter = getAdapter();
            // Rebinds only the tapped row, so its read state shows without redrawing the whole
            // list.
            adapter.notifyItemChanged(position);
        }

        return super.onItemClick(itemView, item, position);
    }

    /**
     * アイテム作成
     *
     * @return アイテム
     */
    @Override
    protected IMediaArticle createItem(JSONObject jsonItem) {
        // The JSON object is not read here; the method only returns a new empty MediaArticle.
        return new MediaArticle();
    }

    /**
     * バナーアイテム作成
     *
     * @return バナーアイテム
     */
    @Override
    protected IMediaArticle createBanner() {
        // Supplies the banner row type for the list.
        return new MediaArticle.Banner();
    }

    /**
     * アクティビティ処理完了
     * @param requestCode リクエストコード
     * @param resultCode 結果コード
     * @param data 取得データ
     */
    @Override
    public void onActivityResult(
        int requestCode,
        int resultCode,
        Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any canceled result, whatever the request code, is forwarded to the parent's onBack. The
        // parent must implement OnBackListener or the cast throws.
        if (resultCode == Activity.RESULT_CANCELED) {
            Fragment parentFragment = getParentFragment();

            if (parentFragment == null) {
                return;
            }

            ((OnBackListener)parentFragment).onBack();
        }
    }

    /**
     * 終了時（オーバーライド用）
     *
     * @param responseData レスポンスデータ
     */
    @Override
    protected void onFinish(ResponseData responseData) {
        // Records on the response whether this load was a refresh.
        responseData.setRefreshed(isRefresh());

        JSONObject rootJson = responseData.getData();
        JSONArray mediaArticleJson = rootJson.optJSONArray("data");
        JSONArray pickupJson = rootJson.optJSONArray("pickups");

        MediaArticleAdapter adapter = getAdapter();

        // When the data array signals the end, the adapter is flagged as ended and the method
        // stops. The pickups are ignored and the page counter is not advanced.
        if (shouldEndLoad(mediaArticleJson)) {
            adapter.setEnd(true);
            adapter.notifyDataSetChanged();

            onLoadEnd(responseData);

            return;
        }

        ArrayList<IMediaArticle> mediaArticleList = new ArrayList<>();
        ArrayList<PickupPage> pickupList = new ArrayList<>();

        // A missing "pickups" array skips the loop and leaves the carousel list empty.
        for (int i = 0; pickupJson != null && i < pickupJson.length(); i++) {
            PickupPage pickup = new PickupPage();

            JSONObject jsonObject = pickupJson.optJSONObject(i);

            pickup.exchange(getContext(), jsonObject);

            pickupList.add(pickup);
        }

        Context context = getContext();

        // The carousel is added only when getScrollIndex() is 0, at least one pickup parsed and a
        // context exists. A batch loaded at any other index gets article rows only.
        if (getScrollIndex() == 0 && pickupList.size() > 0 && context != null) {
            if (pickupMediaArticle == null) {
                pickupMediaArticle = new MediaArticle.Pickup();
            }

            PickupArticleAdapter pickupArticleAdapter = pickupMediaArticle.getAdapter();

            if (pickupArticleAdapter == null) {
                pickupArticleAdapter = new PickupArticleAdapter(context, pickupList, true);
                pickupMediaArticle.setAdapter(pickupArticleAdapter);
            } else {
                pickupArticleAdapter.setItemList(pickupList);
            }

            // The click listener is replaced on every qualifying load; it reads the pager's
            // current page at tap time.
            pickupArticleAdapter.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomLoopingViewPager viewPager = pickupMediaArticle.getViewPager();

                    if (viewPager == null) {
                        return;
                    }

                    PickupArticleAdapter adapter = (PickupArticleAdapter) viewPager.getAdapter();

                    if (adapter == null) {
                        return;
                    }

                    int index;

                    // With more than one page, the pager position is shifted by one before lookup.
                    // E.g. 3 pages with current item 1 gives list index 0, while a single page
                    // uses its position unchanged.
                    if (adapter.getListCount() > 1) {
                        index = viewPager.getCurrentItem() - 1;
                    } else {
                        index = viewPager.getCurrentItem();
                    }

                    PickupPage pickupPage = adapter.getItem(index);

                    if (pickupPage == null) {
                        return;
                    }

                    int mediaId = pickupPage.getId();
                    String linkType = pickupPage.getLinkType();
                    String title = pickupPage.getTitle();
                    String url = pickupPage.getLink();

                    // Uses the same routing as onItemClick, casting the context to an Activity to
                    // start VariableActivity for a result.
                    if (linkType.equals("internal")) {
                        Intent intent = new Intent(context, VariableActivity.class);

                        String className = MediaArticleDetailFragment.class.getName();

                        intent.putExtra("title", title);
                        intent.putExtra("url", url);
                        intent.putExtra("fragment", className);

                        ((Activity)context).startActivityForResult(intent, 0);
                    } else if (linkType.equals("external")) {
                        Utils.openURL(context, url);
                    }

                    // 既読にする
                    Media.read(mediaId);
                }
            });

            // The carousel row is queued ahead of this batch's articles, so it renders above them.
            mediaArticleList.add(pickupMediaArticle);
        }

        ArrayList<IMediaArticle> list = exchangeItems(mediaArticleJson);

        if (list.size() > 0) {
            mediaArticleList.addAll(list);
        }

        // On refresh the old rows are removed first, so currentSize below becomes 0 and insertion
        // starts at the top.
        if (isRefresh()) {
            adapter.clear();

            adapter.notifyDataSetChanged();
        }

        // Size before adding marks where the batch lands; e.g. 20 existing rows plus 21 new notify
        // positions 20 through 40.
        int currentSize = adapter.getItemCount();

        adapter.addAll(mediaArticleList);

        // The end check runs on the combined batch, which includes the carousel row when one was
        // added.
        boolean isEnd = isEnd(mediaArticleList);

        adapter.setEnd(isEnd);

        if (mediaArticleList.size() > 0) {
            adapter.notifyItemRangeInserted(currentSize, mediaArticleList.size());
        }

        // Advances the page only after rows are added, so the next params call requests the
        // following slice.
        adapter.increasePage();

        onLoadEnd(responseData);

        // Sticky headers are recomputed after the insert; this happens only when a decoration
        // exists and is the library's StickyRecyclerHeadersDecoration.
        RecyclerView.ItemDecoration recyclerHeadersDecoration = getStickyRecyclerHeadersDecoration();

        if (recyclerHeadersDecoration == null) {
            return;
        }

        if (recyclerHeadersDecoration instanceof StickyRecyclerHeadersDecoration) {
            ((StickyRecyclerHeadersDecoration) recyclerHeadersDecoration).invalidateHeaders();
        }
    }

    /**
     * 再開
     */
    @Override
    public void onResume() {
        super.onResume();

        // The carousel row and its pager stay null until a load creates them, so resume does
        // nothing before then.
        if (pickupMediaArticle == null) {
            return;
        }

        CustomLoopingViewPager viewPager = pickupMediaArticle.getViewPager();

        if (viewPager == null) {
            return;
        }

        // Restarts carousel auto-scroll that onPause stopped.
        viewPager.resumeAutoScroll();
    }

    /**
     * 一時停止
     */
    @Override
    public void onPause() {
        super.onPause();

        if (pickupMediaArticle == null) {
            return;
        }

        CustomLoopingViewPager viewPager = pickupMediaArticle.getViewPager();

        if (viewPager == null) {
            return;
        }

        // Stops carousel auto-scroll while the fragment is not in the foreground.
        viewPager.pauseAutoScroll();
    }

    /**
     * ローディング完了
     *
     * @param responseData レスポンスデータ
     */
    @Override
    protected void onLoadEnd(ResponseData responseData) {
        // Removes the badge before the base class finishes its load-end handling.
        detachMediaBadge();

        super.onLoadEnd(responseData);
    }

    /**
     * メディアバッジを表示しない
     */
    public void detachMediaBadge() {
        // Expects a MediaFragment parent inside a ContentsFragment. Missing parents end the call
        // quietly, but a parent of another type makes the cast throw.
        MediaFragment mediaFragment = (MediaFragment) getParentFragment();

        if (mediaFragment == null) {
            return;
        }

        ContentsFragment contentsFragment = (ContentsFragment) mediaFragment.getParentFragment();

        if (contentsFragment == null) {
            return;
        }

        contentsFragment.detachMediaBadge();
    }
}
