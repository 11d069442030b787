/*
 * As Hanako, opens Taro's profile menu, picks the report item, types a comment into the report
 * sheet and submits it; the test passes once the completion text shows.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other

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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A profile's report, from its menu: the report's sheet sends a reason and a comment (report/send), which the server takes. */
@RunWith(RobolectricTestRunner::class)
class UserProfileReportTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aReportIsSent() {
        val activity = hanakoOpensTaro()
        activity.nodeDescribed(activity.getString(R.string.menu)).click()
        activity.waitForText(activity.getString(R.string.report_user), ::waitFramesUntil)
        activity.node(activity.getString(R.string.report_user)).click()

        // The sheet's report button text shows that the sheet is open.
        activity.waitForText(activity.getString(R.string.action_report), ::waitFramesUntil)
        // The comment field is taken as the last node that accepts text, so any earlier editable
        // node on the screen is skipped.
        activity.nodes().last { SemanticsActions.SetText in it.config }.typeText("Rude messages")
        activity.node(activity.getString(R.string.action_report)).click()
        // Only the completion text is checked; the server's stored report is not read back here.
        activity.waitForText(activity.getString(R.string.user_report_completed), ::waitFramesUntil)
    }
}
