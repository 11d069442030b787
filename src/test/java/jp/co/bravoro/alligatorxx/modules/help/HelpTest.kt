/*
 * Opens help from the contents screen's drawer and checks that the stub server's help entries
 * show, titles and descriptions alike.
 */
package jp.co.bravoro.alligatorxx.modules.help

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.openDrawerItem
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.startApp
import jp.co.bravoro.alligatorxx.typeText
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitUntil
import jp.co.bravoro.alligatorxx.modules.setting.button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The drawer's help: the server's help entries, each title with its description. */
@RunWith(RobolectricTestRunner::class)
class HelpTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun helpShowsTheServersEntries() {
        val activity = enterContents()
        // The drawer item is chosen by its label's string resource, not its text.
        activity.openDrawerItem(R.string.help_label)

        // Only the first title is waited for; the description and the later title are read from
        // what is shown at that moment, so they must be on screen with it.
        activity.waitForText("How do I change my photos?")
        assertTrue("A howl tells the pack nearby where you are for an hour." in activity.shownTexts())
        assertTrue("Leaving the pack" in activity.shownTexts())
    }
}
