package jp.co.bravoro.alligatorxx.activity;

/**
 * The two lists of a follow/follower screen. The order is the page order (follow first).
 */
public enum ListType {
    FOLLOW,
    FOLLOWER
}
