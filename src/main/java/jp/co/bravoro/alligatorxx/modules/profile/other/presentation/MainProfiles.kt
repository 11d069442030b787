/*
 * Draws a profile header card. A white text column on the left shows name, country, distance, body
 * data and last access. It is layered over a right-hand area that holds a rank emblem, an optional
 * tappable percentage and a large level number. The composable keeps no state: every value comes
 * from the caller, and taps on the percentage are passed out through onClick. The preview renders
 * it inside the app theme once for each Monster that MonsterPreviewParameter supplies.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation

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
import androidx.compose.ui.zIndex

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
 * The value in number is used twice, as the emblem's rank and as the "Lv." figure, so both always
 * show the same value. The unit value is handed to Distance and PhysicalData so that both display
 * in the same measurement system.
 */
@Composable
fun MainProfiles(
    modifier: Modifier = Modifier,
    username: String, height: Int, weight: Int, age: Int,
    country: Country, number: Int, attribute: Monster, percent: Float, distance: Int, loginAt: DateObject,
    isOwn: Boolean, onClick: () -> Unit = {},
    unit: UnitSystem
) {
    // The outer Box stacks its two children. The text column is pinned to TopStart and the
    // right-hand area to CenterEnd. Because the column has zIndex(1f), it is drawn above the
    // right-hand area wherever a long name or line runs into it.
    Box(
        modifier = modifier.wrapContentHeight()
    ) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .align(Alignment.TopStart)
                .zIndex(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = username,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = Color.White
                )
            )
            Country(
                country = country,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = Color.White
                ),
            )
            // The distance is passed as meters, and Distance receives the unit to choose how it is
            // shown.
            Distance(
                meters = distance,
                unit = unit,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = Color.White
                ),
            )
            PhysicalData(
                height = height, weight = weight, age = age,
                unit = unit,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = Color.White
                ),
            )
            // This style starts from LocalTextStyle.current rather than bodyMedium like its
            // siblings, so only the color is forced and the size follows the surrounding text
            // style.
            LastAccess(
                time = loginAt.timestamp,
                style = LocalTextStyle.current.copy(
                    color = Color.White
                ),
            )
        }
        // This inner Box stacks the emblem and the level column inside one 16dp-padded area. The
        // emblem is placed at TopEnd and the level column at BottomEnd.
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .padding(horizontal = 16.dp)
                .align(Alignment.CenterEnd)
        ) {
            // The 72dp end padding pushes the emblem left of the right edge, so the level column
            // at BottomEnd does not sit fully under it.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .wrapContentHeight()
                    .padding(end = 72.dp)
            ) {
                Emblem(
                    modifier = Modifier.size(128.dp),
                    attribute = attribute,
                    rank = number,
                )
            }
            Column(
                modifier = Modifier.align(Alignment.BottomEnd),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The percentage and its click target exist only when isOwn is true. For other
                // profiles nothing here is clickable and onClick is never called.
                if (isOwn) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.End)
                            .wrapContentSize()
                            .padding(top = 16.dp)
                            .clickable { onClick() },
                    ) {
                        // Locale.JAPAN keeps the decimal separator a period whatever the device
                        // locale is. For example, 33.33f becomes "33.33%", and the doubled %%
                        // prints one literal percent sign.
                        Text(
                            text = String.format(Locale.JAPAN, "%.2f%%", percent),
                            style = MaterialTheme.typography.labelSmall.copy(
                                color = Color.White
                            )
                        )
                    }
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Both texts in this Row use alignByBaseline, so the small "Lv." sits on the
                    // same baseline as the 72sp number rather than at the top of the row.
                    Text(
                        text = "Lv.",
                        modifier = Modifier.alignByBaseline(),
                        style = MaterialTheme.typography.labelMedium.copy(
                            color = Color.White,
                        )
                    )
                    // The %02d pattern pads to at least two digits: 5 gives "05", 99 gives "99"
                    // and 123 gives "123". Because it uses the default locale, the digits
                    // themselves follow the device's locale.
                    Text(
                        text = String.format(Locale.getDefault(), "%02d", number),
                        modifier = Modifier
                            .alignByBaseline()
                            .padding(bottom = 16.dp),
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = Color.White,
                            fontSize = 72.sp,
                        )
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun MainProfiles_Preview(
    @PreviewParameter(MonsterPreviewParameter::class) attribute: Monster
) {
    AppTheme {
        Surface(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()) {
            // The sample values use METRIC and isOwn = true, so the preview includes the
            // percentage row. The value 33.33f renders as "33.33%".
            MainProfiles(
                modifier = Modifier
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
                percent = 33.33f,
                distance = 100,
                loginAt = DateObject(),
                isOwn = true,
                onClick = {},
                unit = UnitSystem.METRIC
            )
        }
    }
}
