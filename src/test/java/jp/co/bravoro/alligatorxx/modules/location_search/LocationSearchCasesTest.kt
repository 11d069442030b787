package jp.co.bravoro.alligatorxx.modules.location_search

import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The search's suggestions and empty places: the server's suggested keywords that hold what is typed are offered, the
 * others not; a place where no member is found shows no one, where the place before showed its member.
 */
@RunWith(RobolectricTestRunner::class)
class LocationSearchCasesTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun suggestionsFollowTheTextAndAnEmptyPlaceShowsNoOne() {
        val activity = openLocationSearch()
        activity.type("横浜")
        activity.waitForText("横浜中華街")
        assertFalse("札幌" in activity.shownTexts())

        activity.type("札")
        activity.waitForText("札幌")
        waitUntil { "横浜中華街" !in activity.shownTexts() }

        activity.search("横浜")
        activity.waitForText("8.3km")
        activity.search("札幌")
        waitUntil { activity.shownTexts().none { it.endsWith("km") } }
    }
}
