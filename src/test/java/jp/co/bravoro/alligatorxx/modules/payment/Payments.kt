package jp.co.bravoro.alligatorxx.modules.payment

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import jp.co.bravoro.alligatorxx.PlayBilling
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.modules.main.MainActivity
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodes
import jp.co.bravoro.alligatorxx.openDrawerItem
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import org.json.JSONObject

// The steps that the payment screen's tests share: opening the screen from the drawer, a tab of it, and buying a
// product of the catalog (stubs/stubserver/payments.json) that the test host's Play billing (PlayBilling.kt) sells.

/** The catalog's products of one tab ("premium", "shadow", "popular", "breeding"). */
internal fun products(tab: String): List<JSONObject> = PlayBilling.catalog().filter { it.getString("tab") == tab }

internal fun product(id: String): JSONObject = PlayBilling.catalog().first { it.getString("product_id") == id }

/** Opens the payment screen from the drawer and waits for its premium tab's products. */
internal fun MainActivity.openPayment() {
    openDrawerItem(R.string.title_payment)
    products("premium").forEach { waitForText(it.getString("title"), ::waitFramesUntil) }
}

/** Shows the payment screen's tab of [label] and waits for its products. */
internal fun MainActivity.openTab(label: Int, tab: String) {
    node(getString(label)).click()
    products(tab).forEach { waitForText(it.getString("title"), ::waitFramesUntil) }
}

/** Selects the product [id] on the shown tab and presses the tab's buy button, labelled [buy]. */
internal fun MainActivity.buy(id: String, buy: String) {
    node(product(id).getString("title")).click()
    node(buy).click()
}

/** The last Compose node (merged) that shows [text]: in the window on top, e.g. a dialog's button. */
internal fun MainActivity.lastNode(text: String): SemanticsNode =
    nodes().last { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
