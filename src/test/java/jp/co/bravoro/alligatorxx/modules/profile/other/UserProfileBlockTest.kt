/*
 * Opens Taro's profile as Hanako, blocks him from the profile's menu and confirms. It then polls
 * the server until Hanako's block list holds Taro's key.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodeDescribed
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A profile's block, from its menu: once confirmed, the server keeps it (block/add) on the user's block list. */
@RunWith(RobolectricTestRunner::class)
class UserProfileBlockTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aBlockIsSentAndKept() {
        // Starts on Taro's profile, signed in as Hanako.
        val activity = hanakoOpensTaro()
        // The menu has no text, so it is found by its content description.
        activity.nodeDescribed(activity.getString(R.string.menu)).click()
        // The menu opens over frames, so the block item is waited for before it is clicked.
        activity.waitForText(activity.getString(R.string.block_user), ::waitFramesUntil)
        activity.node(activity.getString(R.string.block_user)).click()
        activity.confirmDialog()

        // Index 1 is Hanako and publicKey(0) is Taro, so her list must hold exactly him.
        waitFramesUntil { listed("block/follow", 1) == listOf(publicKey(0)) }
    }
}
