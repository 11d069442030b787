package jp.co.bravoro.alligatorxx.modules.location_city

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.initMapsCameraUpdates
import jp.co.bravoro.alligatorxx.modules.howling.howling_spot.presentation.HowlingSpotFragment
import jp.co.bravoro.alligatorxx.modules.location_city.data.locations
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodes
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.touch
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A city's spot set (from the location setting page's area button), its second page: who howls near the city's point
 * (howling/get), once the list's sensitive-content mask is accepted: Hanako's howl (jobsloc.json) near Shinjuku
 * 2-chome. Before, the list's own screen (HowlingSpotFragment, whose Compose root stacks what it shows) draws the
 * mask over the list: a finger's touch on its button reaches it.
 */
@RunWith(RobolectricTestRunner::class)
class HowlingSpotTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aCitysSpotSetShowsWhoHowlsNearIt() {
        initMapsCameraUpdates()
        val activity = enterContents()
        // The mask's button, after its message (the button shows no text in the project's code).
        val message = activity.getString(R.string.howling_list_sensitive_mask_message)
        fun maskButton() = activity.nodes().dropWhile { message !in it.texts() }.drop(1).first { it.config.contains(SemanticsActions.OnClick) }
        val city = locations[0].items.first { it.text == "Kanto" }.items.first { it.text == "Tokyo" }.items.first { it.text == "Shinjuku_2_chome" }
        val screen = HowlingSpotFragment.newInstance(city.latitude!!, city.longitude!!)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        activity.waitForText(message, ::waitFramesUntil)
        val button = maskButton()
        activity.touch { it.id == button.id }
        activity.waitForText(activity.getString(R.string.howling_sensitive_mask_confirm_message), ::waitFramesUntil)
        activity.nodes().last { activity.getString(R.string.howling_sensitive_mask_cancel) in it.texts() && it.config.contains(SemanticsActions.OnClick) }.click()
        activity.supportFragmentManager.beginTransaction().remove(screen).commitNow()

        activity.openSpotSet("Japan", "Kanto", "Tokyo", "Shinjuku_2_chome")
        activity.node("Spot").click()
        activity.waitForText(message, ::waitFramesUntil)
        maskButton().click()
        activity.waitForText(activity.getString(R.string.howling_sensitive_mask_confirm_message), ::waitFramesUntil)
        val confirm = activity.getString(R.string.howling_sensitive_mask_confirm)
        activity.nodes().last { confirm in it.texts() && it.config.contains(SemanticsActions.OnClick) }.click()
        activity.waitForText("Anyone up for a walk along the Yokohama harbour tonight?", ::waitFramesUntil)
        assertTrue("Hanako" in activity.shownTexts())
    }
}

private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
