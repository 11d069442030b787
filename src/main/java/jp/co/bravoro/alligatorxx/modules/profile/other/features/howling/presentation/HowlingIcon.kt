/*
 * Draws the icon resource held by a howling type as an image, with a fixed content description and
 * a modifier from the caller.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.presentation

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

@Composable
fun HowlingIcon(modifier: Modifier = Modifier, howlingType: HowlingType) {
    Image(
        painter = painterResource(id = howlingType.icon),
        contentDescription = "howling icon",
        modifier = modifier
    )
}
