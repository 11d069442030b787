// The stand-in server's calls that take an image or a place: a talk's image and location messages (image/send,
// message/send/location: message.api.MessageImageSendResponse, MessageLocationSendResponse), the user's profile image
// (image/upload: profile_image.api.ImageUploadResponse) and album image (album/images/upload:
// album.image.api.AlbumImageUploadResponse). A sent image is kept under a file name of image.json's numbering, with
// the width and height of the JPEG that the app sent; a talk's image or location message joins the talk's messages
// (talk.json's, TalkCalls.kt), a profile image the account's profile_images (accounts.json's), an album image the
// user's album_images (drawer.json's, DrawerCalls.kt). The shops map's search (shops/map/search:
// shop_map.api.MappedShopsSearchResponse) gives the shops tab's shops (jobsshop.json) within the asked region.
package stubserver

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.WeakHashMap
import javax.imageio.ImageIO
import jp.co.bravoro.alligatorxx.net.Result
import org.json.JSONArray
import org.json.JSONObject

/** The calls answered here. */
internal val IMAGE_CALLS = setOf("image/send", "message/send/location", "image/upload", "album/images/upload", "shops/map/search")

/** image.json, beside the accounts file: the numbering of the image files that the server keeps. */
val IMAGE_FILE = File(ApiStubServer.ACCOUNTS_FILE.parentFile, "image.json")

private val imageData = WeakHashMap<ApiStubServer, JSONObject>()

private val ApiStubServer.images: JSONObject
    get() = synchronized(imageData) { imageData.getOrPut(this) { JSONObject(IMAGE_FILE.readText()) } }

internal fun ApiStubServer.imageAnswer(path: String, form: Map<String, String>): JSONObject? {
    val user = user(form) ?: return result(Result.UNAUTHORIZED_ACCESS)
    val me = user.getString("public_key")
    return when (path) {
        // An image message: the "image" part's JPEG, kept as the talk's next message.
        "image/send" -> account(form["public_key"].orEmpty())?.let { other ->
            val width = form["image.width"]?.toInt() ?: return@let result(Result.FAILURE)
            sendToTalk(me, other.getString("public_key")) {
                it.put("image", fileName("send")).put("width", width).put("height", form["image.height"]!!.toInt()).put("mask", false)
            }
        } ?: result(Result.NOT_FOUND_USER_DATA)
        "message/send/location" -> account(form["public_key"].orEmpty())?.let { other ->
            val latitude = form["latitude"]?.toDoubleOrNull() ?: return@let result(Result.FAILURE)
            val longitude = form["longitude"]?.toDoubleOrNull() ?: return@let result(Result.FAILURE)
            sendToTalk(me, other.getString("public_key")) { it.put("latitude", latitude).put("longitude", longitude) }
        } ?: result(Result.NOT_FOUND_USER_DATA)
        // A profile image: the "original" part (and its thumbnail) in the slot image_number, which it takes over.
        "image/upload" -> {
            val number = form["image_number"]?.toIntOrNull() ?: return result(Result.FAILURE)
            if (form["original.width"] == null) return result(Result.FAILURE)
            val images = user.getJSONArray("profile_images")
            (images.length() - 1 downTo 0).filter { images.getJSONObject(it).getInt("image_number") == number }.forEach { images.remove(it) }
            images.put(JSONObject().put("image_number", number).put("file_name", fileName("profile")).put("mask", false)
                .put("updated_at", System.currentTimeMillis() / 1000))
            success(JSONObject().put("profile_images", images).put("thumbnail", user.getInt("thumbnail")))
        }
        // An album image: the "image" part in the slot image_number, which it takes over.
        "album/images/upload" -> {
            val number = form["image_number"]?.toIntOrNull() ?: return result(Result.FAILURE)
            if (form["image.width"] == null) return result(Result.FAILURE)
            val name = fileName("album")
            val album = synchronized(drawer) { drawer.getJSONArray("album_images") }
            val image = JSONObject().put("public_key", me).put("image_number", number).put("file_name", name)
                .put("mask_file_name", name.replace(".jpg", "_mask.jpg")).put("updated_at", System.currentTimeMillis() / 1000)
            synchronized(drawer) {
                (album.length() - 1 downTo 0).filter { album.getJSONObject(it).let { a -> a.getString("public_key") == me && a.getInt("image_number") == number } }
                    .forEach { album.remove(it) }
                album.put(image)
            }
            success(JSONObject(image, arrayOf("image_number", "file_name", "mask_file_name")).put("updated_at", image.getLong("updated_at") * 1000))
        }
        // The shops of the asked categories (and with a coupon, if asked) within the map's visible region.
        "shops/map/search" -> {
            val north = form["northeast_lat"]!!.toDouble()
            val east = form["northeast_lng"]!!.toDouble()
            val south = form["southwest_lat"]!!.toDouble()
            val west = form["southwest_lng"]!!.toDouble()
            val shops = jobsshopAnswer("shops/latest/get", form - "offset" - "limit")!!.getJSONArray("data")
            success(JSONArray((0 until shops.length()).map { shops.getJSONObject(it) }
                .filter { it.getDouble("latitude") in south..north && it.getDouble("longitude") in west..east }))
        }
        else -> null
    }
}

/** The name that the next kept image of [kind] gets (image.json's next number). */
private fun ApiStubServer.fileName(kind: String) = synchronized(images) {
    val number = images.getInt("next_image_number")
    images.put("next_image_number", number + 1)
    "${kind}_$number.jpg"
}

/** Adds a message from [me] to [other], which [fill] gives its image or place, to the talk; answers it as the app reads it. */
private fun ApiStubServer.sendToTalk(me: String, other: String, fill: (JSONObject) -> Unit): JSONObject {
    val data = talkData()
    return synchronized(data) {
        val messages = data.getJSONArray("messages")
        val id = ((0 until messages.length()).maxOfOrNull { messages.getJSONObject(it).getLong("id") } ?: 0) + 1
        val sent = JSONObject().put("id", id).put("from", me).put("to", other).put("date", now()).also(fill)
        messages.put(sent)
        // message/get gives the talk's messages in this shape; the one just sent is its newest
        val answer = talkAnswer("message/get", mapOf("auth_key" to authKeyOf(me)!!, "public_key" to other, "start" to "0", "limit" to "1"))!!
        result(Result.SUCCESS).put("message", answer.getJSONArray("data").getJSONObject(0))
    }
}

private fun ApiStubServer.authKeyOf(publicKey: String) = accounts.map { it.getJSONObject("data") }
    .find { it.getString("public_key") == publicKey }?.getString("auth_key")

private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.000000", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

/**
 * The width and height of each image file part of a multipart body ("<part>.width", "<part>.height"), read from its
 * bytes (the form's fields give a file part's file name only).
 */
internal fun imageSizes(body: ByteArray): Map<String, String> {
    val text = String(body, Charsets.ISO_8859_1)
    if (!text.startsWith("--")) return emptyMap()
    val boundary = text.substringBefore("\r\n")
    return text.split(boundary).filter { "filename=\"" in it.substringBefore("\r\n\r\n") }.flatMap { part ->
        val name = Regex("name=\"([^\"]*)\"").find(part.substringBefore("\r\n\r\n"))!!.groupValues[1]
        val bytes = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        ImageIO.read(bytes.inputStream())?.let { listOf("$name.width" to "${it.width}", "$name.height" to "${it.height}") }.orEmpty()
    }.toMap()
}
