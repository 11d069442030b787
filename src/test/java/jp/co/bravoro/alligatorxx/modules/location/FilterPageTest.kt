package jp.co.bravoro.alligatorxx.modules.location

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.modules.main.MainActivity
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodes
import jp.co.bravoro.alligatorxx.serverCall
import jp.co.bravoro.alligatorxx.waitUntil
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.ApiStubServer

/**
 * The locations tab's filter page, reached by its tab from the contents screen: the account's filter as the server
 * keeps it (off), and saved on the server when its switch is turned on, the filter's other parts left as they were.
 */
@RunWith(RobolectricTestRunner::class)
class FilterPageTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun turningTheFilterOnSavesItOnTheServer() {
        val activity = enterContents()
        activity.node(activity.getString(R.string.filter)).click()
        waitUntil { activity.switches().isNotEmpty() }
        assertEquals(ToggleableState.Off, activity.switches().first().config[SemanticsProperties.ToggleableState])
        activity.switches().first().click()
        val account = "auth_key=" + JSONArray(ApiStubServer.ACCOUNTS_FILE.readText()).getJSONObject(0).getJSONObject("data").getString("auth_key")
        waitUntil { serverCall("filters/get", account).getJSONObject("data").getInt("is_enabled") == 1 }
        assertEquals(0, serverCall("filters/get", account).getJSONObject("data").getInt("is_enabled_age"))
    }

    /** The switches that the activity shows, in their order. */
    private fun MainActivity.switches() = nodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
}
