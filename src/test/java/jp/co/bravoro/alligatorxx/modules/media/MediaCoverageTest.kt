/*
 * Logs in against the stub server, opens the drawer's media coverage item, and checks that the
 * page shows both its title and its coverage text.
 */
package jp.co.bravoro.alligatorxx.modules.media

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.openDrawerItem
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitForText
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The drawer's media coverage: the page that tells the press how to ask for coverage. */
@RunWith(RobolectricTestRunner::class)
class MediaCoverageTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun mediaCoverageShowsHowToAskForCoverage() {
        val activity = enterContents()
        activity.openDrawerItem(R.string.media_coverage_label)

        // The title is waited for first, because the check below reads the shown texts once and
        // does not wait.
        activity.waitForText(activity.getString(R.string.media_coverage_title))
        // This check passes only if the body text is composed along with the title.
        assertTrue(activity.getString(R.string.media_coverage) in activity.shownTexts())
    }
}
