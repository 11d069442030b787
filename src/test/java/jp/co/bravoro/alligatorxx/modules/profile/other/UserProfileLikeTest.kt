/*
 * Logs in as Hanako, likes Taro from his profile through the confirm dialog, and waits for the
 * completion text.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A profile's like: once confirmed, the server keeps it (like/send), and the user's likes list holds the account. */
@RunWith(RobolectricTestRunner::class)
class UserProfileLikeTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aLikeIsSentAndKept() {
        val activity = hanakoOpensTaro()
        activity.node("Like").click()
        activity.confirmDialog()

        activity.waitForText(activity.getString(R.string.like_completed), ::waitFramesUntil)
        // listed asks as account 1, Hanako, so her like list must hold Taro's key (account 0) and
        // nothing else.
        assertEquals(listOf(publicKey(0)), listed("like/follow", 1))
    }
}
