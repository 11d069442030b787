package jp.co.bravoro.alligatorxx.modules.match

import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodeDescribed
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The match tab of the contents screen opens the match screen with the stub server's candidates (jobsshop.json);
 * liking one who likes the user back shows the matching modal.
 */
@RunWith(RobolectricTestRunner::class)
class MatchTabTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun matchTabShowsTheServersCandidatesAndALikeBackIsAMatch() {
        val activity = enterContents()
        activity.node("マッチ").click()
        val navController = activity.findNavController(R.id.nav_host_fragment)
        waitFramesUntil { navController.currentDestination?.id == R.id.matchFragment }

        activity.waitForText("Jiro", ::waitFramesUntil)
        activity.nodeDescribed("Like").click()
        waitFramesUntil { activity.getString(R.string.match_matching_title) in activity.shownTexts() }
        assertEquals(R.id.matchFragment, navController.currentDestination?.id)
    }
}
