/*
 * Wraps each ManagementShopApi call so callers receive the parsed body or null instead of a
 * Response. Every method calls its endpoint and returns body() on a successful status. It returns
 * null on a non-success status or an ApiException. Other exceptions propagate, except in
 * uploadShopImage, which also turns IOException into null. save and uploadShopImage first convert
 * Kotlin values, files and content uris into multipart parts, using getFileMediaType to label
 * files by extension. uploadShopImage creates its own temporary file and deletes it on every exit.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.api

import android.net.Uri
import android.webkit.MimeTypeMap
import jp.co.bravoro.alligatorxx.App
import jp.co.bravoro.alligatorxx.modules.net.ApiException
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.category.ManagementShopCategoriesFetchResponse
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.social_media.ManagementShopSocialMediaAccountRequest
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop as ManagementShopEntity
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.social_media.ManagementShopSocialMediaAccount
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.IOException
import javax.inject.Inject

class ManagementShopApiService @Inject constructor(
    private val api: ManagementShopApi
) {
    suspend fun loadConfig(): ManagementShopLoadConfigResponse? {
        return try {
            val response = api.loadConfig()
            if (response.isSuccessful) {
                // body() can itself be null even when the status is successful, so null does not
                // always mean the request failed.
                response.body()
            } else {
                null
            }
        } catch (e: ApiException) {
            null
        }
    }

    suspend fun fetchCategories(): ManagementShopCategoriesFetchResponse? {
        return try {
            val response = api.fetchCategories()
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (e: ApiException) {
            null
        }
    }

    suspend fun get(): ManagementShopsGetResponse? {
        return try {
            val response = api.get()
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (e: ApiException) {
            null
        }
    }

    suspend fun renewal(shopId: Int): ManagementShopRenewalResponse? {
        return try {
            val response = api.renewal(shopId)
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (e: ApiException) {
            null
        }
    }


    suspend fun find(shopId: Int): ManagementShopFindResponse? {
        return try {
            val response = api.find(shopId)
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (e: ApiException) {
            null
        }
    }

    /**
     * Returns Unit? only so that null can mark a failed status or an ApiException.
     */
    suspend fun delete(shopId: Int): Unit? {
        return try {
            val response = api.delete(shopId)
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (e: ApiException) {
            null
        }
    }


    /**
     * Converts each argument to a multipart part. A null id omits shop_id. thumbnail, latitude,
     * longitude and every id are sent as their toString text; for example, latitude 35.6895
     * becomes the text part "35.6895".
     */
    suspend fun save(
        id: Int?,
        name: String,
        description: String,
        address: String,
        url: String,
        other: String,
        promotion: String,
        latitude: Double,
        longitude: Double,
        shopCategoryIds: List<Int>,
        thumbnail: Int,
        removeImageIds: List<Int>,
        socialMediaAccounts: List<ManagementShopSocialMediaAccount>,
        addImageFiles: List<File>,
    ): ManagementShopSaveResponse? {
        return try {
            // All social media accounts go out as one JSON array string in a single
            // "social_media_accounts" part. An empty list encodes as "[]", so the part is always
            // present.
            val str = Json.encodeToString(
                ListSerializer(ManagementShopSocialMediaAccountRequest.serializer()),
                socialMediaAccounts.map { it.toRequest() })
            // Each file becomes an "add_images[]" part with the file's own name as filename. A
            // null media type from getFileMediaType sends that part without a Content-Type.
            val addImages = addImageFiles.map { file ->
                MultipartBody.Part.createFormData(
                    "add_images[]",
                    file.name,
                    file.asRequestBody(getFileMediaType(file))
                )
            }
            val response = api.save(
                id?.toString()?.toRequestBody("text/plain".toMediaTypeOrNull()),
                name.toRequestBody(),
                shopCategoryIds.map {
                    // One "shop_category_id[]" part per id, so the ids [3, 7] become two parts,
                    // "3" and "7".
                    it.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                },
                description.toRequestBody("text/plain".toMediaTypeOrNull()),
                address.toRequestBody("text/plain".toMediaTypeOrNull()),
                url.toRequestBody("text/plain".toMediaTypeOrNull()),
                other.toRequestBody("text/plain".toMediaTypeOrNull()),
                promotion.toRequestBody("text/plain".toMediaTypeOrNull()),
                latitude.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
                longitude.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
                thumbnail.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
                removeImageIds.map {
                    // One "remove_images[]" part is built per id, in the same way as the
                    // categories; an empty list adds no parts.
                    it.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                },
                str.toRequestBody("text/plain".toMediaTypeOrNull()),
                addImages
            )
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (e: ApiException) {
            null
        }
    }

    suspend fun getDraft(): ManagementShopDraftGetResponse? {
        return try {
            val response = api.getDraft()
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (e: ApiException) {
            null
        }
    }

    /**
     * The shop id and fields come from shop.data, and the category ids come from each entry of
     * shop.categories.
     */
    suspend fun update(shop: ManagementShopEntity): ManagementShopUpdateResponse? {
        return try {
            val response = api.update(
                shop.data.id,
                shop.data.name,
                shop.categories.map { it.data.id },
                shop.data.description,
                shop.data.address,
                shop.data.url,
                shop.data.other,
                shop.data.promotion,
                shop.data.latitude,
                shop.data.longitude
            )
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (e: ApiException) {
            null
        }
    }

    /**
     * The image is copied from the uri into a temporary file and sent under the form field
     * "image"; a uri that cannot be read gives null before any request is made.
     */
    suspend fun uploadShopImage(shopId: Int, uri: Uri): ManagementShopImageUploadResponse? {
        // Declared outside the try so the finally block can delete the file even when a later step
        // throws or returns early.
        var tempFile: File? = null
        return try {
            // A null suffix makes the temporary name end in ".tmp". The media type is therefore
            // worked out from that extension, not from the uri.
            val file = File.createTempFile("temp_file", null).also { tempFile = it }
            // use closes both streams after the copy. A null stream from the content resolver
            // returns null before any request is sent, and the finally block still runs.
            App.getInstance().contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            } ?: return null
            // shop_id goes as a plain form-data part, and the image is sent under the fixed
            // filename "image".
            val response = api.uploadShopImage(
                MultipartBody.Part.createFormData("shop_id", shopId.toString()),
                MultipartBody.Part.createFormData("image", "image", file.asRequestBody(getFileMediaType(file)))
            )
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (e: IOException) {
            null
        } catch (e: ApiException) {
            null
        } finally {
            // Runs on every path, including the early return, so no temporary file is left behind.
            tempFile?.delete()
        }
    }

    suspend fun selectThumbnail(shopId: Int, shopImageId: Int): ManagementShopThumbnailSelectResponse? {
        return try {
            val response = api.selectThumbnail(shopId, shopImageId)
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (e: ApiException) {
            null
        }
    }

    suspend fun deleteShopImage(shopId: Int, shopImageId: Int): ManagementShopImageDeleteResponse? {
        return try {
            val response = api.deleteShopImage(shopId, shopImageId)
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (e: ApiException) {
            null
        }
    }

    /**
     * Maps the path's extension to a MIME type through Android's MimeTypeMap. For example,
     * "photo.jpg" gives "jpg" and then "image/jpeg". An extension with no known type returns null.
     */
    private fun getFileMediaType(file: File): MediaType? {
        val extension = MimeTypeMap.getFileExtensionFromUrl(file.path)
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)?.let {
            return it.toMediaTypeOrNull()
        }
        return null
    }
}
