package jp.co.bravoro.alligatorxx.request;

import org.json.JSONObject;

import jp.co.bravoro.alligatorxx.activity.LikeType;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.store.LikeCounts;

/**
 * The reply of a like list page (LIKE_FOLLOW or LIKE_FOLLOWER): the list's count ("count", when
 * the server sends it) is kept in LikeCounts, where the like screen reads it.
 */
public class LikeListRequest extends ApiResponse {

    public LikeListRequest(RequestType type, String tag, Parameters params) {
        super(type, tag, params);
    }

    public LikeType getLikeType() {
        return getType() == RequestType.LIKE_FOLLOWER ? LikeType.FOLLOWER : LikeType.FOLLOW;
    }

    @Override
    public void setData(JSONObject response) {
        super.setData(response);
        if (response.has("count")) {
            LikeCounts.get(getLikeType()).setCount(response.optInt("count"));
        }
    }
}
