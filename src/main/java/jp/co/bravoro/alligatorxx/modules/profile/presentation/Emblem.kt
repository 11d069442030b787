/*
 * Draws a monster's emblem as a decorative image (no content description), picking one of three
 * drawables by rank.
 */
package jp.co.bravoro.alligatorxx.modules.profile.presentation

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import jp.co.bravoro.alligatorxx.modules.profile.data.Monster

@Composable
fun Emblem(modifier: Modifier = Modifier, attribute: Monster, rank: Int) {
    // Rank 30 or more gives gold, 20 to 29 silver, anything lower (including zero or negative)
    // bronze; for example, rank 25 picks silverId.
    Image(painterResource(when {
        rank >= 30 -> attribute.goldId
        rank >= 20 -> attribute.silverId
        else -> attribute.bronzeId
    }), null, modifier)
}
