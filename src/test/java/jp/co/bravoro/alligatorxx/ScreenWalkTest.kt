package jp.co.bravoro.alligatorxx

import android.graphics.Rect
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.navigation.findNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The way in from the start on a phone of 360 x 740 dp, by touch: login, the startup modals, the contents screen, a
 * tab and a drawer item. Each control touched has a size, lies on the screen and takes the touch (the next screen
 * comes); the contents screen draws its own top bar with no second bar above it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun eachControlOnTheWayInFromTheStartIsOnTheScreenAndTakesATouch() {
        val activity = startApp()
        activity.touch("メールアドレス")
        activity.node("メールアドレス").typeText("taro@example.com")
        activity.touch("パスワード")
        activity.node("パスワード").typeText("wolf-pack-2026")
        activity.touch(activity.getString(R.string.login_button))
        activity.waitForText(activity.getString(R.string.agree))
        activity.touch(activity.getString(R.string.agree))
        activity.waitForText(activity.getString(R.string.button_ok))
        activity.touch(activity.getString(R.string.button_ok))
        activity.waitForText(activity.getString(R.string.close))
        activity.touch(activity.getString(R.string.close))
        waitUntil { activity.getString(R.string.hide_ad) !in activity.shownTexts() }
        activity.answerPermissionRequest(grant = false)
        activity.answerPermissionRequest(grant = false)

        assertEquals(View.GONE, activity.findViewById<View>(R.id.toolbar).visibility)
        activity.touch("お店")
        activity.waitForText(activity.getString(R.string.agree_and_watch))
        activity.touch(activity.getString(R.string.agree_and_watch))
        activity.waitForText("Kitchen Sakura")

        // The top bar's menu button, the first control from the top-left, opens the drawer.
        val menu = activity.nodes().filter { SemanticsActions.OnClick in it.config && it.boundsInWindow.width > 0f }
            .minBy { it.boundsInWindow.top + it.boundsInWindow.left }
        activity.touch { it.id == menu.id }
        waitUntil { activity.node(activity.getString(R.string.ad_recruit)).boundsInWindow.width > 0f }
        activity.touch(activity.getString(R.string.ad_recruit))
        waitUntil { activity.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.advertiseRecruitFragment }
        // The page's pull-to-refresh, which holds its web view (the test host's web view measures nothing).
        waitUntil { activity.findViewById<View>(R.id.swipe_refresh_layout)?.isLaidOut == true }
        val page = Rect().also { activity.findViewById<View>(R.id.swipe_refresh_layout).getGlobalVisibleRect(it) }
        assertTrue("the recruit page is 0 px or off the screen: $page", !page.isEmpty && Rect(0, 0, 360, 740).contains(page))
    }
}
