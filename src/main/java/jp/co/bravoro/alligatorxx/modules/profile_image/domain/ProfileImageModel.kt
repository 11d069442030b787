/*
 * Turns a picked photo into an upload-ready JPEG and keeps the server's profile image list and
 * thumbnail number in the repository. processImage reads the image through the content resolver,
 * subsamples while decoding, rotates it by its EXIF orientation, scales the long side to 960 and
 * writes the result to a FileProvider URI in the cache images folder. upload copies the original
 * and thumbnail URIs into temporary files in that same folder, sends them through apiService,
 * deletes the copies and stores the returned images and thumbnail. uriToFile does not create the
 * images folder, so it relies on createUri having made it first.
 */
package jp.co.bravoro.alligatorxx.modules.profile_image.domain

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage
import jp.co.bravoro.alligatorxx.modules.profile_image.api.ProfileImageApiService
import jp.co.bravoro.alligatorxx.modules.profile_image.data.ProfileImageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileImageModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val repository: ProfileImageRepository,
    private val apiService: ProfileImageApiService,
) {

    companion object {
        /**
         * The two bounds are equal, so the longer side of a processed image ends up at 960
         * whichever way it is oriented.
         */
        private const val MAX_HEIGHT: Int = 960
        private const val MAX_WIDTH: Int = 960
    }

    suspend fun createUri(
        fileName: String,
    ): Uri? = withContext(Dispatchers.IO) {
        try {
            val cacheDir = applicationContext.cacheDir
            val path = cacheDir.toString()

            val dir = File(path, "images")
            if (!dir.exists()) {
                dir.mkdir()
            }

            // The name is fixed per fileName, so saveBitmap's "processed_image" points at the same
            // file each time, and each processed image overwrites the previous one.
            val file = File("$path/images", "${fileName}.jpg")

            // getUriForFile throws if the authority or path does not match a configured provider;
            // the catch turns that into null.
            FileProvider.getUriForFile(
                applicationContext,
                "jp.co.bravoro.alligatorxx.fileprovider",
                file,
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun createOriginalUrl(
        profileImage: ProfileImage?,
        isUserProtection: Boolean,
    ): String {
        // The mask path is used only when protection is on, the image is non-null and isMask is
        // set. A null profileImage puts the text "null" into the URL. updatedAt in the query
        // changes the URL whenever the image is updated.
        return if (isUserProtection && profileImage != null && profileImage.isMask) {
            "https://cdn.profile-images.example/images/original/mask/${profileImage.fileName}?${profileImage.updatedAt}"
        } else {
            "https://cdn.profile-images.example/images/original/${profileImage?.fileName}?${profileImage?.updatedAt.toString()}"
        }
    }

    fun createThumbnailUrl(
        profileImage: ProfileImage?,
        isUserProtection: Boolean,
    ): String {
        return if (isUserProtection && profileImage != null && profileImage.isMask) {
            "https://cdn.profile-images.example/images/square/mask/${profileImage.fileName}?${profileImage.updatedAt}"
        } else {
            "https://cdn.profile-images.example/images/square/${profileImage?.fileName}?${profileImage?.updatedAt.toString()}"
        }
    }

    //region Image Processor
    suspend fun processImage(
        original: Uri,
    ): Uri? = withContext(Dispatchers.IO) {
        // If decoding fails, the method returns null before rotating, resizing or saving.
        val bitmap = getBitmapFromUri(original) ?: return@withContext null
        val rotationAngle = getRotationAngle(original)
        val rotate = rotateBitmap(bitmap, rotationAngle)
        val resized = resizeBitmap(rotate)
        saveBitmap(resized)
    }

    private fun getBitmapFromUri(
        uri: Uri
    ): Bitmap? {
        return try {
            // This first pass reads only the dimensions and allocates no pixels.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            applicationContext.contentResolver.openInputStream(uri)?.use { stream ->
                BitmapFactory.decodeStream(stream, null, bounds)
            }
            var sampleSize = 1
            // The sample size doubles while halving again keeps the long side at least 960. For
            // 4000x3000: 2000 passes, then 1000 passes, then 500 fails, so the sample size is 4
            // and the decode is about 1000x750. If the bounds are unknown (-1), the sample size
            // stays 1.
            while (maxOf(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= MAX_WIDTH) {
                sampleSize *= 2
            }
            val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
            // A second stream is opened because the bounds pass has already consumed the first.
            applicationContext.contentResolver.openInputStream(uri)?.use { stream ->
                BitmapFactory.decodeStream(stream, null, options)
            }
        } catch (e: FileNotFoundException) {
            null
        }
    }

    private fun getRotationAngle(
        photoUri: Uri
    ): Float {
        return try {
            applicationContext.contentResolver.openInputStream(photoUri)?.use {
                val exifInterface = ExifInterface(it)
                val orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
                // Only the three plain rotations are mapped; mirrored or missing orientations give
                // 0.
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                    else -> 0f
                }
            } ?: 0f
        } catch (e: FileNotFoundException) {
            0F
        }
    }

    private fun rotateBitmap(
        source: Bitmap, angle: Float,
    ): Bitmap {
        val matrix = Matrix().apply {
            postRotate(angle)
        }
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    private fun resizeBitmap(
        image: Bitmap,
    ): Bitmap {
        val originRatio = image.width.toFloat() / image.height

        // For 1200x800 the ratio is 1.5, giving 960x640. For 750x1000 the ratio is 0.75, giving
        // 720x960. Smaller images are scaled up to 960 too.
        val resizeRatio = if (originRatio > 1f) MAX_WIDTH / originRatio else MAX_HEIGHT * originRatio
        val resizeWidth = if (originRatio > 1f) MAX_WIDTH else resizeRatio.toInt()
        val resizeHeight = if (originRatio <= 1f) MAX_HEIGHT else resizeRatio.toInt()

        return Bitmap.createScaledBitmap(image, resizeWidth, resizeHeight, true)
    }

    private suspend fun saveBitmap(
        bitmap: Bitmap,
    ): Uri? = withContext(Dispatchers.IO) {
        val uri = createUri("processed_image") ?: return@withContext null
        try {
            // When openOutputStream returns null, nothing is written, but the URI is still
            // returned.
            applicationContext.contentResolver.openOutputStream(uri).use { stream ->
                if (stream != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                }
            }
            uri
        } catch (e: FileNotFoundException) {
            null
        }
    }
    //endregion

    //region Image Upload
    suspend fun upload(
        original: Uri,
        thumbnail: Uri,
        publicKey: String,
        imageNumber: Int,
    ): ProfileImage? {
        val originalFile = uriToFile(applicationContext, original) ?: return null
        // If copying the thumbnail fails, the original's copy is deleted so no temporary file is
        // left behind.
        val thumbnailFile = uriToFile(applicationContext, thumbnail) ?: run {
            originalFile.delete()
            return null
        }
        // The finally block removes both copies whether the call returns, returns null or throws.
        // An exception from the API still propagates, and a null response returns null before User
        // or the repository is touched.
        val response = try {
            apiService.upload(
                originalFile,
                thumbnailFile,
                publicKey,
                imageNumber,
            )
        } finally {
            originalFile.delete()
            thumbnailFile.delete()
        } ?: return null
        // The registration step is set to 4 only after a non-null upload response.
        User.setInt("regist_step", 4)
        User.save()
        repository.saveProfileImages(response.data.profileImages)
        repository.saveThumbnail(response.data.thumbnail)

        // Returns the entry for the requested slot from the server's list; null if the list has no
        // such imageNumber.
        for (item in response.data.profileImages) {
            if (item.imageNumber == imageNumber) return item
        }
        return null
    }

    private fun uriToFile(
        context: Context,
        uri: Uri
    ): File? =
        try {
            // 一時ファイルパス
            val path = context.cacheDir.toString()
            // A random name keeps the original and thumbnail copies apart, even when both come
            // from the same URI.
            val filename = "upload_${UUID.randomUUID()}.jpg"
            val destination = File("$path/images", filename)

            // ストリームを開く
            context.contentResolver.openInputStream(uri).use { input ->
                // 一時ファイルを開く
                FileOutputStream(destination).use { output ->
                    val buffer = ByteArray(1024)

                    while (true) {
                        // 読み込む
                        val length = input!!.read(buffer)
                        // read returns -1 at end of stream, which stops the copy.
                        if (length <= 0) break

                        // 書き込む
                        output.write(buffer, 0, length)
                    }
                }
            }

            // 一時ファイルのフルパス
            destination
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    //endregion

    //region GetPhotos
    suspend fun getProfileImages(): List<ProfileImage> {
        return repository.getProfileImages()
    }
    //endregion

    //region ChangeThumbnail
    suspend fun changeThumbnail(
        thumbnail: Int,
    ): Int {
        // A null response yields 1 and leaves the stored thumbnail unchanged.
        val response = apiService.changeThumbnail(thumbnail) ?: return 1
        repository.saveThumbnail(response.data.thumbnail)
        return response.data.thumbnail
    }
    //endregion

    //region GetThumbnail
    suspend fun getThumbnail(): Int {
        return repository.getThumbnail()
    }
    //endregion

    //region DeletePhoto
    suspend fun delete(
        imageNumber: Int,
    ) {
        // A null response leaves both the stored images and the thumbnail as they were.
        val response = apiService.delete(imageNumber) ?: return
        repository.saveProfileImages(response.data.profileImages)
        repository.saveThumbnail(response.data.thumbnail)
    }
    //endregion
}
