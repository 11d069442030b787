package jp.co.bravoro.alligatorxx.modules.shop

import androidx.compose.ui.semantics.SemanticsActions
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodeDescribed
import jp.co.bravoro.alligatorxx.nodes
import jp.co.bravoro.alligatorxx.typeText
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.shopReports

/**
 * Reporting a shop from its screen: the top bar's report button opens the report sheet with the server's report types;
 * a comment sent from it reaches the server (shops/reports/add) for that shop with the first type, and the screen says
 * the shop is reported.
 */
@Config(qualifiers = "w411dp-h1000dp")
@RunWith(RobolectricTestRunner::class)
class ShopReportTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aSentReportReachesTheServer() {
        val activity = openShop("Bar Moonlight", "Bar Moonlight is a place for everyone.")
        activity.nodeDescribed("Report").click()
        activity.waitForText(activity.getString(R.string.action_report_message), ::waitFramesUntil)
        // The server's first report type is the sheet's default (shopdetail.json).
        activity.waitForText("The shop's information is wrong", ::waitFramesUntil)
        activity.nodes().last { SemanticsActions.SetText in it.config }.typeText("The opening hours are wrong.")
        activity.waitForText("The opening hours are wrong.", ::waitFramesUntil)
        activity.node(activity.getString(R.string.action_send)).click()

        activity.waitForText(activity.getString(R.string.shop_reported), ::waitFramesUntil)
        val report = server.server.shopReports().single()
        assertEquals("p7k2m9x4", report.getString("from"))
        assertEquals(1, report.getInt("shop_id"))
        assertEquals(1, report.getInt("shop_report_type_id"))
        assertEquals("The opening hours are wrong.", report.getString("comment"))
    }
}
