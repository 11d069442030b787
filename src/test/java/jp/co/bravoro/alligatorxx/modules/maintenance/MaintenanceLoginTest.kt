package jp.co.bravoro.alligatorxx.modules.maintenance

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.logIn
import jp.co.bravoro.alligatorxx.startApp
import jp.co.bravoro.alligatorxx.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.maintenance

/** A login while the server is down for maintenance (login/check fails) leads to the maintenance screen, not the contents. */
@RunWith(RobolectricTestRunner::class)
class MaintenanceLoginTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aLoginDuringMaintenanceShowsTheMaintenanceScreen() {
        val activity = startApp()
        server.server.maintenance = true
        activity.logIn()

        activity.waitForText(activity.getString(R.string.maintenance_title))
    }
}
