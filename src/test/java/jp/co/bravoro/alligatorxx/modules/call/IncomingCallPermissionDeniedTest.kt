package jp.co.bravoro.alligatorxx.modules.call

import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.answerPermissionRequest
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitFramesUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An incoming call pushed to the app whose call permissions the user denies in the system's dialog: the call screen
 * tells it in its dialog, and that dialog's OK leaves the screen, back to the contents screen.
 */
@RunWith(RobolectricTestRunner::class)
class IncomingCallPermissionDeniedTest : CallTestBase() {
    @Test
    fun aDeniedPermissionIsToldBeforeTheScreenCloses() {
        installRingtone()
        val activity = enterContents()
        val navController = activity.findNavController(R.id.nav_host_fragment)
        val contents = navController.currentDestination!!.id
        val (_, peer) = activity.receiveCallFromHanako(server, kvs, permitted = false)

        activity.answerPermissionRequest(grant = false)
        waitFramesUntil { "OK" in activity.shownTexts() && navController.currentDestination!!.id != contents }
        activity.node("OK").click()
        waitFramesUntil { "OK" !in activity.shownTexts() }
        assertEquals(contents, navController.currentDestination!!.id)
        peer.close()
    }
}
