package jp.co.bravoro.alligatorxx.modules.invite

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.modules.main.MainActivity
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.typeText
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.invitations

/**
 * The drawer's invite: an address typed and confirmed goes to the server, which keeps the invitation (the screen
 * itself shows no result).
 */
@RunWith(RobolectricTestRunner::class)
class InviteTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aConfirmedAddressIsInvited() {
        val activity = enterContents()
        activity.node(activity.getString(R.string.invite_label)).click()

        activity.invite("jiro@example.com")
        waitUntil { server.server.invitations("p7k2m9x4") == listOf("jiro@example.com") }
    }
}

/** Types [mail] in the invite screen's field (showing [shown]), taps its send button and confirms. */
internal fun MainActivity.invite(mail: String, shown: String = "ここにE-mailアドレスを入力する") {
    waitUntil { "送信" in shownTexts() }
    node(shown).typeText(mail)
    node("送信").click()
    waitUntil { "送信しますか？" in shownTexts() }
    node("OK").click()
}
