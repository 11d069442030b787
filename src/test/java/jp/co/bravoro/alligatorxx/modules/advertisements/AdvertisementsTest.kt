package jp.co.bravoro.alligatorxx.modules.advertisements

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.nodes
import jp.co.bravoro.alligatorxx.openDrawerItem
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The drawer's own advertisements (お知らせ): the list holds the server's advertisements (drawer.json), each row its
 * banner image, and tapping one opens the advertisement's page.
 */
@RunWith(RobolectricTestRunner::class)
class AdvertisementsTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun advertisementsListTheServersAdsAndOpenTheTappedOne() {
        val activity = enterContents()
        activity.openDrawerItem(R.string.ad_mine)
        activity.waitForText("お知らせ")

        // A row shows only its banner image: the list's rows are the clickable nodes that span the screen's width (the
        // back button beside the title doesn't).
        val rows = { activity.nodes().filter { SemanticsActions.OnClick in it.config && it.size.width > activity.window.decorView.width / 2 } }
        waitUntil { rows().size == 1 }
        rows().single().click()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://company.example/river-cleanup"), opened.data)
    }
}
