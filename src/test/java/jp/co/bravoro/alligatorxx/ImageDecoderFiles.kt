package jp.co.bravoro.alligatorxx

import android.graphics.ImageDecoder
import java.io.FileDescriptor
import java.io.FileInputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowImageDecoder

/**
 * The device's image decoder for a file descriptor, which Robolectric's legacy graphics lack: an ImageDecoder source of
 * a content URI that a provider opens as a file (a FileProvider's, such as the photo that the camera wrote) is read
 * through its file descriptor, and the legacy ShadowImageDecoder has no native `nCreate(FileDescriptor, long, boolean,
 * Source)` of SDK 35. This shadow (Robolectric's own, with that one step more) reads the descriptor's bytes from
 * where the decoder set it, as many as the file declares, and hands them to the decoder as a byte array, which
 * Robolectric decodes as it does every other source. It is registered only where the camera's photo is decoded
 * (MessageCameraImageTest's `@Config`): as a legacy decoder it would take the place of native graphics' own decoder
 * (StartApp's screenshot), where no image resource would decode.
 */
@Implements(value = ImageDecoder::class, minSdk = 28, isInAndroidSdk = false)
class ShadowFileImageDecoder : ShadowImageDecoder() {
    companion object {
        @JvmStatic
        @Implementation
        fun nCreate(fd: FileDescriptor, length: Long, preferAnimation: Boolean, source: ImageDecoder.Source): ImageDecoder {
            // the stream is the descriptor's owner's to close (the AssetFileDescriptor that the decoder keeps)
            val stream = FileInputStream(fd)
            val bytes = if (length >= 0) stream.readNBytes(length.toInt()) else stream.readAllBytes()
            val fromBytes = ImageDecoder::class.java.getDeclaredMethod(
                "nCreate", ByteArray::class.java, Int::class.java, Int::class.java, Boolean::class.java, ImageDecoder.Source::class.java
            ).apply { isAccessible = true }
            return fromBytes.invoke(null, bytes, 0, bytes.size, preferAnimation, source) as ImageDecoder
        }
    }
}
