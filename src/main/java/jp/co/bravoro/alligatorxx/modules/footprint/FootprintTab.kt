/*
 * Maps each footprint tab to the string resource used as its title.
 */
package jp.co.bravoro.alligatorxx.modules.footprint

import jp.co.bravoro.alligatorxx.R

enum class FootprintTab(val nameId: Int) {
    FOLLOWER(R.string.foot_print_follower),
    FOLLOW(R.string.foot_print_follow),
}
