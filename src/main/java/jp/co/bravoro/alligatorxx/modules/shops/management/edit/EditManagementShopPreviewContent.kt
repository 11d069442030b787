/*
 * Composes the fragment's edit screen with fixed sample inputs for a preview: the given shop, a
 * description limit of 3, an empty error list and an empty lambda for every callback, so no tap or
 * edit in the preview changes any state.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit

import androidx.compose.runtime.Composable
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData

internal class EditManagementShopPreviewContent(
    private val fragment: EditManagementShopFragment,
    private val shopData: ShopData
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        fragment.EditManagementShopContent(
            descriptionMaxLength = 3,
            shopData = shopData,
            errorMessageIds = emptyList(),
            onNameChanged = {},
            onDescriptionChanged = {},
            onSetThumbnail = {},
            onBack = {},
            onSet24hSchedule = {},
            onResetSchedule = {},
            onSetSelectedAccountIconIndex = {},
            onSave = {},
            onLocationPermissionGranted = {},
        )
    }

}
