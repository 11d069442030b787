package jp.co.bravoro.alligatorxx.modules.push_notification

import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.modules.push_notification.fcm.FCMMessagingService
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.pushTokens

/**
 * Firebase gives the logged-in app a new messaging token (as it does after an install or a token's renewal): the
 * app's messaging service registers it for the account with the server (push/regist).
 */
@RunWith(RobolectricTestRunner::class)
class PushTokenTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun theAppRegistersItsNewPushTokenForTheAccount() {
        enterContents()
        Robolectric.buildService(FCMMessagingService::class.java).create().get().onNewToken("fcm-token-of-this-install")
        waitUntil { server.server.pushTokens()["p7k2m9x4"] == "fcm-token-of-this-install" }
    }
}
