package jp.co.bravoro.alligatorxx.favorite;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.activity.FavoriteTab;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.model.FavoriteItem;
import jp.co.bravoro.alligatorxx.net.Parameters;

/**
 * The reply of a favorite list page (FAVORITE_LIST for the follow tab, FAVORITE_FOLLOWER_LIST for
 * the follower tab): its rows are FavoriteItems, and the tab's count ("count", when the server
 * sends it) is kept in FavoriteCounts.
 */
public class FavoriteListRequest extends ApiResponse {

    public FavoriteListRequest(RequestType type, String tag, Parameters params) {
        super(type, tag, params);
    }

    public FavoriteTab getTab() {
        return getType() == RequestType.FAVORITE_FOLLOWER_LIST ? FavoriteTab.FOLLOWER : FavoriteTab.FOLLOW;
    }

    @Override
    public void setData(JSONObject response) {
        super.setData(response);
        List<Object> rows = new ArrayList<>();
        for (Object item : getItems()) {
            rows.add(item instanceof JSONObject ? new FavoriteItem((JSONObject) item) : item);
        }
        setItems(rows);
        if (response.has("count")) {
            FavoriteCounts.of(getTab()).setCount(response.optInt("count"));
        }
    }
}
