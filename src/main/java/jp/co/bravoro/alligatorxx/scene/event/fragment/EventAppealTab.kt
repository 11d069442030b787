/*
 * Appeal tabs; each ordinal is its pager and tab position.
 */
package jp.co.bravoro.alligatorxx.scene.event.fragment

enum class EventAppealTab {
    FOLLOWER,
    FOLLOW,
}
