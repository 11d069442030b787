package jp.co.bravoro.alligatorxx.modules.album

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.galleryPhoto
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodeDescribed
import jp.co.bravoro.alligatorxx.openDrawerItem
import jp.co.bravoro.alligatorxx.pickFromGallery
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.drawer

/** The album's empty slot: a photo picked from the gallery is uploaded, and the server keeps it in the user's album. */
@RunWith(RobolectricTestRunner::class)
class AlbumUploadTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aPhotoFromTheGalleryIsUploadedToTheAlbum() {
        val activity = enterContents()
        activity.openDrawerItem(R.string.home_videos_setting_label)
        activity.waitForText("Hanako")
        activity.nodeDescribed("Add Image").click()
        activity.waitForText(activity.getString(R.string.gallery))
        activity.node(activity.getString(R.string.gallery)).click()
        waitUntil { true }
        activity.pickFromGallery(galleryPhoto("album.jpg", 1024, 768))

        activity.waitForText(activity.getString(R.string.image_upload_success_message))
        val album = server.server.drawer.getJSONArray("album_images")
        assertEquals(listOf("taro_album_1.jpg", "album_1.jpg"), (0 until album.length()).map { album.getJSONObject(it).getString("file_name") })
    }
}
