/*
 * Renders a profile header as one row split into two equal halves. The left half stacks white text
 * lines for the name, country, distance, body data and last access time. The right half layers an
 * emblem over a large level number and an optional tappable percentage. The composable holds no
 * state: every value arrives as a parameter. The same `unit` is passed to both the distance and
 * physical-data rows so they format in one unit system. A preview renders it with fixed sample
 * values, once per attribute from the preview parameter provider.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.profile.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.util.Locale

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.Monster
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Country
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Distance
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Emblem
import jp.co.bravoro.alligatorxx.modules.profile.presentation.LastAccess
import jp.co.bravoro.alligatorxx.modules.profile.presentation.MonsterPreviewParameter
import jp.co.bravoro.alligatorxx.modules.profile.presentation.PhysicalData
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * `number` is used twice, as the emblem's rank and as the displayed level. `onClick` can only fire
 * through the percentage label, so it does nothing when `showPercentage` is false.
 */
@Composable
fun MainProfiles(modifier: Modifier = Modifier,
                 username: String,
                 height: Int,
                 weight: Int,
                 age: Int,
                 country: Country,
                 number: Int,
                 attribute: Monster,
                 percentage: Float,
                 distance: Int,
                 loginAt: DateObject,
                 showPercentage: Boolean,
                 onClick: () -> Unit = {},
                 unit: UnitSystem) {
    Column(modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        Row(modifier = Modifier.wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start) {
            // Both halves take weight 0.5f, so they split the row's width evenly whatever their
            // content; long text wraps inside its half rather than pushing the right side away.
            Column(modifier = Modifier
                .weight(0.5f)
                .wrapContentHeight()
                .padding(horizontal = 16.dp, vertical = 8.dp)) {
                Text(
                    text = username,
                    style = MaterialTheme.typography.bodyMedium.copy(color = Color.White)
                )
                Country(country,
                    style = MaterialTheme.typography.bodyMedium.copy(color = Color.White))
                Distance(meters = distance,
                    unit = unit,
                    style = MaterialTheme.typography.bodyMedium.copy(color = Color.White))
                PhysicalData(height = height,
                    weight = weight,
                    age = age,
                    unit = unit,
                    style = MaterialTheme.typography.bodyMedium.copy(color = Color.White))
                // Unlike the lines above, this starts from the ambient LocalTextStyle rather than
                // bodyMedium, so only the colour is guaranteed to match the other lines.
                LastAccess(time = loginAt.timestamp, style = LocalTextStyle.current.copy(color =  Color.White))
            }
            // Children of this Box are placed by their own align modifiers rather than stacked, so
            // the emblem and the level column share the same area and may overlap vertically.
            Box(modifier = Modifier
                .weight(0.5f)
                .wrapContentHeight()
                .padding(horizontal = 16.dp),
                ) {
                // The 72.dp end padding pulls the emblem left of the right edge, where the level
                // column sits at the bottom-end corner.
                Box(modifier = Modifier
                    .align(Alignment.TopEnd)
                    .wrapContentHeight()
                    .padding(end = 72.dp)) {
                    Emblem(modifier = Modifier.size(128.dp),
                        attribute = attribute,
                        rank = number)
                }
                Column(modifier = Modifier.align(Alignment.BottomEnd),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    // When false, the percentage label is not composed at all, so there is no
                    // click target and the level row moves up to fill its place.
                    if(showPercentage) {
                        Box(modifier = Modifier
                            .align(Alignment.End)
                            .wrapContentSize()
                            .padding(top = 16.dp)
                            .clickable { onClick() }) {
                            // Locale.JAPAN fixes the decimal separator to a dot regardless of
                            // device settings. The doubled percent sign prints a literal "%", so
                            // 33.33f becomes "33.33%".
                            Text(text = String.format(Locale.JAPAN, "%.2f%%", percentage),
                                style = MaterialTheme.typography.labelSmall.copy(color = Color.White))
                        }
                    }
                    Row(verticalAlignment = Alignment.Top) {
                        // alignByBaseline on both texts lines the small "Lv." up with the bottom
                        // of the 72.sp digits rather than their vertical centre.
                        Text(text = "Lv.", modifier = Modifier.alignByBaseline(),
                            style = MaterialTheme.typography.labelMedium.copy(color = Color.White, ))
                        // %02d pads to at least two digits: 7 shows "07", 99 stays "99", and 123
                        // prints all three digits. This uses the device locale, unlike the
                        // percentage above.
                        Text(text = String.format(Locale.getDefault(), "%02d", number), modifier = Modifier
                            .alignByBaseline()
                            .padding(bottom = 16.dp),
                            style = MaterialTheme.typography.bodyMedium.copy(fontSize = 72.sp, color = Color.White, ))
                    }
                }
            }
        }
    }
}
@Composable
@Preview(showBackground = false)
private fun MainProfiles_Preview(@PreviewParameter(MonsterPreviewParameter::class) attribute: Monster) {
    AppTheme {
        Surface(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()) {
            // The semitransparent background only shows behind the card because the white text
            // relies on a dark or tinted backdrop to stay readable.
            MainProfiles(modifier = Modifier
                .background(colorResource(R.color.semitransparent))
                .fillMaxWidth()
                .wrapContentHeight(),
                username = "test",
                height = 170,
                weight = 60,
                age = 20,
                country = Country.JAPAN,
                number = 99,
                attribute = attribute,
                percentage = 33.33f,
                distance = 100,
                loginAt = DateObject(),
                showPercentage = true,
                onClick = {},
                unit = UnitSystem.METRIC)
        }
    }
}
