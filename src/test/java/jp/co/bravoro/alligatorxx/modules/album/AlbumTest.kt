package jp.co.bravoro.alligatorxx.modules.album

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

/**
 * The album screen (the drawer's videos setting item): its follow list shows the accounts whose album the user asked to
 * see (the server's album requests, drawer.json), with their country.
 */
@RunWith(RobolectricTestRunner::class)
class AlbumTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun albumListsTheAccountsWhoseAlbumTheUserAskedFor() {
        val activity = enterContents()
        activity.openDrawerItem(R.string.home_videos_setting_label)

        activity.waitForText("Hanako")
        assertTrue("Japan" in activity.shownTexts())
    }
}
