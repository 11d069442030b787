/*
 * Drives a photo upload from the drawer's image setting: the empty slot's gallery button, a picked
 * 1200 by 1600 photo, a crop to a 600 square, the preview page's create button, and then the stub
 * server's account record.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting

import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.cropSquare
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.galleryPhoto
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.openDrawerItem
import jp.co.bravoro.alligatorxx.pickFromGallery
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The image setting's empty slot: a photo picked from the gallery is cropped to a square, previewed, and uploaded;
 * the server keeps it among the account's profile images.
 */
@RunWith(RobolectricTestRunner::class)
class ImageSettingUploadTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aPickedAndCroppedPhotoIsPreviewedAndUploaded() {
        val activity = enterContents()
        activity.openDrawerItem(R.string.home_images_setting_label)
        activity.waitForText("ギャラリーを開く")
        activity.node("ギャラリーを開く").click()
        // A wait that is met at once still gives the app a pass of waiting between the click, the
        // pick and the crop, each of which the next step builds on.
        waitUntil { true }
        activity.pickFromGallery(galleryPhoto("portrait.jpg", 1200, 1600))
        waitUntil { true }
        activity.cropSquare(600)

        // The preview is known by the navigation's current destination, not by a text, before its
        // create button is awaited.
        waitUntil { activity.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.previewImageFragment }
        activity.waitForText(activity.getString(R.string.create))
        activity.node(activity.getString(R.string.create)).click()

        activity.waitForText(activity.getString(R.string.upload_completed))
        // The first stub account, the default login's, keeps the upload after its existing image:
        // taro_1.jpg, then profile_1.jpg.
        val images = server.server.accounts[0].getJSONObject("data").getJSONArray("profile_images")
        assertEquals(listOf("taro_1.jpg", "profile_1.jpg"), (0 until images.length()).map { images.getJSONObject(it).getString("file_name") })
    }
}
