/*
 * The two kinds of like list: follow and follower.
 */
package jp.co.bravoro.alligatorxx.modules.like

enum class LikeTab {
    FOLLOW,FOLLOWER;
}
