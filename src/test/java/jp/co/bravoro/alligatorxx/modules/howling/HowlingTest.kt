package jp.co.bravoro.alligatorxx.modules.howling

import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitForText
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The locations tab's howling page, from its tab on the contents screen: once its list's sensitive-content mask is
 * accepted, it shows who howls near the asked point (the stub server's howlings, jobsloc.json) with their message.
 */
@RunWith(RobolectricTestRunner::class)
class HowlingTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun howlingPageShowsTheHowlsNearby() {
        val activity = enterContents()
        activity.openHowlingPage()
        activity.showHowlingList()

        activity.waitForText("Anyone up for a walk along the Yokohama harbour tonight?")
        assertTrue("Hanako" in activity.shownTexts())
    }
}
