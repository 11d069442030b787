/*
 * Logs in through enterContents and opens the drawer item under the terms-of-service label. It
 * then checks the screen's texts for the installed version name and for the open source licence
 * entry.
 */
package jp.co.bravoro.alligatorxx.modules.application_information

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.openDrawerItem
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.startApp
import jp.co.bravoro.alligatorxx.typeText
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitUntil
import jp.co.bravoro.alligatorxx.modules.setting.button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The drawer's application information: the installed version, and the way to the open source licences. */
@RunWith(RobolectricTestRunner::class)
class ApplicationInformationTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun applicationInformationShowsTheVersion() {
        val activity = enterContents()
        activity.openDrawerItem(R.string.terms_of_service_label)

        // Waiting for the version label first lets the screen draw before its texts are read.
        activity.waitForText(activity.getString(R.string.version))
        // The expected version is read from the package's own PackageInfo, so no literal ties the
        // test to one build.
        val version = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName.toString()
        assertTrue(version in activity.shownTexts())
        assertTrue(activity.getString(R.string.open_source_license) in activity.shownTexts())
    }
}
