package jp.co.bravoro.alligatorxx.modules.shop_management

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.initMapsCameraUpdates
import jp.co.bravoro.alligatorxx.modules.main.MainActivity
import jp.co.bravoro.alligatorxx.modules.setting.keyboardClosed
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodes
import jp.co.bravoro.alligatorxx.serverCall
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitUntil
import org.json.JSONObject

/** The stub account that logs in (taro@example.com, stubs/stubserver/accounts.json): its auth key. */
internal const val TARO_AUTH_KEY = "a1f3c9e27b5d4e08"

/** Taro's shop in the stub's data (stubs/stubserver/shopmanagement.json). */
internal const val TARO_SHOP = "Taro's Ramen Stand"

/**
 * Logs in and opens the user's own shops as a user does: the shops tab (its warning agreed to), then its create
 * button (ShopsScreen's onCreateClick), which leads to the management list.
 */
internal fun openManagementShops(): MainActivity = enterContents().apply {
    node("お店").click()
    waitUntil { getString(R.string.agree_and_watch) in shownTexts() }
    node(getString(R.string.agree_and_watch)).click()
    waitForText(getString(R.string.shop_create_new))
    node(getString(R.string.shop_create_new)).click()
    waitForText(getString(R.string.shop_management_text))
}

/**
 * Opens the setting screen of the listed shop [name] (tapping its card) and waits for its loaded name. The screen is
 * told that the keyboard is closed (it hides its save button under a keyboard).
 */
internal fun MainActivity.openShopSetting(name: String) {
    initMapsCameraUpdates()
    waitForText(name)
    node(name).click()
    waitForText(getString(R.string.shop_setting_name_label))
    keyboardClosed()
    waitUntil { nameField().config.getOrNull(SemanticsProperties.EditableText)?.text == name }
}

/** The setting screen's shop name field. */
internal fun MainActivity.nameField(): SemanticsNode = node(getString(R.string.shop_setting_name_label))

/**
 * The setting screen's save button: its floating button at the bottom end, the lowest of the screen's buttons that
 * show an icon only (neither text nor a description: the top bar's back and delete buttons, the map's button) and are
 * shown whole (the form may show the map's button cut at the screen's foot, below the floating button).
 */
internal fun MainActivity.saveButton(): SemanticsNode = nodes()
    .filter { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() }
    .filter { it.config.getOrNull(SemanticsProperties.ContentDescription).isNullOrEmpty() }
    .filter { it.boundsInRoot.height >= it.size.height - 1 }
    .maxBy { it.boundsInRoot.bottom }

/** The user's shops as the stub server holds them (shops/management/get), by name. */
internal fun serverShops(): Map<String, JSONObject> = serverCall("shops/management/get", "auth_key=$TARO_AUTH_KEY")
    .getJSONArray("data").let { shops -> (0 until shops.length()).map { shops.getJSONObject(it) } }
    .associateBy { it.getString("name") }

/** Taro's shop's id in the stub's data. */
internal const val TARO_SHOP_ID = 101

/** Opens the coupons of the user's shop (its card's coupons button) from the management list, up to their list. */
internal fun MainActivity.openShopCoupons() {
    waitForText(TARO_SHOP)
    node(getString(R.string.profile_item_coupons)).click()
    waitForText(getString(R.string.management_shop_coupons_action_create_shop_coupon))
}

/** The coupons of the user's shop as the stub server holds them (shops/coupons/get), by name. */
internal fun serverCoupons(): Map<String, JSONObject> =
    serverCall("shops/coupons/get", "auth_key=$TARO_AUTH_KEY&shop_id=$TARO_SHOP_ID")
        .getJSONArray("shop_coupons").let { coupons -> (0 until coupons.length()).map { coupons.getJSONObject(it) } }
        .associateBy { it.getString("name") }
