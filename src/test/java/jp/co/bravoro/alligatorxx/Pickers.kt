package jp.co.bravoro.alligatorxx

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.provider.MediaStore
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/*
 * The device's gallery, camera and crop screen, which the test host lacks, answered as a user's would: the app's
 * Compose launchers go through MainActivity's ActivityResultRegistry, whose startActivityForResult Robolectric records;
 * a test answers the newest recorded pick-images, take-picture or crop intent with an image file that it writes (a
 * JPEG of one colour: the photo a user picks or takes, the square a user crops).
 */

/** Writes a JPEG of [width] x [height] pixels of one colour to [file] (a user's photo). */
fun writePhoto(file: File, width: Int, height: Int, color: Color = Color(0x3a, 0x7b, 0xd5)): File {
    file.parentFile?.mkdirs()
    val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
    image.createGraphics().apply { this.color = color; fillRect(0, 0, width, height); dispose() }
    ImageIO.write(image, "jpg", file)
    return file
}

/** A photo in the device's gallery: a JPEG file of the test's own folder. */
fun galleryPhoto(name: String, width: Int, height: Int): File =
    writePhoto(File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "DCIM/$name"), width, height)

/** The newest intent that the activity started for a result, of the kind [accepts]; fails when there is none. */
private fun Activity.startedForResult(kind: String, accepts: (Intent) -> Boolean): Intent {
    val shadow = shadowOf(this)
    var started = shadow.nextStartedActivityForResult
    var found: Intent? = null
    while (started != null) {
        if (accepts(started.intent)) found = started.intent
        started = shadow.nextStartedActivityForResult
    }
    return found ?: throw AssertionError("no $kind was opened")
}

/**
 * The user picks [photo] in the gallery (the photo picker or a document picker that the app opened), which gives the
 * app a content URI of it (the media documents provider's form); the test host's content resolver serves its bytes.
 */
fun Activity.pickFromGallery(photo: File) {
    val intent = startedForResult("gallery") {
        it.action in setOf(MediaStore.ACTION_PICK_IMAGES, Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_GET_CONTENT, Intent.ACTION_PICK)
    }
    val uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A${photo.nameWithoutExtension.hashCode() and 0xffff}")
    shadowOf(contentResolver).registerInputStreamSupplier(uri) { photo.inputStream() }
    shadowOf(this).receiveResult(intent, Activity.RESULT_OK, Intent().setData(uri))
}

/**
 * The user takes a photo of [width] x [height] pixels with the camera that the app opened: the camera writes it as a
 * JPEG to the URI that the app gave it (the take-picture intent's EXTRA_OUTPUT, through the app's content resolver)
 * and answers OK.
 */
fun Activity.takePhoto(width: Int, height: Int) {
    val intent = startedForResult("camera") { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
    @Suppress("DEPRECATION")
    val output = intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT) ?: throw AssertionError("the camera was given no output")
    val photo = writePhoto(File(cacheDir, "camera/${System.nanoTime()}.jpg"), width, height)
    contentResolver.openOutputStream(output)!!.use { out -> photo.inputStream().use { it.copyTo(out) } }
    shadowOf(this).receiveResult(intent, Activity.RESULT_OK, Intent())
}

/** The user crops the photo that the crop screen opened with to a square of [size] pixels, which it gives back. */
fun Activity.cropSquare(size: Int) {
    val intent = startedForResult("crop screen") { it.component?.className == CropImageActivity::class.java.name }
    @Suppress("DEPRECATION")
    val source = intent.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)?.getParcelable<Uri>(CropImage.CROP_IMAGE_EXTRA_SOURCE)
    val cropped = writePhoto(File(cacheDir, "cropped/${System.nanoTime()}.jpg"), size, size)
    val corners = floatArrayOf(0f, 0f, size.toFloat(), 0f, size.toFloat(), size.toFloat(), 0f, size.toFloat())
    val result = CropImage.ActivityResult(source, Uri.fromFile(cropped), null, corners, Rect(0, 0, size, size), 0, Rect(0, 0, size, size), 1)
    shadowOf(this).receiveResult(intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
}
