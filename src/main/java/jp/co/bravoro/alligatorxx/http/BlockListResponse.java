/*
 * Parses a block list reply, then replaces its items with a list in the same order where each
 * JSONObject row is a BlockItem.
 */
package jp.co.bravoro.alligatorxx.http;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.model.BlockItem;
import jp.co.bravoro.alligatorxx.net.Parameters;

/**
 * The reply of a block list page (RequestType.BLOCK_LIST): its rows are BlockItems.
 */
public class BlockListResponse extends ApiResponse {

    public BlockListResponse(RequestType type, String tag, Parameters params) {
        super(type, tag, params);
    }

    @Override
    public void setData(JSONObject response) {
        super.setData(response);
        List<Object> rows = new ArrayList<>();
        for (Object item : getItems()) {
            // BlockItem copies every name and value of the row; entries that are not JSON objects
            // pass through unchanged.
            rows.add(item instanceof JSONObject ? new BlockItem((JSONObject) item) : item);
        }
        setItems(rows);
    }
}
