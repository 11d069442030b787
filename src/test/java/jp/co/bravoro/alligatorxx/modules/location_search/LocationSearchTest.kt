package jp.co.bravoro.alligatorxx.modules.location_search

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.modules.main.MainActivity
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodes
import jp.co.bravoro.alligatorxx.typeText
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The locations tab's search: a place's name searched for gives the members the server finds there (Hanako lives in
 * Yokohama), with their distance from the asked point.
 */
@RunWith(RobolectricTestRunner::class)
class LocationSearchTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun searchingAPlaceShowsTheMembersThere() {
        val activity = openLocationSearch()
        activity.search("横浜")
        activity.waitForText("8.3km")
    }
}

/** Logs in, lets the locations tab show its members (its sensitive-content mask accepted) and opens its search. */
fun openLocationSearch(): MainActivity = enterContents().apply {
    waitForText(getString(R.string.location_sensitive_mask_show))
    node(getString(R.string.location_sensitive_mask_show)).click()
    waitForText(getString(R.string.ok))
    node(getString(R.string.ok)).click()
    waitForText(getString(R.string.location_search_button_text))
    node(getString(R.string.location_search_button_text)).click()
    waitUntil { findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.locationSearchFragment }
    waitUntil { searchField() != null }
}

/** The search bar's text field. */
fun MainActivity.searchField() = nodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }

/** Types [keyword] into the search bar. */
fun MainActivity.type(keyword: String) {
    searchField()!!.typeText(keyword)
    waitUntil { true }
}

/** Types [keyword] into the search bar and searches for it, as the keyboard's search key does. */
fun MainActivity.search(keyword: String) {
    type(keyword)
    searchField()!!.config[SemanticsActions.OnImeAction].action!!.invoke()
}
