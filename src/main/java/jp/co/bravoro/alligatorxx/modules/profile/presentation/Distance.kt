/*
 * Formats a distance given in meters as text in the chosen unit system and shows it with the given
 * style and modifier.
 */
package jp.co.bravoro.alligatorxx.modules.profile.presentation

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

@Composable
fun Distance(
    modifier: Modifier = Modifier,
    meters: Int,
    unit: UnitSystem,
    style: TextStyle = LocalTextStyle.current
) {
    val context = LocalContext.current
    // The text is rebuilt only when meters or unit change. Any unit other than METRIC takes the
    // miles branch, so 1609 meters gives about 0.9998.
    val text = remember (meters, unit) {
        if (unit == UnitSystem.METRIC) {
            // Distances under 1000 stay whole meters. From 1000 on, the value becomes kilometers
            // as a Double, so 1500 gives 1.5 for the unit_km format.
            if (meters < 1000) {
                context.getString(R.string.unit_m).format(meters.toLong())
            } else {
                context.getString(R.string.unit_km).format(meters / 1000.0)
            }
        }
        else {
            // meters per international mile
            context.getString(R.string.unit_mi).format(meters / 1609.344)
        }
    }
    Text(
        text = text,
        modifier = modifier,
        style = style
    )
}
