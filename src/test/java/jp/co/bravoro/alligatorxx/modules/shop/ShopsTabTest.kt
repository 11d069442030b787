package jp.co.bravoro.alligatorxx.modules.shop

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.initMapsCameraUpdates
import jp.co.bravoro.alligatorxx.nodes
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The shops tab of the contents screen: after its warning is agreed to, it lists the stub server's shops (jobsshop.json)
 * with their pickup and categories; tapping a shop opens that shop's screen (ShopScreen), which shows the shop as
 * shops/find gives it: its name, categories, introduction, address, images and its social media accounts under the
 * names of social-media/get.
 */
// A tall screen, so that the whole list is composed (shown) at once.
@Config(qualifiers = "w411dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class ShopsTabTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun shopsTabListsTheServersShopsAndOpensTheTappedOne() {
        val activity = enterContents()
        activity.node("お店").click()
        waitUntil { activity.getString(R.string.agree_and_watch) in activity.shownTexts() }
        activity.node(activity.getString(R.string.agree_and_watch)).click()

        activity.waitForText("Bar Moonlight")
        assertTrue("This month's pickup: the seasonal lunch." in activity.shownTexts())
        assertTrue("マッサージ" in activity.shownTexts())
        assertTrue("Happy hour every night until nine." in activity.shownTexts())

        initMapsCameraUpdates()
        activity.node("Bar Moonlight").click()
        val navController = activity.findNavController(R.id.nav_host_fragment)
        waitUntil { navController.currentDestination?.id == R.id.shopFragment }
        assertEquals(1, navController.currentBackStackEntry!!.arguments!!.getInt("shop_id"))
        activity.waitForText("Bar Moonlight is a place for everyone.")
        val shown = activity.shownTexts()
        assertTrue("Bar Moonlight" in shown)
        assertTrue("バー" in shown)
        assertTrue("Shinjuku 2-1-1, Tokyo" in shown)
        assertTrue("Happy hour every night until nine." in shown)
        activity.waitForText("moonlight.bar")
        assertEquals(listOf("X", "bar_moonlight", "Instagram", "moonlight.bar"),
            activity.shownTexts().filter { it in setOf("X", "bar_moonlight", "Instagram", "moonlight.bar") })
        // Its one image (the thumbnail): a blurred backdrop and the photo, with the thumbnail badge.
        val descriptions = activity.nodes().flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        assertEquals(2, descriptions.count { it == "Shop Photo" })
        assertEquals(1, descriptions.count { it == "Thumbnail Icon" })
    }
}
