package jp.co.bravoro.alligatorxx.modules.net

import com.squareup.moshi.JsonDataException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class NetworkModuleMoshiTest {
    private val moshi = NetworkModule().provideMoshi()

    @Test
    fun booleansAcceptTheServersForms() {
        val adapter = moshi.adapter(Boolean::class.java)
        assertEquals(true, adapter.fromJson("1"))
        assertEquals(false, adapter.fromJson("\"FALSE\""))
        assertEquals(true, adapter.fromJson("true"))
        assertThrows(JsonDataException::class.java) { adapter.fromJson("2") }
        assertThrows(JsonDataException::class.java) { adapter.fromJson("\"yes\"") }
        assertThrows(JsonDataException::class.java) { adapter.fromJson("null") }
        val nullable = moshi.adapter(java.lang.Boolean::class.java)
        assertNull(nullable.fromJson("null"))
        assertEquals(false, nullable.fromJson("0"))
    }
}
