package jp.co.bravoro.alligatorxx.activity;

import jp.co.bravoro.alligatorxx.constant.RequestType;

/**
 * The two lists of the like screen, in page order (the follower page first), each with the
 * request that fetches it.
 */
public enum LikeType {
    FOLLOWER(RequestType.LIKE_FOLLOWER),
    FOLLOW(RequestType.LIKE_FOLLOW);

    private final RequestType requestType;

    LikeType(RequestType requestType) {
        this.requestType = requestType;
    }

    public RequestType getRequestType() {
        return requestType;
    }
}
