/*
 * Logs in as the stub's Hanako account. It then waits until the breeding screen shows a follow
 * header of zero out of zero beside the empty-list text.
 */
package jp.co.bravoro.alligatorxx.modules.breeding

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.openDrawerItem
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The drawer's breeding of a user who breeds no one (Hanako, drawer.json): its follow page says it is empty. */
@RunWith(RobolectricTestRunner::class)
class BreedingFollowEmptyTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun noFollowsShowTheEmptyText() {
        val activity = enterContents("hanako@example.com", "river-otter-2026")
        activity.openDrawerItem(R.string.home_menu_event_label)

        // The header is the follow label, then the follow count and slot count, spaced as " ( 0 /
        // 0 )". BreedingTest expects the same form with 1.
        val follows = activity.getString(R.string.breeding_follow) + " ( 0 / 0 )"
        waitUntil { follows in activity.shownTexts() && activity.getString(R.string.empty_text) in activity.shownTexts() }
    }
}
