package jp.co.bravoro.alligatorxx.modules.profile.home

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.openDrawerItem
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The drawer's home: the user's own profile, as the server holds it (home/get). */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun homeShowsTheUsersOwnProfileFromTheServer() {
        val activity = enterContents()
        activity.openDrawerItem(R.string.home_menu_home_label)

        waitUntil { "Taro" in activity.shownTexts() }
        // The account's height, weight and age, and its attribute level (accounts.json).
        assertTrue("175cm / 70kg / 28歳" in activity.shownTexts())
        assertTrue("10" in activity.shownTexts())
    }
}
