/*
 * Renders a text button whose click only tells the view model to hide the camera permission
 * request, without launching any permission prompt.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.create

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

private class HideCameraPermissionButton(private val viewModel: CreateManagementShopViewModel): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextButton (onClick = {viewModel.hideRequestCameraPermission()}){}
    }
}
