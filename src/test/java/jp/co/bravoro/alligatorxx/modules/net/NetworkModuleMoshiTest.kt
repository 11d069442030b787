/*
 * Builds the Moshi that NetworkModule provides and checks two things. The first is how leniently
 * its Boolean adapters read the server's value forms. The second is that an InitialPopular parsed
 * from a full server payload survives a Java serialization round trip.
 */
package jp.co.bravoro.alligatorxx.modules.net

import com.squareup.moshi.JsonDataException
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import jp.co.bravoro.alligatorxx.modules.auth.api.InitialPopular
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class NetworkModuleMoshiTest {
    private val moshi = NetworkModule().provideMoshi()

    @Test
    fun booleansAcceptTheServersForms() {
        // The primitive adapter: 1, a case-insensitive "FALSE" string and true are accepted, while
        // 2, "yes" and null all throw JsonDataException.
        val adapter = moshi.adapter(Boolean::class.java)
        assertEquals(true, adapter.fromJson("1"))
        assertEquals(false, adapter.fromJson("\"FALSE\""))
        assertEquals(true, adapter.fromJson("true"))
        assertThrows(JsonDataException::class.java) { adapter.fromJson("2") }
        assertThrows(JsonDataException::class.java) { adapter.fromJson("\"yes\"") }
        assertThrows(JsonDataException::class.java) { adapter.fromJson("null") }
        // Using the boxed class selects the nullable adapter, which maps null to null and still
        // reads 0 as false.
        val nullable = moshi.adapter(java.lang.Boolean::class.java)
        assertNull(nullable.fromJson("null"))
        assertEquals(false, nullable.fromJson("0"))
    }

    @Test
    fun initialPopularSurvivesJavaSerialization() {
        val popular = moshi.adapter(InitialPopular::class.java).fromJson("""{"public_key": "k", "name": "Hanako",
            "profile_image": 1, "thumbnail": 1, "profile_images": [{"image_number": 1, "file_name": "a.jpg", "mask": 0,
            "updated_at": 0}], "country": 1, "age": 20, "weight": 50, "height": 160, "login_date": 0, "login_at":
            {"date": "2026-01-01 00:00:00.000000", "timezone_type": 3, "timezone": "UTC"}, "is_favorite_follower": 0,
            "is_breeding_follower": 0, "icon_type": 0, "howling_type": 0, "count": 0, "date": 0, "level_order": 1}""")
        // writeObject needs every object reached from popular, such as its profile images and
        // login_at date, to be Serializable.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(popular) } }
        // The round-tripped copy is compared with InitialPopular's equals, field values included.
        assertEquals(popular, ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).readObject())
    }
}
