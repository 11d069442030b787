/*
 * Parses a settings response with the same Gson that CallModule provides. It checks that numeric
 * flags map to a boolean and to an IncomingPermission value.
 */
package jp.co.bravoro.alligatorxx.modules.call

import com.google.gson.Gson
import jp.co.bravoro.alligatorxx.modules.call.api.response.settings.SettingsResponse
import jp.co.bravoro.alligatorxx.modules.common.dagger.call.CallModule
import org.junit.Assert.assertEquals
import org.junit.Test

class CallApiServiceTest {
    /** The Gson the call API's Retrofit parses with (CallModule.provideGson is package-private). */
    private val gson = CallModule::class.java.getDeclaredMethod("provideGson")
        .apply { isAccessible = true }.invoke(CallModule()) as Gson

    @Test
    fun settingsResponseReadsItsData() {
        val response = gson.fromJson("""{"result": 1, "data": {"incoming": 1, "incoming_permission": 0}}""", SettingsResponse::class.java)
        // An incoming of 1 reads as true.
        assertEquals(true, response.data.incoming)
        // An incoming_permission of 0 reads as DENY, the value OutgoingCallRefusedTest sends for a
        // refusal.
        assertEquals(IncomingPermission.DENY, response.data.incomingPermission)
    }
}
