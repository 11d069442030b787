/*
 * Lays out one centred row: a 48dp emblem, an 8dp gap, then the text label.
 */
package jp.co.bravoro.alligatorxx.modules.profile.presentation

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.modules.profile.data.Monster

/**
 * The attribute monster's emblem for its level, with the monster's name and the level beside it.
 */
@Composable
fun Attribute(attribute: Monster, level: Int) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Emblem receives the monster as attribute and the level as rank.
        Emblem(modifier = Modifier.size(48.dp), attribute = attribute, rank = level)
        Spacer(Modifier.width(8.dp))
        // The localized name and the level are joined into one string, so level 3 shows the name
        // followed by " Lv.3".
        Text(text = "${stringResource(attribute.stringId)} Lv.$level")
    }
}
