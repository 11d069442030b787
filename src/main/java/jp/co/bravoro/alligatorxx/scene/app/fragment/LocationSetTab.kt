/*
 * Orders the tabs of the location set pager; each ordinal is a page position.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment

enum class LocationSetTab {
    NEAR,
    HOWLING
}
