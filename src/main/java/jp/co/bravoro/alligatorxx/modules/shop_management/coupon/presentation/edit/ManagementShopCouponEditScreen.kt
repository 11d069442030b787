/*
 * Builds a Jetpack Compose screen for editing a shop coupon's name, terms of use and expiry date,
 * and for saving or deleting it. The entry composable reads state from a Hilt view model and
 * listens to its saved and deleted event flows. It then passes the view model's methods down as
 * callbacks to a stateless content composable. The content uses flags in the ui state to decide
 * when to show validation errors, the date-time picker and the delete confirmation, and sends
 * every user action back through those callbacks. Two previews render the content with an empty
 * coupon, first without and then with the error flags set.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation.edit

import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import java.time.Instant
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.DateTimePicker
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.data.ManagementShopCoupon
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation.ManagementShopCouponDeleteConfirmModal
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun ManagementShopCouponEditScreen(model: ManagementShopCouponEditViewModel = hiltViewModel()) {
    val context = LocalContext.current
    // Navigation looks up the nav controller from the hosting activity's nav_host_fragment, so the
    // screen cannot work from a context that has no activity and fails at once instead.
    val activity = context.findActivity() ?: throw IllegalStateException("activity not found")
    val uiState by model.uiState.collectAsState()
    // The host is remembered so the same instance survives recomposition. The save-event collector
    // and the Scaffold share it.
    val snackbarHostState = remember { SnackbarHostState() }
    // With a Unit key the collector starts once when the screen enters composition and is
    // cancelled when it leaves. Because showSnackbar suspends until the message is dismissed, each
    // later save event waits for the earlier snackbar to close.
    LaunchedEffect(Unit) {
        model.saved.collect {
            snackbarHostState.showSnackbar(context.getString(R.string.save_complete))
        }
    }
    LaunchedEffect(Unit) {
        // A completed deletion leaves the screen the same way the back button does, by popping the
        // activity's nav back stack.
        model.deleted.collect {
            activity.findNavController(R.id.nav_host_fragment).popBackStack()
        }
    }
    ManagementShopCouponEditContent(
        uiState = uiState,
        snackbarHostState = snackbarHostState,
        back = { activity.findNavController(R.id.nav_host_fragment).popBackStack() },
        setName = model::setName,
        setTermsOfUse = model::setTermsOfUse,
        showDateTimePicker = model::showDateTimePicker,
        hideDateTimePicker = model::hideDateTimePicker,
        setExpiresDate = model::setExpiresDate,
        save = model::save,
        showDeleteConfirm = model::showDeleteConfirm,
        hideDeleteConfirm = model::hideDeleteConfirm,
        delete = model::delete,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ManagementShopCouponEditContent(
    uiState: ManagementShopCouponEditUiState,
    snackbarHostState: SnackbarHostState,
    back: () -> Unit,
    setName: (String) -> Unit,
    setTermsOfUse: (String) -> Unit,
    showDateTimePicker: () -> Unit,
    hideDateTimePicker: () -> Unit,
    setExpiresDate: (Long) -> Unit,
    save: () -> Unit,
    showDeleteConfirm: () -> Unit,
    hideDeleteConfirm: () -> Unit,
    delete: () -> Unit,
) {
    // With enterAlways, the bar collapses as the content scrolls up and comes back on any downward
    // scroll. Its state is remembered so the offset survives recomposition.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())
    // The connection is attached to the Scaffold so that scroll events from the verticalScroll Box
    // inside it reach the top bar's scroll behavior.
    val nestedScroll = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection)
    Scaffold(
        modifier = nestedScroll,
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.management_shop_coupon_edit)) },
                modifier = Modifier
                    .shadow(4.dp, ambientColor = MaterialTheme.colorScheme.inverseSurface, spotColor = MaterialTheme.colorScheme.inverseSurface),
                navigationIcon = {
                    ManagementShopCouponEditBackButton(back)()
                },
                actions = {
                    ManagementShopCouponEditTopBarActions(showDeleteConfirm).run { invoke() }
                },
                scrollBehavior = scrollBehavior,
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        },
        contentWindowInsets = WindowInsets.safeDrawing,
    ) {
        // padding(it) applies the Scaffold's insets (safeDrawing plus the top bar), so the form
        // starts below the bar and outside system areas. The picker and the modal are composed in
        // the same Box after the form.
        Box(
            modifier = Modifier
                .padding(it)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.TopStart,
        ) {
            ManagementShopCoupon(
                uiState = uiState,
                coupon = uiState.coupon,
                onNameChange = setName,
                onTermsOfUseChange = setTermsOfUse,
                onExpiresDateClick = showDateTimePicker,
                onSaveClick = save,
            )
            // The neutral action only closes the picker and keeps the old date. Confirm first
            // closes the picker and then stores the picked value.
            if (uiState.isDateTimePickerVisible) {
                // A coupon with no expiry opens the picker at the current time in epoch
                // milliseconds. A confirmed pick comes back as a Long timestamp.
                DateTimePicker(
                    initialTimestamp = uiState.coupon.expiresAt?.timestamp ?: Instant.now().toEpochMilli(),
                    onNeutral = hideDateTimePicker,
                    onConfirm = {
                        hideDateTimePicker()
                        setExpiresDate(it)
                    },
                )
            }
            if (uiState.isDeleteConfirmVisible) {
                // The modal is hidden before delete is called. After a successful deletion the
                // screen leaves through the deleted flow collected above.
                ManagementShopCouponDeleteConfirmModal(
                    onCancelClick = hideDeleteConfirm,
                    onDeleteClick = {
                        hideDeleteConfirm()
                        delete()
                    },
                )
            }
        }
    }
}

@Composable
private fun ManagementShopCoupon(
    uiState: ManagementShopCouponEditUiState,
    coupon: ManagementShopCoupon,
    onNameChange: (String) -> Unit,
    onTermsOfUseChange: (String) -> Unit,
    onExpiresDateClick: () -> Unit,
    onSaveClick: () -> Unit,
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp)) {
        // The focus manager is read here so the save button can clear focus, which closes the
        // keyboard and ends text editing before the save runs.
        val focusManager = LocalFocusManager.current
        Text(
            text = stringResource(R.string.required_field_sign_description),
            modifier = Modifier.padding(bottom = 8.dp),
            style = MaterialTheme.typography.labelSmall.copy(color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)),
        )
        CouponName(uiState, coupon, onNameChange)
        TermsOfUse(coupon, onTermsOfUseChange)
        ExpiresDate(uiState, coupon, onExpiresDateClick)
        // clearFocus runs before onSaveClick, so focus and the keyboard are already released when
        // the save starts.
        Button(
            onClick = {
                focusManager.clearFocus()
                onSaveClick()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
        ) {
            Text(text = stringResource(R.string.save))
        }
    }
}

@Composable
private fun CouponName(uiState: ManagementShopCouponEditUiState, coupon: ManagementShopCoupon, onNameChange: (String) -> Unit) {
    OutlinedTextField(
        modifier = Modifier.fillMaxWidth(),
        value = coupon.name,
        onValueChange = onNameChange,
        label = { Text(stringResource(R.string.shop_coupon_setting_name)) },
        supportingText = {
            Column{
                // The counter shows the current length against a fixed 100; for example, a
                // 12-character name shows "12 / 100". This composable only displays the count. Any
                // limit would depend on how onNameChange treats input.
                Text(
                    text = "${coupon.name.length} / 100",
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.End,
                )
                // The error message and isError below read the same flag, so the field's outline
                // and label turn to the error colour exactly when the message appears.
                if (uiState.isNameEmptyErrorVisible) {
                    Text(
                        text = stringResource(R.string.shop_coupon_setting_missing_name),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.End,
                        color = MaterialTheme.colorScheme.error,
                    )
                }
            }
        },
        isError = uiState.isNameEmptyErrorVisible,
        maxLines = 1,
    )
}

@Composable
private fun TermsOfUse(coupon: ManagementShopCoupon, onTermsOfUseChange: (String) -> Unit) {
    // Works like the name field with a counter against 200, but it has no error state, so an empty
    // value is never flagged here.
    OutlinedTextField(
        modifier = Modifier.fillMaxWidth(),
        value = coupon.termsOfUse,
        onValueChange = onTermsOfUseChange,
        label = { Text(stringResource(R.string.shop_coupon_setting_terms_of_use)) },
        supportingText = {
            Text(
                text = "${coupon.termsOfUse.length} / 200",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.End,
            )
        },
        maxLines = 1,
    )
}

@Composable
private fun ExpiresDate(uiState: ManagementShopCouponEditUiState, coupon: ManagementShopCoupon, onExpiresDateClick: () -> Unit) {
    // Because the field is readOnly and not focusable, it never takes text focus or opens the
    // keyboard. Its value is expiresAt formatted with a pattern taken from a string resource, or
    // an empty string when no date is set.
    OutlinedTextField(
        modifier = Modifier
            .fillMaxWidth()
            .focusable(false),
        value = coupon.expiresAt?.format(stringResource(R.string.datetime_native_string)) ?: "",
        onValueChange = {},
        readOnly = true,
        label = { Text(stringResource(R.string.shop_coupon_setting_expires_at)) },
        supportingText = {
            if (uiState.isExpiresAtEmptyErrorVisible) {
                // Shown only while the expiry error flag is set, right-aligned under the field in
                // the theme's error colour.
                Text(
                    text = stringResource(R.string.shop_coupon_setting_missing_expiration_date),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.End,
                    color = MaterialTheme.colorScheme.error,
                )
            }
        },
        isError = uiState.isExpiresAtEmptyErrorVisible,
        maxLines = 1,
        // the read-only field opens the date picker when tapped
        interactionSource = remember { MutableInteractionSource() }.also { interactionSource ->
            LaunchedEffect(interactionSource) {
                // The collector is keyed on the remembered interaction source, so it starts once
                // and is not restarted on recomposition.
                interactionSource.interactions.collect {
                    // Only a Release counts, so a full press and release opens the picker. A press
                    // that ends as a Cancel, for example when the finger drags away, does nothing.
                    if (it is PressInteraction.Release) {
                        onExpiresDateClick()
                    }
                }
            }
        },
    )
}

/**
 * Renders the default screen with an empty coupon, all flags off and no-op callbacks, so the form
 * appears without the picker, the modal or any error text.
 */
@Preview(showBackground = true)
@Composable
private fun ManagementShopCouponEditContent_Preview() {
    AppTheme {
        ManagementShopCouponEditContent(
            uiState = ManagementShopCouponEditUiState(coupon = ManagementShopCoupon()),
            snackbarHostState = SnackbarHostState(),
            back = {},
            setName = {},
            setTermsOfUse = {},
            showDateTimePicker = {},
            hideDateTimePicker = {},
            setExpiresDate = {},
            save = {},
            showDeleteConfirm = {},
            hideDeleteConfirm = {},
            delete = {},
        )
    }
}

/**
 * Sets both the name and expiry error flags so the preview shows the error messages and error
 * outlines on those two fields together.
 */
@Preview(showBackground = true)
@Composable
private fun ManagementShopCouponEditContentError_Preview() {
    AppTheme {
        ManagementShopCouponEditContent(
            uiState = ManagementShopCouponEditUiState(coupon = ManagementShopCoupon(), isNameEmptyErrorVisible = true, isExpiresAtEmptyErrorVisible = true),
            snackbarHostState = SnackbarHostState(),
            back = {},
            setName = {},
            setTermsOfUse = {},
            showDateTimePicker = {},
            hideDateTimePicker = {},
            setExpiresDate = {},
            save = {},
            showDeleteConfirm = {},
            hideDeleteConfirm = {},
            delete = {},
        )
    }
}
