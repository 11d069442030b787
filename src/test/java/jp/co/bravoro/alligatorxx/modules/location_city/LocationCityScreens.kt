package jp.co.bravoro.alligatorxx.modules.location_city

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.modules.main.MainActivity
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodes
import jp.co.bravoro.alligatorxx.waitForText

/** The first node that shows [text] and takes a click (a button, where a card's title shows the same text). */
internal fun MainActivity.button(text: String) = nodes().first {
    text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } && it.config.contains(SemanticsActions.OnClick)
}

/**
 * From the contents screen: the locations tab's location setting page, its area button (the city screen), then the
 * areas [path] down to a city, whose spot set opens.
 */
internal fun MainActivity.openSpotSet(vararg path: String) {
    node(getString(R.string.title_location_setting)).click()
    waitForText(getString(R.string.description_setting_location_not_move))
    button(getString(R.string.location_area_view)).click()
    path.forEach { area ->
        waitForText(area)
        node(area).click()
    }
    waitForText("Spot")
}
