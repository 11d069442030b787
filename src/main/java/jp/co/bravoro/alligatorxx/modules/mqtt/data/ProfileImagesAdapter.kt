/*
 * Parses a profile-image list that arrives encoded as a JSON string rather than as an array.
 */
package jp.co.bravoro.alligatorxx.modules.mqtt.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import jp.co.bravoro.alligatorxx.modules.BooleanAdapter
import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage

class ProfileImagesAdapter {
    @FromJson
    fun fromJson(profileImagesJson: String): List<ProfileImage>?{
        // A fresh Moshi with BooleanAdapter and reflection-based Kotlin support is built on every
        // call, and the result is null when the string holds JSON null.
        return Moshi.Builder()
            .add(BooleanAdapter())
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter<List<ProfileImage>>(Types.newParameterizedType(List::class.java,ProfileImage::class.java))
            .fromJson(profileImagesJson)
    }
}
