/*
 * Checks the open source licences screen. It goes from the terms-of-service drawer item to the
 * licence button, opens the first library the licensee plugin lists and waits for that library's
 * licence name. Every expected text comes from LicenseeForAndroid.artifacts, so the test follows
 * the generated artifact list.
 */
package jp.co.bravoro.alligatorxx.modules.license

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
import io.github.usefulness.licensee.LicenseeForAndroid

/** The open source licences, from the application information: the libraries' list, and one library's licences. */
@RunWith(RobolectricTestRunner::class)
class LicenseTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun licensesListTheLibrariesAndOpenOne() {
        val activity = enterContents()
        activity.openDrawerItem(R.string.terms_of_service_label)
        activity.waitForText(activity.getString(R.string.open_source_license))
        activity.button(activity.getString(R.string.open_source_license)).click()

        // first() throws on an empty artifact list, so the test needs at least one library.
        val first = LicenseeForAndroid.artifacts.first()
        // A library without a name is looked for by its artifactId.
        val name = first.name ?: first.artifactId
        activity.waitForText(name)
        activity.button(name).click()
        val licence = first.spdxLicenses.firstOrNull()?.name ?: first.unknownLicenses.first().name!!
        activity.waitForText(licence)
    }
}
