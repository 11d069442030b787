package jp.co.bravoro.alligatorxx.activity;

/**
 * The tabs of FavoriteActivity, in page order (the ordinal is the pager's page index): the
 * favorites the user added, then the users who added the user.
 */
public enum FavoriteTab {
    FOLLOW,
    FOLLOWER
}
