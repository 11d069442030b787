package jp.co.bravoro.alligatorxx.model;

import org.json.JSONObject;

/**
 * One user row of the public image (album) follow and follower lists.
 */
public class PublicImageItem extends UserItem {

    public PublicImageItem(JSONObject source) {
        super(source);
    }
}
