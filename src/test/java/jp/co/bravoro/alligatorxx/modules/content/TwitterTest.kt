/*
 * Checks the drawer's X item through the shadow application's queue of started activities. The
 * queue is drained, the item is opened, and the next started intent must view the account's URL in
 * the X app's package.
 */
package jp.co.bravoro.alligatorxx.modules.content

import android.content.Intent
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.openDrawerItem
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The drawer's X item opens the service's X account (in the X app where it is installed). */
@RunWith(RobolectricTestRunner::class)
class TwitterTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun theXItemOpensTheServicesAccount() {
        val activity = enterContents()
        val started = shadowOf(activity.application)
        // Drains intents started while entering the contents, so the wait below sees only the one
        // the X item starts.
        while (started.nextStartedActivity != null) Unit

        activity.openDrawerItem(R.string.twitter_label)
        var intent: Intent? = null
        // also stores the intent while testing it. nextStartedActivity removes the intent from the
        // queue, so a second read would not return it.
        waitUntil { started.nextStartedActivity?.also { intent = it } != null }
        assertEquals(Intent.ACTION_VIEW, intent!!.action)
        assertEquals("https://x.com/ExampleAccount", intent!!.dataString)
        assertEquals("com.twitter.android", intent!!.`package`)
    }
}
