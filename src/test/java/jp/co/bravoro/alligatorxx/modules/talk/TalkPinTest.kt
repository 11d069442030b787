package jp.co.bravoro.alligatorxx.modules.talk

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.waitFramesUntil
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodes
import jp.co.bravoro.alligatorxx.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/** Pinning a talk from its options menu is for premium members: an unpaid user who confirms it gets the premium prompt. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS alone: the notify tab's notification/get reaches the stub server's HTTPS end, the JDK's
class TalkPinTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun pinningATalkAsksForPremium() {
        val activity = enterContents()
        activity.node("通知").click()
        activity.waitForText(activity.getString(R.string.talk), ::waitFramesUntil)
        activity.node(activity.getString(R.string.talk)).click()
        activity.waitForText("Hanako", ::waitFramesUntil)

        // The talk's options button: the button inside its row.
        val talk = activity.node("Hanako")
        activity.nodes().filter { it.id != talk.id && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .first { talk.boundsInRoot.contains(it.boundsInRoot.center) }.click()
        activity.waitForText(activity.getString(R.string.talk_options_menu_pin), ::waitFramesUntil)
        activity.node(activity.getString(R.string.talk_options_menu_pin)).click()
        activity.waitForText(activity.getString(R.string.pin_confirm_message), ::waitFramesUntil)
        activity.node(activity.getString(R.string.talk_options_menu_pin)).click()

        activity.waitForText(activity.getString(R.string.remove_ads_description), ::waitFramesUntil)
    }
}
