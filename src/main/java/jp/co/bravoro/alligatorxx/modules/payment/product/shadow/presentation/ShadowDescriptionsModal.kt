/*
 * Shows a bottom sheet of explanatory text. ShadowDescriptionsModal wraps
 * ShadowDescriptionsContent in a ModalBottomSheet and passes dismissal back through the caller's
 * callback. The content is a scrollable column with a title followed by eight body strings from
 * resources. It is kept apart from the sheet so it can also render on its own, as the preview
 * does.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.shadow.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * A swipe-down or scrim tap calls dismiss, but the sheet stays on screen until the caller stops
 * composing this function.
 */
@Composable
fun ShadowDescriptionsModal(
    dismiss: () -> Unit
) {
    // The remembered state keeps the sheet's position across recompositions; with default
    // arguments a partially expanded position is allowed.
    val modalSheetState = rememberModalBottomSheetState()

    ModalBottomSheet(
        onDismissRequest = { dismiss() },
        sheetState = modalSheetState
    ) {
        ShadowDescriptionsContent()
    }
}

@Composable
internal fun ShadowDescriptionsContent() {
    // Padding comes after verticalScroll, so the 16dp inset sits inside the scrolled content and
    // scrolls with it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .wrapContentHeight()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the title uses titleLarge; the paragraphs use the default text style, and spacedBy
        // puts 16dp between every pair of items.
        Text(
            text = stringResource(R.string.what_is_shadow),
            style = MaterialTheme.typography.titleLarge
        )
        Text(
            text = stringResource(R.string.shadow_description_1),
        )
        Text(
            text = stringResource(R.string.shadow_description_2),
        )
        Text(
            text = stringResource(R.string.shadow_description_3),
        )
        Text(
            text = stringResource(R.string.shadow_description_4),
        )
        Text(
            text = stringResource(R.string.shadow_description_5),
        )
        Text(
            text = stringResource(R.string.shadow_description_6),
        )
        Text(
            text = stringResource(R.string.shadow_description_7),
        )
        Text(
            text = stringResource(R.string.shadow_description_8),
        )
    }
}

/**
 * AppTheme supplies the MaterialTheme typography that the title style reads.
 */
@Preview
@Composable
private fun ShadowDescriptionContent_Preview() {
    AppTheme {
        ShadowDescriptionsContent()
    }
}
