/*
 * Builds a Compose screen inside a fragment for editing one shop coupon, taking the shop id and
 * coupon id from the fragment arguments. The screen hands these ids to the view model and renders
 * its current coupon through a stateless content composable. It sends field edits and a chosen
 * expiry date back to the view model. A delete item in the activity toolbar opens a confirmation
 * dialog, and confirming it deletes the coupon and pops the parent fragment's back stack. Dialog
 * visibility lives in remembered flags, while the coupon data comes from the view model's uiState
 * and flows.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.edit

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.database.DateData
import jp.co.bravoro.alligatorxx.modules.shops.database.coupon.ShopCoupon
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EditShopCouponFragment : Hilt_EditShopCouponFragment() {

    /**
     * The view is built entirely in Compose rather than inflated from a layout, so the inflater
     * and container play no part in the result.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // The composition is disposed with the view tree's lifecycle rather than the fragment's,
        // so it is torn down when the view is destroyed even if the fragment instance survives.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        // Both ids are mandatory; opening this fragment without an arguments bundle fails
        // immediately instead of showing an empty screen.
        val arguments = arguments?: throw RuntimeException("arguments is null")
        // getInt falls back to -1 when the key is absent, so -1 acts as the "not supplied" marker;
        // a bundle lacking "shop_id" reaches the throw on the next check.
        val shopId = arguments.getInt("shop_id", -1)
        val shopCouponId = arguments.getInt("shop_coupon_id", -1)

        if (shopId == -1) throw RuntimeException("shop_id is no mapping")
        if (shopCouponId == -1) throw RuntimeException("shop_id is no mapping")

        setContent {
            AppTheme {
                EditShopCouponScreen(
                    shopId = shopId,
                    shopCouponId = shopCouponId
                )
            }
        }
    }

    /**
     * Hosts the effects and dialogs; the default viewModel() is scoped to the nearest
     * ViewModelStoreOwner, here this fragment.
     */
    @Composable
    private fun EditShopCouponScreen(
        viewModel: EditShopCouponViewModel = viewModel(),
        shopId: Int,
        shopCouponId: Int,
    ) {
        val context = LocalContext.current

        val snackbarHostState = remember { SnackbarHostState() }

        val uiState = viewModel.uiState

        val keyboardController = LocalSoftwareKeyboardController.current
        // These flags are remembered, not saved, so an open dialog is closed again after a
        // configuration change.
        var shouldShowDeleteConfirm by remember { mutableStateOf(false) }
        var shouldShowDatePicker by remember { mutableStateOf(false) }

        // Keyed on Unit, so this runs once each time the screen enters composition; the coupon
        // manager is built for this shop only.
        LaunchedEffect(Unit) {
            viewModel.setShopCouponManager(ShopCouponManager(shopId))
        }

        LaunchedEffect(Unit) {
            viewModel.setShopCoupon(shopCouponId)
        }

        // collectLatest cancels the previous block when a new value arrives, which dismisses a
        // snackbar still on screen; only true values show the message.
        LaunchedEffect(Unit) {
            launch {
                viewModel.successflg.collectLatest { isSucess ->
                    if (isSucess) {
                        snackbarHostState.showSnackbar(
                            message = context.getString(R.string.edit_shop_coupon_snackbar_message),
                            duration = SnackbarDuration.Short
                        )
                    }
                }
            }
        }

        // Forwards the loading flag to the parent fragment's loading indicator, so this screen
        // must be hosted inside an EditProfileFragment or the cast throws.
        LaunchedEffect(Unit) {
            viewModel.loadingflg.collectLatest {
                if (it) {
                    (requireParentFragment() as EditProfileFragment).startLoading()
                } else {
                    (requireParentFragment() as EditProfileFragment).endLoading()
                }
            }
        }

        // ツールバーの更新対象
        LaunchedEffect(Unit) {
            // Tying the provider to viewLifecycleOwner at RESUMED means the menu is added only
            // while this view is resumed and is removed automatically afterwards.
            requireActivity().findViewById<Toolbar>(R.id.toolbar).addMenuProvider(object : MenuProvider {
                override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
                    inflater.inflate(R.menu.top_app_bar_menu, menu)
                }

                // Only the delete item is consumed; any other id returns false so other menu
                // handlers still get it.
                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    when (menuItem.itemId) {
                        R.id.delete_button -> {
                            // 削除確認ダイアログを表示する
                            shouldShowDeleteConfirm = true
                            return true
                        }
                    }
                    return false
                }
            }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        }

        Scaffold(
            snackbarHost = { SnackbarHost(snackbarHostState) }
        ) { innerPadding ->
            EditShopCouponContent(
                modifier = Modifier.padding(innerPadding),
                coupon = uiState.shopCoupon,
                onNameChange = { viewModel.updateName(it) },
                onTermsOfUseChange = { viewModel.updateTermsOfUse(it) },
                onClickedExpiredDate = {
                    keyboardController?.hide()
                    shouldShowDatePicker = true
                },
            )

            // The effect starts when the flag turns true; the dialog opens on today's date, not on
            // the coupon's current expiry.
            if (shouldShowDatePicker) {
                LaunchedEffect(Unit) {
                    val calendar = Calendar.getInstance()
                    val currentYear = calendar.get(Calendar.YEAR)
                    val currentMonth = calendar.get(Calendar.MONTH)
                    val currentDay = calendar.get(Calendar.DATE)

                    // DatePickerDialog reports zero-based months, hence the +1: picking 1
                    // September gives month 8, which is stored as DateData(year, 9, 1).
                    val datePicker = DatePickerDialog(requireContext(), { _, year, month, dayOfMonth ->
                        viewModel.updateExpiredDate(
                            DateData(year, month + 1, dayOfMonth)
                        )
                    }, currentYear, currentMonth, currentDay)

                    // Resetting the flag on dismiss removes the effect from composition, so the
                    // next tap can launch it again; if the flag stayed true, a second tap would
                    // not reopen the picker.
                    datePicker.setOnDismissListener { shouldShowDatePicker = false }
                    datePicker.show()
                }
            }

            // On confirm, the view model's delete is started, the dialog is closed and the parent
            // fragment's back stack is popped, so the user leaves the edit screen straight away.
            if (shouldShowDeleteConfirm) {
                AlertDialog(
                    onDismissRequest = { shouldShowDeleteConfirm = false },
                    title = { Text(text = "このクーポンを削除しますか？") },
                    modifier = Modifier.padding(24.dp).fillMaxWidth(),
                    confirmButton = {
                        TextButton(
                            onClick = {
                                viewModel.deleteShopCoupon()
                                shouldShowDeleteConfirm = false
                                requireParentFragment().parentFragmentManager.popBackStack()
                            },
                            modifier = Modifier.fillMaxWidth().height(48.dp)
                                .background(MaterialTheme.colorScheme.primary)
                        ) {
                            Text(
                                text = "はい",
                                color = MaterialTheme.colorScheme.onPrimary,
                                style = MaterialTheme.typography.labelLarge
                            )
                        }
                    },
                    dismissButton = {
                        TextButton(
                            onClick = { shouldShowDeleteConfirm = false },
                            modifier = Modifier.padding(16.dp).fillMaxWidth().height(48.dp)
                                .background(MaterialTheme.colorScheme.onPrimary),
                            border = BorderStroke(1.dp, color = MaterialTheme.colorScheme.primary)

                        ) {
                            Text(
                                text = "いいえ",
                                color = MaterialTheme.colorScheme.primary,
                                style = MaterialTheme.typography.labelLarge
                            )
                        }
                    }
                )
            }
        }
    }

    /**
     * Holds no state of its own: it shows whatever coupon it is given and reports edits through
     * the callbacks. A null coupon shows empty fields and zero counters.
     */
    @Composable
    private fun EditShopCouponContent(
        modifier: Modifier = Modifier,
        coupon: ShopCoupon?,
        onNameChange: (String) -> Unit,
        onTermsOfUseChange: (String) -> Unit,
        onClickedExpiredDate: () -> Unit,
    ) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An edit that would exceed the limit is dropped whole rather than truncated. For
            // example, pasting 150 characters into an empty field leaves it empty, and the counter
            // keeps showing 0 / 100.
            val nameMaxLength = 100
            OutlinedTextField(
                value = coupon?.name ?: "",
                onValueChange = { text ->
                    if (text.length > nameMaxLength) return@OutlinedTextField
                    onNameChange(text)
                },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                label = { Text("涓嬩綔") },
                supportingText = { Text("${coupon?.name?.length ?: 0} / $nameMaxLength") },
                maxLines = 1
            )
            // Uses the same reject-whole-edit rule with a 200-character limit; the counter under
            // the field tracks the coupon's current length.
            val termOfUseMaxLength = 200
            OutlinedTextField(
                value = coupon?.termsOfUse ?: "",
                onValueChange = { text ->
                    if (text.length > termOfUseMaxLength) return@OutlinedTextField
                    onTermsOfUseChange(text)
                },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                label = { Text("涓嬩綔") },
                supportingText = { Text("${coupon?.termsOfUse?.length ?: 0} / $termOfUseMaxLength") },
                maxLines = 1
            )

            // The expiry field is read-only, so taps are detected through its interaction source
            // instead of text input.
            val date = coupon?.expiresAt
            // 読み取り専用の欄がタップされたら有効期限の入力を開始する
            val interactionSource = remember { MutableInteractionSource() }
                .also { interactionSource ->
                    LaunchedEffect(interactionSource) {
                        // Only a Release triggers the picker, so each completed tap opens it once;
                        // a press that is cancelled, for example by scrolling, emits Cancel
                        // instead and does nothing.
                        interactionSource.interactions.collect {
                            if (it is PressInteraction.Release) {
                                onClickedExpiredDate()
                            }
                        }
                    }
                }
            // Being read-only and non-focusable keeps the soft keyboard from opening on this
            // field; the date is displayed through DateData.convertString.
            OutlinedTextField(
                value = date?.convertString() ?: "",
                onValueChange = {},
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).focusable(false),
                readOnly = true,
                label = { Text("涓嬩綔 ") },
                maxLines = 1,
                interactionSource = interactionSource
            )
        }
    }

    /**
     * Previews the content with a fixed sample coupon and no-op callbacks; Date(0) just fills the
     * required timestamps.
     */
    @Preview
    @Composable
    fun ContentPreview() {
        AppTheme {
            Surface {
                EditShopCouponContent(
                    coupon = ShopCoupon(
                        id = 1,
                        shopId = 1,
                        name = "涓嬩綔",
                        couponType = "low",
                        couponStatus = "low",
                        issueStatus = "low",
                        expiresAt = DateData(2024, 9, 1),
                        termsOfUse = "涓嬩綔",
                        createUserId = 1,
                        createdAt = Date(0),
                        updateUserId = 1,
                        updatedAt = Date(0),
                    ),
                    onNameChange = {},
                    onTermsOfUseChange = {},
                    onClickedExpiredDate = {},
                )
            }
        }
    }
}
