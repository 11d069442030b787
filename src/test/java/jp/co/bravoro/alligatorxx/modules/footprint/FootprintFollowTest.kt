package jp.co.bravoro.alligatorxx.modules.footprint

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodeDescribed
import jp.co.bravoro.alligatorxx.serverCall
import jp.co.bravoro.alligatorxx.waitForText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/**
 * The notify tab's footprints, their follow page: the members whose profiles the user visited, as the server keeps
 * the footprints (Hanako visited Taro). Deleting a footprint is for premium members: an unpaid user gets the premium
 * prompt and the server keeps it.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS alone: the notify tab's notification/get reaches the stub server's HTTPS end, the JDK's
class FootprintFollowTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun theFollowPageShowsTheVisitedMembersAndDeletingAsksForPremium() {
        val activity = enterContents("hanako@example.com", "river-otter-2026")
        activity.node("通知").click()
        activity.waitForText(activity.getString(R.string.footprint))
        activity.node(activity.getString(R.string.footprint)).click()
        activity.waitForText(activity.getString(R.string.foot_print_follow))
        activity.node(activity.getString(R.string.foot_print_follow)).click()
        activity.waitForText("Taro")

        activity.nodeDescribed("delete").click()
        activity.waitForText(activity.getString(R.string.remove_ads_description))
        val hanako = "auth_key=" + server.server.accounts[1].getJSONObject("data").getString("auth_key")
        assertEquals(1, serverCall("footprint/follow", hanako).getJSONArray("data").length())
    }
}
