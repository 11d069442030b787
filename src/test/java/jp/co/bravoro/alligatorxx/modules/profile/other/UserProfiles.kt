package jp.co.bravoro.alligatorxx.modules.profile.other

import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.modules.main.MainActivity
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodes
import jp.co.bravoro.alligatorxx.serverCall
import jp.co.bravoro.alligatorxx.showNearList
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import org.json.JSONArray
import stubserver.ApiStubServer

// The steps that the profile's tests share: a user opens another account's profile from the locations tab's near
// list, and confirms the dialog that an action asks with.

/** The stub server's accounts (accounts.json): 0 is Taro, 1 is Hanako. */
private val accounts = JSONArray(ApiStubServer.ACCOUNTS_FILE.readText())

/** The form field that makes a server call the [account]'s. */
internal fun authKey(account: Int) = "auth_key=" + accounts.getJSONObject(account).getJSONObject("data").getString("auth_key")

internal fun publicKey(account: Int): String = accounts.getJSONObject(account).getJSONObject("data").getString("public_key")

/** The public keys on the [account]'s list that the drawer's page [path] shows (e.g. favorite/follow). */
internal fun listed(path: String, account: Int): List<String> = serverCall(path, authKey(account) + "&start=0&limit=20")
    .getJSONArray("data").let { list -> (0 until list.length()).map { list.getJSONObject(it).getString("public_key") } }

/**
 * Logs in as Taro and opens Hanako's profile from the near list, where she is 8.3 km from the asked point (the app's
 * default position); waits until the profile shows her name and its action buttons.
 */
internal fun taroOpensHanako() = openProfile("taro@example.com", "wolf-pack-2026", "8.3km", "Hanako")

/** Logs in as Hanako and opens Taro's profile from the near list (21.8 km from the asked point). */
internal fun hanakoOpensTaro() = openProfile("hanako@example.com", "river-otter-2026", "21.8km", "Taro")

private fun openProfile(mail: String, password: String, distance: String, name: String): MainActivity =
    enterContents(mail, password).apply {
        showNearList()
        waitForText(distance)
        node(distance).click()
        // The list row shows the name at once; the height line comes with the profile's own answer (other/get).
        waitFramesUntil { "Like" in shownTexts() && name in shownTexts() && shownTexts().any { "cm / " in it } }
    }

/** Waits for a dialog and clicks the confirm button of the one on top (an AlertDialog puts it after its dismiss button). */
internal fun MainActivity.confirmDialog() {
    waitFramesUntil { WindowManagerGlobal.getInstance().windowViews.any { it !== window.decorView && it.isAttachedToWindow } }
    nodes().last { SemanticsActions.OnClick in it.config }.click()
}
