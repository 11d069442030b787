package jp.co.bravoro.alligatorxx.modules.match_history

import androidx.navigation.findNavController
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.drag
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.modules.main.MainActivity
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodeDescribed
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The match tab's history button opens the match history: the members the user evaluated, as the server keeps them. */
@RunWith(RobolectricTestRunner::class)
// A screen tall enough for the three histories' rows at once.
@Config(qualifiers = "w360dp-h1400dp")
class MatchHistoryTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun theMatchHistoryShowsTheServersEvaluations() {
        // The server drops the history's calls at first: the history doesn't say it is empty, and a pull, answered,
        // shows the evaluations.
        val dropped = AtomicInteger()
        val dropping = AtomicBoolean(true)
        server.server.latency = { path -> if (path == "match/histories/get" && dropping.get()) { dropped.incrementAndGet(); error("dropped") } else 0L }
        val activity = openMatchHistory()
        waitFramesUntil { dropped.get() > 0 }
        assertThrows(AssertionError::class.java) { activity.waitForText(activity.getString(R.string.match_history_empty_message), ::waitFramesUntil) }

        dropping.set(false)
        val filter = activity.node(activity.getString(R.string.match_history_filter_like)).boundsInWindow
        activity.drag(filter.center.x, filter.bottom + 100f, 50f)
        for (name in listOf("Sora", "Kaito", "Ren")) activity.waitForText(name, ::waitFramesUntil)
    }
}

/** Logs in and opens the match history from the match tab's history button. */
fun openMatchHistory(): MainActivity = enterContents().apply {
    node("マッチ").click()
    val navController = findNavController(R.id.nav_host_fragment)
    waitFramesUntil { navController.currentDestination?.id == R.id.matchFragment }
    waitForText("Jiro", ::waitFramesUntil)
    nodeDescribed("Match history").click()
    waitFramesUntil { navController.currentDestination?.id == R.id.matchHistoryFragment }
}
