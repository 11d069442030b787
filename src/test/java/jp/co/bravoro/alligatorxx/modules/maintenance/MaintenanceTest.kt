package jp.co.bravoro.alligatorxx.modules.maintenance

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.openDrawerItem
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.maintenance

/**
 * The maintenance screen: once the stub server is down for maintenance (media.json's state), a call answers result 8
 * and the app shows the maintenance screen; its reload goes through the start again (bootstrap, initial/get): back to
 * the maintenance screen while it lasts, to the contents screen once it is over.
 */
@RunWith(RobolectricTestRunner::class)
class MaintenanceTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aCallDuringMaintenanceShowsTheMaintenanceScreen() {
        val activity = enterContents()
        server.server.maintenance = true
        activity.openDrawerItem(R.string.home_menu_home_label)

        activity.waitForText(activity.getString(R.string.maintenance_title))
        waitUntil { activity.navController.currentDestination?.id == R.id.maintenanceFragment }

        // While it lasts, the reload's start (initial/get) fails, and the app comes back to the maintenance screen.
        val shown = mutableListOf<Int>()
        activity.navController.addOnDestinationChangedListener { _, destination, _ -> shown += destination.id }
        activity.node(activity.getString(R.string.maintenance_reload)).click()
        waitUntil { R.id.bootstrapFragment in shown && shown.last() == R.id.maintenanceFragment }

        server.server.maintenance = false
        activity.node(activity.getString(R.string.maintenance_reload)).click()
        waitUntil { activity.navController.currentDestination?.id == R.id.contents }
    }
}
