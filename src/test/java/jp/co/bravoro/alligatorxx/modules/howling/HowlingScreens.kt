package jp.co.bravoro.alligatorxx.modules.howling

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.modules.main.MainActivity
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import org.json.JSONArray
import stubserver.ApiStubServer

/** Opens the locations tab's howling page (its tab) from the contents screen; its list stands masked at first. */
internal fun MainActivity.openHowlingPage() {
    node(getString(R.string.howling)).click()
    waitForText(getString(R.string.howling_list_sensitive_mask_show))
}

/** Accepts the howling list's sensitive-content mask, as a user does: its button, then the confirmation. */
internal fun MainActivity.showHowlingList() {
    node(getString(R.string.howling_list_sensitive_mask_show)).click()
    waitForText("表示")
    node("表示").click()
    waitFramesUntil { getString(R.string.howling_list_sensitive_mask_show) !in shownTexts() }
}

/** The auth key that the stub server's account [mail] (accounts.json) logs in with, for a call made as that account. */
internal fun authKey(mail: String): String = JSONArray(ApiStubServer.ACCOUNTS_FILE.readText()).let { accounts ->
    (0 until accounts.length()).map { accounts.getJSONObject(it) }.first { it.getString("mail") == mail }
        .getJSONObject("data").getString("auth_key")
}
