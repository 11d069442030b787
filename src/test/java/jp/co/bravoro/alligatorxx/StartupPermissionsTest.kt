package jp.co.bravoro.alligatorxx

import android.Manifest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.pushTokens

/**
 * After the startup modals, the startup flow's permission steps: the app asks for the location (fine and coarse
 * together), then, whatever the answer, for notifications; the notification answer sends the install's push token
 * (Firebase's, through the Play services stand-in) to the server for the account (push/regist).
 */
@RunWith(RobolectricTestRunner::class)
class StartupPermissionsTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun theAppAsksForLocationThenNotificationsAndRegistersItsPushToken() {
        val activity = startApp()
        activity.logIn()
        activity.dismissStartupModals()

        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            activity.answerPermissionRequest(grant = false))
        assertNull(server.server.pushTokens()["p7k2m9x4"])
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), activity.answerPermissionRequest(grant = true))
        waitUntil { server.server.pushTokens()["p7k2m9x4"] == ShadowFirebaseMessaging.token }
    }
}
