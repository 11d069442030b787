package jp.co.bravoro.alligatorxx.http;

import org.json.JSONObject;

import jp.co.bravoro.alligatorxx.activity.ListType;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.data.ListTotals;
import jp.co.bravoro.alligatorxx.net.Parameters;

/**
 * The reply of a breeding list page (BREEDING_FOLLOW_LIST or BREEDING_FOLLOWER_LIST): the list's
 * total ("count", when the server sends it) is kept in ListTotals for that list.
 */
public class BreedingListResponse extends ApiResponse {

    public BreedingListResponse(RequestType type, String tag, Parameters params) {
        super(type, tag, params);
    }

    @Override
    public void setData(JSONObject response) {
        super.setData(response);
        if (response.has("count")) {
            ListType listType = getType() == RequestType.BREEDING_FOLLOWER_LIST ? ListType.FOLLOWER : ListType.FOLLOW;
            ListTotals.get(listType).setTotal(response.optInt("count"));
        }
    }
}
