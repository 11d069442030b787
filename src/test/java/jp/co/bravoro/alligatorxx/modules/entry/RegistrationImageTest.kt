package jp.co.bravoro.alligatorxx.modules.entry

import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.cropSquare
import jp.co.bravoro.alligatorxx.galleryPhoto
import jp.co.bravoro.alligatorxx.logIn
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.pickFromGallery
import jp.co.bravoro.alligatorxx.startApp
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An account whose registration stopped at the image step (the stub server's saburo, regist_step 1) logs in and is
 * led to the registration image screen, where "next" first asks for a photo; a photo picked from the gallery is
 * cropped, previewed and uploaded, the server keeps it as the account's profile image, and "next" leads to the
 * contents screen and its startup flow.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationImageTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun anAccountAtTheImageStepSetsItsImageAndGoesOn() {
        val activity = startApp()
        val navController = activity.findNavController(R.id.nav_host_fragment)
        activity.logIn("saburo@example.com", "fox-den-2026")
        waitUntil { navController.currentDestination?.id == R.id.registrationImageFragment }

        activity.waitForText(activity.getString(R.string.select_photo_title))
        activity.node(activity.getString(R.string.str_next)).click()
        activity.waitForText(activity.getString(R.string.str_snackbar_need_to_upload))
        assertEquals(R.id.registrationImageFragment, navController.currentDestination?.id)

        activity.node(activity.getString(R.string.select_photo_title)).click()
        waitUntil { true }
        activity.pickFromGallery(galleryPhoto("selfie.jpg", 1200, 1600))
        waitUntil { true }
        activity.cropSquare(640)

        waitUntil { navController.currentDestination?.id == R.id.registrationImagePreview }
        activity.waitForText(activity.getString(R.string.create))
        activity.node(activity.getString(R.string.create)).click()

        activity.waitForText(activity.getString(R.string.str_snackbar_upload_completed))
        val images = server.server.accounts.first { it.getString("mail") == "saburo@example.com" }
            .getJSONObject("data").getJSONArray("profile_images")
        assertEquals(listOf(1 to "profile_1.jpg"), (0 until images.length()).map { images.getJSONObject(it) }
            .map { it.getInt("image_number") to it.getString("file_name") })

        activity.node(activity.getString(R.string.str_next)).click()
        waitUntil { navController.currentDestination?.id == R.id.contents }
        activity.waitForText(activity.getString(R.string.agree))
    }
}
