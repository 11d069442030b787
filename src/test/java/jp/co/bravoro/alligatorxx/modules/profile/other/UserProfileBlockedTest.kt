package jp.co.bravoro.alligatorxx.modules.profile.other

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.serverCall
import jp.co.bravoro.alligatorxx.showNearList
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile of an account that blocked the user: the server refuses it (other/get: BLOCK), and the app shows it as not found. */
@RunWith(RobolectricTestRunner::class)
class UserProfileBlockedTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aProfileWhoseAccountBlockedTheUserIsNotShown() {
        // Hanako blocks Taro, as her app does.
        serverCall("block/add", authKey(1) + "&public_key=" + publicKey(0))
        val activity = enterContents()
        activity.showNearList()
        activity.waitForText("8.3km", ::waitFramesUntil)
        activity.node("8.3km").click()

        activity.waitForText(activity.getString(R.string.user_not_found_message), ::waitFramesUntil)
        assertFalse("Hanako" in activity.shownTexts())
    }
}
