package jp.co.bravoro.alligatorxx.modules.howling

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodes
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.howlReports

/**
 * Reporting a howl from the howling list: a howl's options menu offers the report, whose sheet takes the report type
 * (the server's report types) and sends the report, which the server keeps, and the page says it was sent.
 */
@RunWith(RobolectricTestRunner::class)
class HowlingReportTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun reportingAHowlSendsItToTheServer() {
        val activity = enterContents()
        activity.openHowlingPage()
        activity.showHowlingList()
        activity.waitForText("Hanako")

        // The options button of Hanako's howl (an icon without a description), within her row.
        activity.node("Hanako").children.first { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }.click()
        activity.waitForText("通報", ::waitFramesUntil)
        activity.node("通報").click()
        val report = activity.getString(R.string.action_report_message)
        waitFramesUntil { activity.nodes().count { report in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } == 2 }
        activity.nodes().last { report in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }.click()

        activity.waitForText(activity.getString(R.string.action_report_complete_message), ::waitFramesUntil)
        waitUntil { server.server.howlReports().isNotEmpty() }
        assertEquals("q8n3r5y6", server.server.howlReports().single().getString("to"))
        assertEquals("p7k2m9x4", server.server.howlReports().single().getString("from"))
    }
}
