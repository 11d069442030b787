/*
 * Hosts a Compose form for creating or editing one shop coupon, driven by a
 * CreateShopCouponViewModel. onCreateView reads the required shop id from the fragment arguments
 * and hands it to CreateShopCouponScreen. The screen passes the id to the view model, turns its
 * message stream into snackbars, navigates up after a successful save, and adds a toolbar delete
 * item. The view model's uiState.coupon is the shared state: field edits go through the view
 * model's setters, and the new values come back through uiState to the stateless
 * CreateShopCouponContent. The date picker and delete confirmation are shown by local flags in the
 * screen.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.shops.database.coupon.ShopCoupon
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import java.sql.Timestamp
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

@AndroidEntryPoint
class CreateShopCouponFragment : Hilt_CreateShopCouponFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {

        // Declared without a value and assigned once in the else branch; both other branches
        // throw, so the compiler accepts it as definitely assigned before setContent captures it.
        val shopId: Int

        with(requireContext()) {
            val view = ComposeView(this)
            // Ties disposal of the composition to the fragment's view lifecycle, so it is disposed
            // when the view is destroyed rather than when it detaches from the window.
            view.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            val arguments = this@CreateShopCouponFragment.arguments
            if (arguments == null) {
                throw RuntimeException("arguments is null")
            } else {
                // A missing key yields the default -1, which throws below; a stored id of -1 is
                // rejected the same way.
                val nullableShopId = arguments.getInt("shop_id", -1)
                if (nullableShopId == -1) {
                    throw RuntimeException("shop_id is no mapping")
                } else {
                    shopId = nullableShopId
                }
            }

            view.setContent {
                AppTheme {
                    CreateShopCouponScreen(shopId = shopId)
                }
            }

            // Returns from onCreateView itself, from inside the with block.
            return view
        }
    }

    /**
     * The view model parameter has a default, so callers pass shopId by name.
     */
    @Composable
    private fun CreateShopCouponScreen(
        createShopCouponViewModel: CreateShopCouponViewModel = viewModel(),
        shopId: Int
    ) {
        val context = LocalContext.current
        val snackbarHostState = remember { SnackbarHostState() }
        val uiState = createShopCouponViewModel.uiState
        val softKeyboardController = LocalSoftwareKeyboardController.current
        // These use remember, not rememberSaveable, so both dialogs close again if the activity is
        // recreated.
        var isDeleteDialogVisible by remember { mutableStateOf(false) }
        var isDatePickerVisible by remember { mutableStateOf(false) }

        // Keyed on Unit, each of these effects starts once when the screen enters composition and
        // is not restarted by recomposition.
        LaunchedEffect(Unit) {
            createShopCouponViewModel.setShopId(shopId)
        }

        LaunchedEffect(Unit) {
            // Each message is a string resource id resolved through the context. showSnackbar
            // suspends until the snackbar is dismissed, so queued messages appear one at a time,
            // in order.
            createShopCouponViewModel.displayMessage.collect { message ->
                snackbarHostState.showSnackbar(
                    message = context.getString(message)
                )
            }
        }

        LaunchedEffect(Unit) {
            // The emitted value is ignored; every emission leaves the screen.
            createShopCouponViewModel.successfulSavedCoupon.collect {
                findNavController().navigateUp()
            }
        }

        LaunchedEffect(Unit) {
            // Fails with an exception if the activity has no toolbar with this id. With
            // viewLifecycleOwner and RESUMED, the menu is shown only while the view is resumed and
            // is removed when the view is destroyed.
            requireActivity().findViewById<Toolbar>(R.id.toolbar)!!
                .addMenuProvider(object : MenuProvider {

                    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                        menuInflater.inflate(R.menu.create_shop_coupon, menu)
                        // The Toolbar never calls onPrepareMenu, so the visibility is set here,
                        // each time the menu is created again.
                        menu.findItem(R.id.delete_shop_coupon_data)?.isVisible =
                            createShopCouponViewModel.uiState.coupon.id != -1
                    }

                    override fun onPrepareMenu(menu: Menu) {
                    }

                    // Only the delete item is handled. Setting the captured Compose flag
                    // recomposes the screen, which then shows DeleteDialog.
                    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                        when (menuItem.itemId) {

                            R.id.delete_shop_coupon_data -> {
                                isDeleteDialogVisible = true
                            }
                        }
                        return false
                    }

                }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        }

        // Re-run whenever the coupon changes so the menu is created again; the delete item is
        // shown only for a coupon whose id is not -1.
        LaunchedEffect(uiState.coupon) {
            requireActivity().findViewById<Toolbar>(R.id.toolbar)!!.invalidateMenu()
        }

        Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { innerPadding ->
            Box(modifier = Modifier.fillMaxSize()) {
                // The card colours are fixed to white and black, whatever the theme. innerPadding
                // keeps the content clear of the Scaffold's snackbar area.
                Card(modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                    shape = RectangleShape,
                    colors = androidx.compose.material3.CardDefaults.cardColors(
                        containerColor = Color.White,
                        contentColor = Color.Black
                    )) {
                    // Edits go straight to the view model. The field text comes back through
                    // uiState.coupon, so typed text appears only once the view model has stored
                    // it.
                    CreateShopCouponContent(
                        coupon = uiState.coupon,
                        onNameChange = createShopCouponViewModel::setName,
                        onTermsOfUseChange = createShopCouponViewModel::setTermsOfUse,
                        onClickedExpiredDate = {
                            softKeyboardController?.hide()
                            isDatePickerVisible = true
                        })
                    if (isDatePickerVisible) {
                        // The day is stored as its midnight in Timestamp.toString form, so the
                        // time part is always "00:00:00.0".
                        ShowDatePicker(onDateSelected = { date ->
                            createShopCouponViewModel.setExpiresDate(Timestamp.valueOf(date.atStartOfDay()).toString())
                        }, onDismiss = { isDatePickerVisible = false })
                    }
                    if (isDeleteDialogVisible) {
                        // The lambda uses the uiState captured at the last recomposition. The
                        // coupon name is put into the previous back stack entry under
                        // "coupon_name" so that screen can read it after navigateUp. The flag is
                        // not reset here because the screen is left.
                        DeleteDialog(
                            onDismiss = { isDeleteDialogVisible = false },
                            onDelete = {
                                createShopCouponViewModel.deleteCoupon(shopId, uiState.coupon.id)
                                with(findNavController()) {
                                    previousBackStackEntry?.savedStateHandle?.set(
                                        "coupon_name", uiState.coupon.name
                                    )
                                    navigateUp()
                                }
                            })
                    }
                }
            }
        }
    }

    /**
     * Stateless: it only shows the given coupon and reports edits. A null coupon shows empty
     * fields and zero counters.
     */
    @Composable
    internal fun CreateShopCouponContent(
        modifier: Modifier = Modifier,
        coupon: ShopCoupon?,
        onNameChange: (String) -> Unit,
        onTermsOfUseChange: (String) -> Unit,
        onClickedExpiredDate: () -> Unit
    ) {
        Column(modifier = modifier.fillMaxWidth()
        ) {

            OutlinedTextField(
                value = coupon?.name ?: "",

                onValueChange = {
                    if (it.length <= 100) {
                        onNameChange(it)
                    }
                },

                modifier = Modifier
                    .fillMaxWidth()
                    // 横のパディング
                    .padding(horizontal = 16.dp),

                enabled = true,
                readOnly = false,

                label = {
                    Text(text = stringResource(R.string.shop_coupon_name))
                },

                supportingText = {
                    Text(
                        text = "${coupon?.name?.length ?: 0}/100"
                    )
                },

                isError = false,
                singleLine = false,
                maxLines = 1
            )

            OutlinedTextField(
                value = coupon?.termsOfUse ?: "",

                onValueChange = {
                    if (it.length <= 200) {
                        onTermsOfUseChange(it)
                    }
                },

                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),

                enabled = true,
                readOnly = false,

                label = {
                    Text(text = stringResource(R.string.shop_coupon_terms_of_use))
                },

                supportingText = {
                    Text(
                        text = "${coupon?.termsOfUse?.length ?: 0}/200"
                    )
                },

                isError = false,
                singleLine = false,
                maxLines = 1
            )

            // Remembered so the same source survives recomposition and the effect below, keyed on
            // it, keeps collecting.
            val interactionSource = remember { MutableInteractionSource() }

            // The read-only date field opens the date selection when released
            LaunchedEffect(interactionSource) {
                // A release comes only after a completed press; a cancelled press, such as
                // dragging away, does not open the picker.
                interactionSource.interactions.collect { interaction ->
                    if (interaction is PressInteraction.Release) {
                        onClickedExpiredDate()
                    }
                }
            }

            // Shows an empty string when there is no coupon or no expiry. The field is read-only,
            // so onValueChange does nothing and changes come only from the date picker.
            OutlinedTextField(
                value = coupon?.expiresAt?.convertString() ?: "",

                onValueChange = {},

                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .focusable(enabled = false),

                enabled = true,
                readOnly = true,

                label = {
                    Text(text = stringResource(R.string.shop_coupon_expiration_date))
                },

                interactionSource = interactionSource,
            )
        }
    }

    @Composable
    private fun ShowDatePicker(onDateSelected: (LocalDate) -> Unit, onDismiss: () -> Unit) {
        // There is no initial selection. Confirming without picking a day only dismisses, and the
        // expiry stays unchanged.
        val datePickerState = rememberDatePickerState()
        DatePickerDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = {
                    datePickerState.selectedDateMillis?.let {
                        // The picker reports the chosen day as midnight UTC in milliseconds.
                        // Converting in UTC keeps that same calendar day; a zone west of UTC would
                        // turn it into the day before.
                        onDateSelected(Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate())
                    }
                    onDismiss()
                }) { Text(stringResource(R.string.confirm)) }
            },
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } }
        ) { DatePicker(datePickerState) }
    }

    /**
     * Confirm calls only onDelete. Closing the dialog is left to the caller, which navigates away.
     */
    @Composable
    private fun DeleteDialog(onDismiss: () -> Unit, onDelete: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onDelete) { Text(stringResource(R.string.confirm)) } },
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
            text = { Text(stringResource(R.string.shop_coupon_setting_delete_shop_coupon_confirm_message)) }
        )
    }

    /**
     * Renders the form with a null coupon, showing empty fields and 0/100 and 0/200 counters.
     */
    @Preview
    @Composable
    fun ContentPreview() {
        AppTheme {
            Surface {
                CreateShopCouponContent(
                    coupon = null,
                    onNameChange = {},
                    onTermsOfUseChange = {},
                    onClickedExpiredDate = {})
            }
        }
    }
}
