/*
 * Formats height, weight and age into one localized line through string resources, converting to
 * feet, inches and pounds when the unit system is not metric. The result is cached by remember and
 * rebuilt only when one of the four keys changes.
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
import kotlin.math.floor

@Composable
fun PhysicalData(
    modifier: Modifier = Modifier,
    height: Int,
    weight: Int,
    age: Int,
    unit: UnitSystem,
    style: TextStyle = LocalTextStyle.current,
) {
    val context = LocalContext.current
    val text =
        remember(height, weight, age, unit) {
            val heightText =
                if (unit == UnitSystem.METRIC) {
                    context.getString(R.string.unit_cm).format(height)
                } else {
                    // cmをフィートとインチに換算
                    val foot = floor(height / 30.48).toInt()
                    val inch = (height - foot * 30.48) / 2.54
                    context.getString(R.string.unit_ft).format(foot, inch)
                }
            val weightText =
                if (unit == UnitSystem.METRIC) {
                    context.getString(R.string.unit_kg).format(weight)
                } else {
                    // For example, 70 becomes about 154.32 pounds before formatting.
                    context.getString(R.string.unit_lb).format(weight * 2.20462262)
                }
            context.getString(R.string.profile_native_text, heightText, weightText, age)
        }
    Text(
        text = text,
        modifier = modifier,
        style = style,
    )
}
