/*
 * Keeps the profile image list and the thumbnail number in the User store, doing each read and
 * write on the IO dispatcher. The list is stored as one JSON array under profile_images, and the
 * thumbnail as an integer under profile_image.
 */
package jp.co.bravoro.alligatorxx.modules.profile_image.data

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ProfileImageRepository @Inject constructor(){
    suspend fun saveProfileImages(profileImages: List<ProfileImage>) {
        withContext(Dispatchers.IO) {
            val array = JSONArray()
            profileImages.forEach { image ->
                val jsonObject = JSONObject().apply {
                    put("file_name", image.fileName)
                    // The flag is stored as 1 or 0, and getProfileImages reads only 1 as true.
                    put("mask", if (image.isMask) 1 else 0)
                    put("updated_at", image.updatedAt)
                    put("image_number", image.imageNumber)
                }
                array.put(jsonObject)
            }
            User.setArray("profile_images", array)
            // The save call follows the array write so that the new array is included.
            User.save()
        }
    }

    suspend fun getProfileImages(): List<ProfileImage> = withContext(Dispatchers.IO) {
        val profileImages = mutableListOf<ProfileImage>()
        // A missing key yields an empty array, so the loop runs zero times and an empty list comes
        // back.
        val array = User.getArray("profile_images", JSONArray())
        try {
            for (i in 0 until array.length()) {
                val jsonObject = array.getJSONObject(i)
                val fileName = jsonObject.getString("file_name")
                val isMask = jsonObject.getInt("mask") == 1
                val updatedAt = jsonObject.getLong("updated_at")
                val imageNumber = jsonObject.getInt("image_number")
                profileImages.add(ProfileImage(imageNumber, fileName,isMask, updatedAt))
            }
        } catch (_: JSONException) {
            // A single malformed entry discards the whole list, including entries already parsed.
            return@withContext emptyList()
        }
        return@withContext profileImages
    }

    suspend fun saveThumbnail(thumbnail: Int) {
        withContext(Dispatchers.IO){
            User.setInt("profile_image", thumbnail)
            User.save()
        }
    }

    suspend fun getThumbnail():Int{
        return withContext(Dispatchers.IO){
            // Returns 1 when no thumbnail has been saved.
            User.getInt("profile_image",1)
        }
    }

}
