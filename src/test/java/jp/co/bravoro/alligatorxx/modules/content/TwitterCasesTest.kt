package jp.co.bravoro.alligatorxx.modules.content

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.openDrawerItem
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The drawer's X item on a device without the X app (SocialAccount.openX): the account opens in whatever shows web
 * pages instead.
 */
@RunWith(RobolectricTestRunner::class)
class TwitterCasesTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun withoutTheXAppTheAccountOpensAsAWebPage() {
        val activity = enterContents()
        val started = shadowOf(activity.application)
        while (started.nextStartedActivity != null) Unit
        // Only a browser is installed: the X app's intent finds no activity, a plain web page's does.
        val page = Intent(Intent.ACTION_VIEW, Uri.parse("https://x.com/ExampleAccount"))
        shadowOf(activity.packageManager).addResolveInfoForIntent(page, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.browser"; name = "Browser" }
        })
        started.checkActivities(true)

        activity.openDrawerItem(R.string.twitter_label)
        var intent: Intent? = null
        waitUntil { started.nextStartedActivity?.also { intent = it } != null }
        assertEquals("https://x.com/ExampleAccount", intent!!.dataString)
        assertNull(intent!!.`package`)
    }
}
