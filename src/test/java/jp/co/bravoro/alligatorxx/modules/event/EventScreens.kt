package jp.co.bravoro.alligatorxx.modules.event

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.modules.howling.authKey
import jp.co.bravoro.alligatorxx.modules.main.MainActivity
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodes
import jp.co.bravoro.alligatorxx.serverCall
import jp.co.bravoro.alligatorxx.showNearList
import jp.co.bravoro.alligatorxx.typeText
import jp.co.bravoro.alligatorxx.waitForText

/** The banner text of the stub server's event (events.json: its login message). */
internal const val EVENT_BANNER = "A night walk for the pack along the Yokohama harbour"

/** Its login page's title, and the passcode that enters it. */
internal const val EVENT_TITLE = "Full Moon Pack Night"
internal const val EVENT_PASSCODE = "harbour-moon"

/** Opens the event of the near list's banner (the locations tab's first page) from the contents screen. */
internal fun MainActivity.openEventBanner() {
    showNearList()
    waitForText(EVENT_BANNER)
    node(EVENT_BANNER).click()
}

/** The first text field that the activity shows. */
internal fun MainActivity.textField(): SemanticsNode = nodes().first { it.config.getOrNull(SemanticsProperties.EditableText) != null }

/** On the event's login page: types [passcode] and logs in. */
internal fun MainActivity.logInToEvent(passcode: String) {
    waitForText(EVENT_TITLE)
    textField().typeText(passcode)
    node(getString(R.string.login)).click()
}

/** From the contents screen: the event's banner, its login with the passcode, and its participants' page. */
internal fun MainActivity.enterEvent() {
    openEventBanner()
    logInToEvent(EVENT_PASSCODE)
    waitForText(getString(R.string.event_location))
}

/** On the event's page: its appeal lists (the bottom bar's appeal item). */
internal fun MainActivity.openEventAppeals() {
    node(getString(R.string.event_appeal_list)).click()
}

/** An appeal in the event from the account of [mail] to the participant [publicKey], as that account's app sends it. */
internal fun sendEventAppeal(mail: String, publicKey: String) {
    serverCall("event/selecttype", "auth_key=${authKey(mail)}&event_id=1&public_key=$publicKey")
}
