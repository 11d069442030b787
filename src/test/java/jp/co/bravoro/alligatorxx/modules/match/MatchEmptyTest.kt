package jp.co.bravoro.alligatorxx.modules.match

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
 * A user who has evaluated every candidate (jobsshop-match-empty.json), within the free evaluations, gets the server's
 * empty result: the match screen says there is no one left instead of showing cards or the limit.
 */
@RunWith(RobolectricTestRunner::class)
class MatchEmptyTest {
    @get:Rule
    val server = StubServerRule()

    @get:Rule
    val data = JobsshopDataRule("jobsshop-match-empty.json")

    @Test
    fun withNoCandidateLeftTheMatchScreenSaysItIsEmpty() {
        val activity = enterContents()
        activity.node("マッチ").click()
        waitFramesUntil { activity.getString(R.string.match_empty_message) in activity.shownTexts() }
        assertFalse(activity.getString(R.string.match_limit_message) in activity.shownTexts())
        assertFalse("Jiro" in activity.shownTexts())
    }
}
