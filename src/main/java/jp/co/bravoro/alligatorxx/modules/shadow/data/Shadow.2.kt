package jp.co.bravoro.alligatorxx.modules.shadow.data

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.shadow.data.Shadow
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Card for one shadow entry. Every callback receives this row's shadow, so a list caller can tell
 * which entry was tapped without tracking an index.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Shadow(
    modifier: Modifier = Modifier,
    state: ShadowSettingUiState,
    shadow: Shadow,
    onSelectMoveLocationClick: (Shadow) -> Unit,
    onDateClick: (Shadow) -> Unit,
    onGetShadowClick: (Shadow) -> Unit
) {
    Card(
        modifier = modifier.fillMaxWidth().padding(8.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the text column all the width left after the two trailing buttons
            // take their natural size.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = shadow.id.toString(),
                    style = MaterialTheme.typography.bodyLarge
                )
                Spacer(modifier = Modifier.height(4.dp))

                Button(
                    onClick = { onDateClick(shadow) },
                ) {
                    // The arguments fill the format string in the order month, day, hour, minute.
                    // The placeholders in at_date_objects_format must expect the same order and
                    // count.
                    Text(
                        style = MaterialTheme.typography.labelMedium,
                        color = MaterialTheme.colorScheme.onPrimary,
                        text = stringResource(R.string.at_date_objects_format).format(
                            shadow.startAt.date.month,
                            shadow.startAt.date.day,
                            shadow.startAt.time.hour,
                            shadow.startAt.time.minute
                        )
                    )
                }

                Spacer(modifier = Modifier.height(4.dp))
                // Shows the raw distanceM number with no unit or formatting.
                Text(
                    text = shadow.distanceM.toString(),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface
                )
            }
            Button(onClick = { onSelectMoveLocationClick(shadow) }) {
                Text(stringResource(R.string.select_move_location))
            }
            Button(onClick = { onGetShadowClick(shadow) }) {
                Text(stringResource(R.string.get_shadow))
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Preview(showBackground = true, widthDp = 400, heightDp = 200)
@Composable
fun ShadowPreview() {
    AppTheme {
        Surface {
            // In this package, Shadow names both this function and the data class. The calls with
            // userId, lat, lng, distanceM and startAt resolve to the class constructor, because
            // this composable has no such parameters.
            Shadow(
                modifier = Modifier.padding(16.dp),
                state = ShadowSettingUiState(
                    shadows = listOf(
                        Shadow(
                            userId = 1,
                            lat = 35.681234,
                            lng = 139.767123,
                            distanceM = 1000,
                            startAt = DateObject.from(System.currentTimeMillis())
                        )
                    )
                ),
                shadow = Shadow(
                    userId = 1,
                    lat = 35.681234,
                    lng = 139.767123,
                    distanceM = 1000,
                    startAt =  DateObject.from(System.currentTimeMillis())
                ),
                onSelectMoveLocationClick = {},
                onDateClick = {},
                onGetShadowClick = {}
            )
        }
    }
}
