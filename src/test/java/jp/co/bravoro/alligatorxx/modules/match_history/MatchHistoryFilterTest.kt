package jp.co.bravoro.alligatorxx.modules.match_history

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.nodes
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The match history's filters: each one turned off leaves out its histories (the server is asked for the others);
 * with none left the history says it is empty.
 */
@RunWith(RobolectricTestRunner::class)
// A screen tall enough for the three histories' rows at once.
@Config(qualifiers = "w360dp-h1400dp")
class MatchHistoryFilterTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun filtersNarrowTheHistoryAndNoneLeavesItEmpty() {
        val activity = openMatchHistory()
        activity.waitForText("Ren", ::waitFramesUntil)

        fun toggle(label: Int) = activity.nodes().first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == activity.getString(label) }
        }.click()

        toggle(R.string.match_history_filter_nope)
        waitFramesUntil { "Ren" !in activity.shownTexts() }
        assertTrue("Sora" in activity.shownTexts() && "Kaito" in activity.shownTexts())

        toggle(R.string.match_history_filter_matched)
        waitFramesUntil { "Sora" !in activity.shownTexts() }
        assertTrue("Kaito" in activity.shownTexts())

        toggle(R.string.match_history_filter_like)
        activity.waitForText(activity.getString(R.string.match_history_empty_message), ::waitFramesUntil)
    }
}
