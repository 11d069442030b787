package jp.co.bravoro.alligatorxx.modules.howling.howling.presentation

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.helper.ProfileHelper
import jp.co.bravoro.alligatorxx.modules.howling.howling.data.Howling

// Draws one howling entry: name, message bubble (masked when sensitive and not the
// viewer's own), profile line, distance and remaining time.
@Composable
private fun Howling(
    modifier: Modifier,
    state: HowlingUiState,
    howling: Howling,
    allowSensitive: (Howling) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // The 0.62 alpha matches the profile and distance lines, keeping the metadata dimmer than
        // the message.
        Text(
            text = howling.data.name,
            modifier = Modifier.align(Alignment.Start),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.62f),
        )
        // Only the top-start corner is square (0dp, the other three 16dp), so the bubble points up
        // toward the name above it.
        Row(
            modifier = Modifier
                .background(
                    MaterialTheme.colorScheme.surfaceContainerHigh,
                    RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 16.dp,
                        bottomEnd = 16.dp,
                        bottomStart = 16.dp
                    )
                )
                .padding(8.dp)
                .align(Alignment.Start),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        )
        {
            Image(
                painter = painterResource(howling.data.howlingType.icon),
                contentDescription = "Howling icon",
                modifier = Modifier
                    .padding(end = 4.dp)
                    .size(24.dp),
            )
            // Own entries are never masked. Others show the mask only while isDisplayable() is
            // false. The button passes the howling to allowSensitive and does not unmask it here,
            // so the caller must update whatever isDisplayable() reads.
            if (state.publicKey != howling.data.publicKey && !howling.isDisplayable()) {
                Card(
                    elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                ) {
                    Column(
                        modifier = Modifier.padding(8.dp),
                        verticalArrangement = Arrangement.Top
                    ) {
                        Text(text = stringResource(R.string.howling_sensitive_mask_message))
                        TextButton(
                            onClick = { allowSensitive(howling) },
                            modifier = Modifier.align(Alignment.End)
                        ) {
                            Text(text = stringResource(R.string.howling_sensitive_mask_see_button))
                        }
                    }
                }
            } else {
                // An empty message falls back to the howling type's label, dimmed to 0.5 alpha so
                // it reads as a placeholder, not as text the sender wrote.
                if (howling.data.howlingMessage.isEmpty()) {
                    Text(
                        text = stringResource(howling.data.howlingType.label),
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    )
                } else {
                    Text(text = howling.data.howlingMessage)
                }
            }
        }
        // Read once here and reused by every ProfileHelper call in the profile line and the
        // distance row.
        val context: Context = LocalContext.current
        // Height and weight follow the viewer's unit system from state, not the sender's. Age is
        // passed unformatted into the string resource.
        Text(
            text = stringResource(
                R.string.profile_native_text,
                ProfileHelper.getHeightString(
                    context,
                    howling.data.height,
                    state.unitSystem.value
                ),
                ProfileHelper.getWeightString(
                    context,
                    howling.data.weight,
                    state.unitSystem.value
                ),
                howling.data.age
            ),
            modifier = Modifier.align(Alignment.Start),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.62f),
        )
        Row(
            modifier = Modifier.align(Alignment.Start),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text =
                    ProfileHelper.getDistanceString(
                        context,
                        howling.data.distance,
                        state.unitSystem.value
                    ),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.62f)
            )
            Text(
                text =
                    ProfileHelper.getRemainingDateString(context, howling.data.iconStartDate),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.62f)
            )
        }
    }
}
