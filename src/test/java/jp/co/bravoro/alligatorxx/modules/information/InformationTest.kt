/*
 * Checks, against the stub server rule, that the drawer's information item shows the server's
 * entries. It waits for one entry's title, then asserts that entry's text and a second title among
 * the shown texts.
 */
package jp.co.bravoro.alligatorxx.modules.information

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The drawer's information: the server's information entries, each its title and its text. */
@RunWith(RobolectricTestRunner::class)
class InformationTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun informationShowsTheServersEntries() {
        val activity = enterContents()
        activity.node(activity.getString(R.string.info_label)).click()

        // The entries arrive asynchronously, so this polls for the first title; the asserts after
        // it expect the whole list to arrive together.
        waitUntil { "Winter maintenance" in activity.shownTexts() }
        assertTrue("The servers rest on 20 December from 02:00 to 04:00." in activity.shownTexts())
        assertTrue("Album requests" in activity.shownTexts())
    }
}
