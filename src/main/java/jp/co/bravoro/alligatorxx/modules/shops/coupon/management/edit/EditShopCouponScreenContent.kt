/*
 * Lays out the coupon edit screen inside the scaffold padding. It shows the editable coupon form,
 * an expiry section that fades in and out with state.isUpdatable, and two overlays: a date-time
 * picker and a delete confirmation dialog. Both overlays are driven by MutableState flags passed
 * in by the caller. This class sets those flags to open or close the overlays. Field edits, number
 * edits and the chosen expiry go to the view model through its callbacks.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.edit

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

import jp.co.bravoro.alligatorxx.modules.DateTimePicker

class EditShopCouponScreenContent(
    private val state: EditShopCouponUiState,
    private val fragment: EditShopCouponFragment,
    private val model: EditShopCouponViewModel,
    private val showDateTimePicker: MutableState<Boolean>,
    private val controller: SoftwareKeyboardController?,
    private val showDeleteConfirm: MutableState<Boolean>,
    private val shopId: Int,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                fragment.EditShopCouponContent(
                    coupon = state.draftCoupon,
                    onChange = model::onChange,
                    onNumberChange = model::onNumberChange,
                    onClickExpiresAt = { showDateTimePicker.value = true }
                )

                // Shown only while the state is updatable. The section receives the keyboard
                // controller, which may be null, and there is no bottom padding.
                AnimatedVisibility(
                    visible = state.isUpdatable,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 0.dp),
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    couponExpiryContent(state, controller , model)
                }
            }
            // Stays composed only while the flag is true. Both dismissing and selecting set the
            // flag back to false, which removes the picker.
            if (showDateTimePicker.value) {
                val now = Instant.now()
                // Start from the coupon's current expiry, or from now if it has none
                val initialMillis = state.draftCoupon.expiresAt?.getEpochMilli("yyyy-MM-dd HH:mm:ss.S")
                    ?: now.toEpochMilli()

                // The chosen millis are formatted in UTC with the same pattern used to parse the
                // initial value. For example, 0 becomes "1970-01-01 00:00:00.0" and 1500 becomes
                // "1970-01-01 00:00:01.5". The single S keeps only tenths of a second.
                DateTimePicker(
                    initialDateTime = initialMillis,
                    onDismiss = { showDateTimePicker.value = false },
                    onDateTimeSelected = { dateTimeMillis ->
                        showDateTimePicker.value = false
                        model.setExpiresDate(
                            Instant.ofEpochMilli(dateTimeMillis).atZone(ZoneId.of("UTC"))
                                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.S"))
                        )
                    }
                )
            }

            // Dismissing the dialog clears the flag. The confirm button content receives the view
            // model, shopId, the current state and the flag itself.
            if (showDeleteConfirm.value) {
                AlertDialog(
                    onDismissRequest = { showDeleteConfirm.value = false },
                    confirmButton = {deleteConfirmContent(model, shopId, state , showDeleteConfirm)},
                    dismissButton = {deleteDismissContent(showDeleteConfirm)},
                    text = { deleteConfirmText() }
                )
            }
        }
    }

}
