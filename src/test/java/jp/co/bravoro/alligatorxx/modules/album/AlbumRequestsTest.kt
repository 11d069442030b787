package jp.co.bravoro.alligatorxx.modules.album

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.openDrawerItem
import jp.co.bravoro.alligatorxx.serverCall
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitUntil
import org.json.JSONArray
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.ApiStubServer

/**
 * The album screen's follower requests: another account's request to see the user's album shows as pending with a
 * permit button; permitting it shares the album and rejecting it then refuses it, each kept by the server.
 * (One app session: the app keeps state between tests of one JVM, so its cases run in turn in one test.)
 */
@RunWith(RobolectricTestRunner::class)
class AlbumRequestsTest {
    @get:Rule
    val server = StubServerRule()

    private val accounts = JSONArray(ApiStubServer.ACCOUNTS_FILE.readText())

    private fun authKey(account: Int) = "auth_key=" + accounts.getJSONObject(account).getJSONObject("data").getString("auth_key")

    /** The state that the server keeps for Hanako's request to see the user's (Taro's) album. */
    private fun hanakosRequest() = serverCall("album/users/followers", authKey(0)).getJSONArray("data").getJSONObject(0).getString("state")

    @Test
    fun aRequestToSeeTheAlbumIsPermittedThenRejected() {
        // Hanako asks to see Taro's album, as her app does.
        serverCall("album/users/request", authKey(1) + "&public_key=p7k2m9x4")
        val activity = enterContents()
        activity.openDrawerItem(R.string.home_videos_setting_label)
        activity.waitForText(activity.getString(R.string.album_follower_tab))
        activity.node(activity.getString(R.string.album_follower_tab)).click()

        activity.waitForText(activity.getString(R.string.album_follower_status_pending_requests))
        activity.node(activity.getString(R.string.album_follower_permit)).click()
        waitUntil { hanakosRequest() == "ok" }
        activity.waitForText(activity.getString(R.string.album_follower_status_shared))

        activity.node(activity.getString(R.string.album_follower_reject)).click()
        waitUntil { hanakosRequest() == "ng" }
        activity.waitForText(activity.getString(R.string.album_request_denied))
    }
}
