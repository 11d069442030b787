package jp.co.bravoro.alligatorxx.modules.content

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.openDrawerItem
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The drawer's gates (ContentsViewModel.navigate): the attribute rate needs premium or attribute level 40, the block
 * list needs premium. The stub's account is at level 10 and not premium, so each item shows its modal instead.
 */
@RunWith(RobolectricTestRunner::class)
class DrawerGateTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun attributeRateAndBlockAreLockedForAnUnpaidLevel10User() {
        val activity = enterContents()

        activity.openDrawerItem(R.string.home_menu_attribute_label)
        val lock = activity.getString(R.string.require_attribute_level_or_premium, 40, 30)
        waitUntil { lock in activity.shownTexts() }
        activity.node("Cancel").click()
        waitUntil { lock !in activity.shownTexts() }

        activity.openDrawerItem(R.string.home_menu_blocked_label)
        val induction = activity.getString(R.string.remove_ads_description)
        try {
            waitUntil { induction in activity.shownTexts() }
        } finally {
            println("block shows: ${activity.shownTexts()}")
        }
        assertFalse(lock in activity.shownTexts())
    }
}
