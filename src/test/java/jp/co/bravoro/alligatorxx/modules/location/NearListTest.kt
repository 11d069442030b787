package jp.co.bravoro.alligatorxx.modules.location

import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.showNearList
import jp.co.bravoro.alligatorxx.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The locations tab's near list (the contents screen's first page): once its sensitive-content mask is accepted, it
 * shows the other accounts of the stub server (accounts.json) with their distance from the asked point.
 */
@RunWith(RobolectricTestRunner::class)
class NearListTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun nearListShowsTheNearbyAccountsWithTheirDistance() {
        val activity = enterContents()
        activity.showNearList()

        // Hanako lives 8.3 km from the point the list is asked for (the app's default position: there is no device
        // location here).
        activity.waitForText("8.3km")
    }
}
