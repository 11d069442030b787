/*
 * Draws a profile header in white text as a row split into two equal halves. The left half stacks
 * the name, country, physical data and last access time. The right half layers an emblem, pinned
 * to the top end, under a bottom-end column holding an optional tappable percentage and a large
 * level number. All values come in as parameters and the composable keeps no state of its own. The
 * preview renders it inside AppTheme once for each Monster value supplied by
 * MonsterPreviewParameter.
 */
package jp.co.bravoro.alligatorxx.modules.profile.home.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Emblem
import jp.co.bravoro.alligatorxx.modules.profile.presentation.LastAccess
import jp.co.bravoro.alligatorxx.modules.profile.presentation.MonsterPreviewParameter
import jp.co.bravoro.alligatorxx.modules.profile.presentation.PhysicalData
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * level feeds both the emblem's rank and the big level number. height, weight and age go unchanged
 * to PhysicalData together with unit, which decides how they are shown. onClick can only fire
 * through the percent label, so it does nothing when showPercent is false.
 */
@Composable
fun MainProfiles(
    modifier: Modifier = Modifier,
    username: String,
    height: Int,
    weight: Int,
    age: Int,
    country: Country,
    level: Int,
    attribute: Monster,
    percent: Float,
    loginAt: DateObject,
    showPercent: Boolean,
    onClick: () -> Unit = {},
    unit: UnitSystem
) {
    Column(
        modifier = modifier,
    ) {
        // Both children take weight 0.5, so they split the row's width evenly whatever the
        // content.
        Row(
            modifier = Modifier
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .weight(.5f)
                    .wrapContentHeight()
                    .padding(
                        horizontal = 16.dp,
                        vertical = 8.dp
                    )
            ) {
                Text(
                    text = username,
                    style = MaterialTheme.typography.bodyMedium.copy(color = Color.White)
                )
                Country(
                    country = country,
                    style = MaterialTheme.typography.bodyMedium.copy(color = Color.White)
                )
                PhysicalData(
                    height = height,
                    weight = weight,
                    age = age,
                    unit = unit,
                    style = MaterialTheme.typography.bodyMedium.copy(color = Color.White)
                )
                // Only the timestamp of loginAt is passed on. The style starts from the ambient
                // LocalTextStyle rather than bodyMedium, so its size follows whatever text style
                // surrounds this composable.
                LastAccess(
                    time = loginAt.timestamp,
                    style = LocalTextStyle.current.copy(color = Color.White)
                )
            }
            Box(
                modifier = Modifier
                    .weight(.5f)
                    .wrapContentHeight()
                    .padding(
                        horizontal = 16.dp
                    )
            ) {
                // The 72dp end padding pushes the fixed 128dp emblem left of the half's right
                // edge, leaving room for the level digits beside it.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .wrapContentHeight()
                        .padding(
                            end = 72.dp
                        )
                ) {
                    Emblem(
                        modifier = Modifier
                            .size(128.dp),
                        attribute = attribute,
                        rank = level
                    )
                }
                // This column sits in the same Box as the emblem and is declared after it, so if
                // they overlap, the percent and level draw on top of the emblem.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                ) {
                    // When false, the label is not composed at all, so nothing here responds to
                    // taps.
                    if(showPercent) {
                        // clickable comes after padding, so the 16dp top padding lies outside the
                        // tappable area.
                        Box(
                            modifier = Modifier
                                .align(Alignment.End)
                                .wrapContentSize()
                                .padding(top = 16.dp)
                                .clickable { onClick() }
                        ) {
                            // The Japanese locale pins the decimal point to '.', so 33.33f always
                            // shows as "33.33%". The doubled percent sign prints a literal '%'.
                            Text(
                                text = String.format(Locale.JAPAN,"%.2f%%", percent),
                                style = MaterialTheme.typography.labelSmall.copy(color = Color.White)
                            )
                        }
                    }
                    // Both texts align by baseline, so the small "Lv." sits on the same baseline
                    // as the 72sp number.
                    Row{
                        Text(
                            text = "Lv.",
                            modifier = Modifier
                                .alignByBaseline(),
                            style = MaterialTheme.typography.labelMedium.copy(color = Color.White)
                        )
                        // "%02d" left-pads to two digits, so 5 becomes "05", 99 stays "99" and 100
                        // prints as "100". Unlike the percent, this uses the device locale.
                        Text(
                            text = String.format(Locale.getDefault(),"%02d", level),
                            modifier = Modifier
                                .alignByBaseline()
                                .padding(bottom = 16.dp),
                            style = MaterialTheme.typography.bodyMedium.copy(color = Color.White,
                                fontSize = 72.sp
                            ),
                        )
                    }
                }
            }
        }
    }
}

/**
 * The provider feeds each Monster it supplies into attribute, giving one preview per emblem
 * attribute.
 */
@Preview
@Composable
private fun MainProfiles_Preview(
    @PreviewParameter(provider = MonsterPreviewParameter::class) attribute: Monster
) {
    AppTheme {
        Surface(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()) {
            // The sample data is fixed, with level 99 to show the widest two-digit level and
            // showPercent true so the tappable label appears. DateObject() is built with its
            // default arguments.
            MainProfiles(
                modifier = Modifier
                    .background(colorResource(id = R.color.semitransparent))
                    .fillMaxWidth()
                    .wrapContentHeight(),
                username = "test",
                height = 170,
                weight = 60,
                age = 20,
                country = Country.JAPAN,
                level = 99,
                attribute = attribute,
                percent = 33.33f,
                loginAt = DateObject(),
                onClick = {},
                unit = UnitSystem.METRIC,
                showPercent = true
            )
        }
    }
}
