package jp.co.bravoro.alligatorxx.modules.shops.management.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The list's only item while it holds no shop: it fills the list, so the empty list can still be pulled to refresh
 * (the no-contents message itself is ManagementShopsScreenBody's).
 */
@Composable
internal fun LazyItemScope.EmptyList() {
    Spacer(modifier = Modifier.fillParentMaxSize())
}
