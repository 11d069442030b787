/*
 * Imports images into app-private storage and hands out scratch locations for new ones. copy
 * decodes a content Uri, rotates it by its EXIF tag on older APIs, scales it with resize to fit
 * IMAGE_MAX_WIDTH by IMAGE_MAX_HEIGHT, and saves it as a JPEG in filesDir, returning a file Uri
 * that delete later accepts. createTempUri wraps a cache path from createTempFile in a
 * FileProvider content Uri. Suspend functions run their work on Dispatchers.IO, while rotate and
 * resize are plain synchronous helpers.
 */
package jp.co.bravoro.alligatorxx.modules.file

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageManager @Inject constructor(
    @ApplicationContext private val context: Context
){

    /**
     * Only builds a path inside filesDir; nothing is written, so the file exists only once a
     * caller writes to it, and an existing file of that name is not cleared here.
     */
    suspend fun createNewFile(fileName: String): File? {
        return withContext(Dispatchers.IO) {
            try {
                if (!context.filesDir.exists()) {
                    context.filesDir.mkdir()
                }
                val file = File(context.filesDir, fileName)
                file
            } catch (e: Exception) {
                Log.e(ImageManager::class.simpleName, e.localizedMessage, e)
                null
            }
        }
    }

    /**
     * Yields cacheDir/images/<random UUID>.jpg; the directory is created first so a later writer
     * can open the path.
     */
    suspend fun createTempFile(): File? {
        return withContext(Dispatchers.IO) {
            try {
                if (!context.cacheDir.exists()) {
                    context.cacheDir.mkdir()
                }
                val dir = File(context.cacheDir, "images")
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val file = File(context.cacheDir, "images/${UUID.randomUUID()}.jpg")
                file
            } catch (e: Exception) {
                Log.e(ImageManager::class.simpleName, e.localizedMessage, e)
                null
            }
        }
    }

    /**
     * FileProvider.getUriForFile throws if no provider with authority "<packageName>.fileprovider"
     * covers this path, and that is not caught here; null comes only from a failed createTempFile.
     */
    suspend fun createTempUri(): Uri? {
        return withContext(Dispatchers.IO) {
            val file = this@ImageManager.createTempFile()
            if (file == null) {
                return@withContext null
            }
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        }
    }

    suspend fun copy(sourceUri: Uri): Uri? {
        return withContext(Dispatchers.IO) {
            var bitmap: Bitmap? = null
            // ImageDecoder needs API 28, so older devices decode through MediaStore and apply the
            // EXIF rotation by hand.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                bitmap = MediaStore.Images.Media.getBitmap(
                    context.contentResolver,
                    sourceUri
                )
                // Apply the rotation stored in the EXIF orientation tag
                context.contentResolver.openInputStream(sourceUri)?.use {
                    val exif = ExifInterface(it)
                    val orientation =
                        exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                    var degree = 0

                    // Only the three plain rotations are handled; mirrored or transposed values
                    // keep degree 0 and the bitmap stays as decoded.
                    when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> {
                            degree = 90
                        }
                        ExifInterface.ORIENTATION_ROTATE_180 -> {
                            degree = 180
                        }
                        ExifInterface.ORIENTATION_ROTATE_270 -> {
                            degree = 270
                        }
                    }
                    if (degree != 0) {
                        bitmap = rotate(bitmap!!, degree)
                    }
                } ?: return@withContext  null
                if (bitmap == null) {
                    return@withContext  null
                }
            } else {
                bitmap = ImageDecoder.decodeBitmap(
                    ImageDecoder.createSource(
                        context.contentResolver,
                        sourceUri
                    )
                )
            }

            // Example: 4000x3000 gives ratio min(0.24, 0.32) = 0.24, so 960x720.
            bitmap = resize(bitmap!!, IMAGE_MAX_WIDTH, IMAGE_MAX_HEIGHT)
            val fileName = "${UUID.randomUUID()}.jpg"
            val file = createNewFile(fileName)
            FileOutputStream(file!!).use {
                // Quality 100 keeps the most detail; file size is bounded by the 960 pixel limits
                // rather than by compression.
                bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
            Uri.fromFile(file)
        }
    }

    /**
     * Treats the Uri path as a filesystem path, which fits the file Uri from copy; a null path or
     * a failed delete does nothing.
     */
    suspend fun delete(uri: Uri) {
        withContext(Dispatchers.IO) {
            val path = uri.path ?: return@withContext
            val file = File(path)
            if (file.exists()) {
                if (file.delete()) {
                    Log.d(ImageManager::class.simpleName, "file deleted!")
                }
            }
        }
    }

    fun rotate(bitmap: Bitmap, degrees: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        // With the rotation matrix the result takes the rotated bounds, so 4000x3000 turned 90
        // degrees becomes 3000x4000.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    fun resize(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        val originalWidth = bitmap.width
        val originalHeight = bitmap.height
        // Both axes share the smaller ratio, keeping the aspect ratio; it can exceed 1, so 480x480
        // is enlarged to 960x960.
        val ratio = minOf(
            maxWidth.toFloat() / originalWidth,
            maxHeight.toFloat() / originalHeight
        )
        // toInt truncates: 1000x333 at ratio 0.96 gives 960x319.
        val width = (originalWidth * ratio).toInt()
        val height = (originalHeight * ratio).toInt()
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }
}
