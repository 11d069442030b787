package jp.co.bravoro.alligatorxx.modules.content

import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.openDrawerItem
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/**
 * The attribute rate's gate opens at attribute level 40 without premium (ContentsViewModel.navigate): the stub's
 * second account is at level 40, so the item leads to the attribute rate screen (the screen's graph comes from an
 * outside vendor's server, which the stub can't stand in for, so only the navigation is checked). Its own class: a
 * second app start in the same test JVM doesn't come back to the login screen.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS alone: the attribute rate's graph/get reaches the stub server's HTTPS end, the JDK's
class DrawerGateUnlockTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun attributeRateOpensAtLevel40() {
        val activity = enterContents("hanako@example.com", "river-otter-2026")

        activity.openDrawerItem(R.string.home_menu_attribute_label)
        val navController = activity.findNavController(R.id.nav_host_fragment)
        waitUntil { navController.currentDestination?.id == R.id.attributeRateFragment }
        assertFalse(activity.getString(R.string.require_attribute_level_or_premium, 40, 0) in activity.shownTexts())
    }
}
