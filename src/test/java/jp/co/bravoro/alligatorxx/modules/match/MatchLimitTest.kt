package jp.co.bravoro.alligatorxx.modules.match

import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.waitFramesUntil
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An unpaid user who has used up the free evaluations (jobsshop-match-limit.json) gets the server's limit result: the
 * match screen shows the limit instead of candidates, and its premium button leads to the payment screen.
 */
@RunWith(RobolectricTestRunner::class)
class MatchLimitTest {
    @get:Rule
    val server = StubServerRule()

    @get:Rule
    val data = JobsshopDataRule("jobsshop-match-limit.json")

    @Test
    fun atTheLimitTheMatchScreenOffersPremium() {
        val activity = enterContents()
        activity.node("マッチ").click()
        waitFramesUntil { activity.getString(R.string.match_limit_message) in activity.shownTexts() }
        assertFalse("Jiro" in activity.shownTexts())

        activity.node(activity.getString(R.string.premium)).click()
        val navController = activity.findNavController(R.id.nav_host_fragment)
        waitFramesUntil { navController.currentDestination?.id == R.id.paymentFragment }
    }
}
