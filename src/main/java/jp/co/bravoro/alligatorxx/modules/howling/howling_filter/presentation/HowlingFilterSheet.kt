package jp.co.bravoro.alligatorxx.modules.howling.howling_filter.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

/**
 * Bottom sheet for choosing the howling type the lists are filtered by; dismissing it leaves the
 * filter as it is.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HowlingFilterSheet(
    onDismiss: () -> Unit,
    onSelect: (HowlingType) -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        HowlingFilterSheetContent(onSelect)
    }
}

/**
 * The clear cell (HowlingType.NONE) first, then one cell per howling type in display order.
 */
@Composable
fun HowlingFilterSheetContent(onSelect: (HowlingType) -> Unit) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier.padding(8.dp),
    ) {
        item {
            with(HowlingFilterSheetItem(onSelect)) { invoke() }
        }
        items(HowlingType.getSortedHowlingTypes()) { howlingType ->
            Column(
                modifier = Modifier
                    .aspectRatio(1f)
                    .clickable { onSelect(howlingType) },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(howlingType.icon),
                    contentDescription = null,
                    modifier = Modifier.weight(1f),
                )
                Text(text = stringResource(howlingType.label))
            }
        }
    }
}

/**
 * Opens the filter sheet; shown only while visible is true.
 */
@Composable
fun HowlingFilterSheetFloatingActionButton(
    isHowlingMaskVisible: Boolean,
    onClick: () -> Unit,
) {
    // Its callers hand in the sensitive-content mask\'s state: the button shows once the list does.
    if (!isHowlingMaskVisible) {
        FloatingActionButton(
            onClick = onClick,
            content = ComposableSingletonsHowlingFilterSheetKt.lambda_1,
        )
    }
}
