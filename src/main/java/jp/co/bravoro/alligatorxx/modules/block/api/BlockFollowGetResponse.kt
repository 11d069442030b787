/*
 * Moshi model of the block/follow reply, converted into Block objects. toEntity maps each Data
 * entry, builds its Block.Data and converts its profile images. Each entry's public key is passed
 * down so that every image is tagged with its owner.
 */
package jp.co.bravoro.alligatorxx.modules.block.api

import com.squareup.moshi.Json

import jp.co.bravoro.alligatorxx.modules.block.data.Block
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

data class BlockFollowGetResponse(
    val result: Int,
    val data: List<Data>
) {
    fun toEntity(): List<Block> = data.map { it.toEntity() }

    /**
     * The JSON field name is read into username. Thumbnail is an Int, copied unchanged.
     */
    data class Data(

        @Json(name = "public_key")
        val publicKey: String,

        @Json(name = "name")
        val username: String,

        val thumbnail: Int,

        @Json(name = "profile_images")
        val profileImages: List<ProfileImage>

    ) {

        fun toEntity(): Block {
            // The id is always 0 here because the reply has no id field to copy.
            val data = Block.Data(
                id = 0,
                publicKey = publicKey,
                name = username,
                thumbnail = thumbnail
            )
            // Images carry no key in the JSON, so the parent's publicKey links them to this block.
            val profileImages = profileImages.map { it.toEntity(publicKey) }
            return Block(data, profileImages)
        }

        data class ProfileImage(

            @Json(name = "image_number")
            val imageNumber: Int,

            @Json(name = "mask")
            val isMask: Boolean,

            @Json(name = "file_name")
            val fileName: String,

            @Json(name = "updated_at")
            val updatedAt: DateObject
        ) {

            /**
             * Copies every field one-to-one, including the DateObject, and adds the owner's key.
             */
            fun toEntity(publicKey: String): Block.ProfileImage =
                Block.ProfileImage(
                    publicKey = publicKey,
                    imageNumber = imageNumber,
                    isMask = isMask,
                    fileName = fileName,
                    updatedAt = updatedAt
                )

        }

    }
}
