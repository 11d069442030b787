package jp.co.bravoro.alligatorxx.modules.album

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import java.io.File
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.galleryPhoto
import jp.co.bravoro.alligatorxx.modules.album.presentation.AlbumFragment
import jp.co.bravoro.alligatorxx.modules.album.presentation.AlbumViewModel
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodeDescribed
import jp.co.bravoro.alligatorxx.openDrawerItem
import jp.co.bravoro.alligatorxx.pickFromGallery
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitUntil
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.drawer

/**
 * The album's empty slot: a photo picked from the gallery is uploaded, and the server keeps it in the user's album. A
 * picked photo that can no longer be opened (deleted after it was picked) uploads nothing, and the slot is free again.
 */
@RunWith(RobolectricTestRunner::class)
class AlbumUploadTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aPhotoFromTheGalleryIsUploadedToTheAlbum() {
        val activity = enterContents()
        activity.openDrawerItem(R.string.home_videos_setting_label)
        activity.waitForText("Hanako")
        val screen = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.single { it is AlbumFragment }
        val model = ViewModelProvider(screen)[AlbumViewModel::class.java]
        for (photo in listOf(File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "DCIM/deleted.jpg"), galleryPhoto("album.jpg", 1024, 768))) {
            activity.nodeDescribed("Add Image").click()
            activity.waitForText(activity.getString(R.string.gallery))
            activity.node(activity.getString(R.string.gallery)).click()
            waitUntil { true }
            activity.pickFromGallery(photo)
            // Its upload ends (the model's lasting collection of the album alone is left).
            waitUntil { model.viewModelScope.coroutineContext.job.children.count() == 1 }
            assertFalse(model.uiState.value.isThumbnailUploading)
        }

        activity.waitForText(activity.getString(R.string.image_upload_success_message))
        val album = server.server.drawer.getJSONArray("album_images")
        assertEquals(listOf("taro_album_1.jpg", "album_1.jpg"), (0 until album.length()).map { album.getJSONObject(it).getString("file_name") })
    }
}
