package jp.co.bravoro.alligatorxx.request;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.model.PublicImageItem;
import jp.co.bravoro.alligatorxx.net.Parameters;

/**
 * The reply to the public image (album) follow or follower list (RequestType.PUBLIC_IMAGE_LIST),
 * told apart from the screen's other replies by its class; its items are PublicImageItem rows.
 */
public class FollowListRequest extends ApiResponse {

    public FollowListRequest(RequestType type, String tag, Parameters params) {
        super(type, tag, params);
    }

    @Override
    public void setData(JSONObject response) {
        super.setData(response);
        List<Object> items = new ArrayList<>();
        for (Object item : getItems()) {
            items.add(item instanceof JSONObject ? new PublicImageItem((JSONObject) item) : item);
        }
        setItems(items);
    }
}
