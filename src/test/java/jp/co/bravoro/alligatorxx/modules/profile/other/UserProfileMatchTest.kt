package jp.co.bravoro.alligatorxx.modules.profile.other

import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A profile's match, up to its paid check: for an account that isn't premium (accounts.json), it invites to premium. */
@RunWith(RobolectricTestRunner::class)
class UserProfileMatchTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun matchAsksAnUnpaidUserToGoPremium() {
        val activity = taroOpensHanako()
        activity.node("Match").click()

        activity.waitForText("登録ページへ進む")
    }
}
