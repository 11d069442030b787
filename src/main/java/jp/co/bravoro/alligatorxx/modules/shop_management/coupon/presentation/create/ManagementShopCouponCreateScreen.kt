/*
 * Builds the screen for creating or editing a shop coupon. ManagementShopCouponCreateScreen
 * gathers uiState and the saved and deleted events from the view model. A saved event shows a
 * snackbar, and a deleted event pops the navigation back stack. The screen hands the state, plus
 * lambdas that forward to view-model methods, to the stateless ManagementShopCouponCreateContent.
 * That content draws the top bar, the form, and, when uiState flags ask for them, the date-time
 * picker and the delete confirmation. Each edit or click goes back through a callback, and the
 * next uiState that the view model emits recomposes the tree.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation.create

import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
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
fun ManagementShopCouponCreateScreen(
    model : ManagementShopCouponCreateViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // The navigation controller is reached through the activity's nav_host_fragment, so the screen
    // cannot work without an activity and fails at once if findActivity returns null.
    val activity = context.findActivity() ?: throw IllegalStateException("activity not found")

    // collectAsState recomposes this screen each time the view model publishes a new uiState.
    val uiState by model.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    // LaunchedEffect keyed on Unit starts one collector that lives as long as this composable
    // stays in composition. showSnackbar suspends until the snackbar is dismissed, so a second
    // saved event is handled only after the first message has gone.
    LaunchedEffect(Unit) {
        model.saved.collect {
            snackbarHostState.showSnackbar(context.getString(R.string.saved))
        }
    }
    LaunchedEffect(Unit) {
        // Each deleted event leaves the screen the same way the back button does, by popping the
        // back stack.
        model.deleted.collect {
            activity.findNavController(R.id.nav_host_fragment).popBackStack()
        }
    }

    // Wrapping each view-model call in a lambda keeps the content free of the view model, which is
    // what lets the previews below pass no-op callbacks.
    ManagementShopCouponCreateContent(
        uiState = uiState,
        snackbarHostState =snackbarHostState,
        back = {
            activity.findNavController(R.id.nav_host_fragment).popBackStack()
        },
        setName = { model.setName(it) },
        setTermsOfUse = { model.setTermsOfUse(it) },
        showDateTimePicker = { model.showDateTimePicker() },
        hideDateTimePicker = { model.hideDateTimePicker() },
        setExpiresDate = { model.setExpiresDate(it) },
        save = { model.save() },
        showDeleteConfirm = { model.showDeleteConfirm() },
        hideDeleteConfirm = { model.hideDeleteConfirm() },
        delete = { model.delete() },
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ManagementShopCouponCreateContent(
    uiState: ManagementShopCouponCreateUiState,
    snackbarHostState: SnackbarHostState,
    back: () -> Unit,
    setName: (String) -> Unit,
    setTermsOfUse: (String) -> Unit,
    showDateTimePicker : () -> Unit,
    hideDateTimePicker : () -> Unit,
    setExpiresDate : (Long) -> Unit,
    save: () -> Unit,
    showDeleteConfirm: () -> Unit,
    hideDeleteConfirm: () -> Unit,
    delete: () -> Unit,
) {
    val topAppBarState = rememberTopAppBarState()
    // The enterAlways behaviour hides the top bar when the content scrolls down and brings it back
    // on any upward scroll. It only gets scroll events because the Scaffold modifier attaches its
    // nestedScrollConnection.
    val scrollBehaviour = TopAppBarDefaults.enterAlwaysScrollBehavior(topAppBarState)
    // imePadding shrinks the scaffold when the keyboard opens, so the form and the save button
    // stay reachable above it.
    Scaffold(
        modifier = Modifier
            .nestedScroll(scrollBehaviour.nestedScrollConnection)
            .imePadding(),
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.shop_coupon_setting)) },
                modifier = Modifier.shadow(4.dp, ambientColor = MaterialTheme.colorScheme.inverseSurface, spotColor = MaterialTheme.colorScheme.inverseSurface),
                navigationIcon = {
                    IconButton(onClick = back) {
                        Icon(ImageVector.vectorResource(R.drawable.back_icon), "back")
                    }
                },
                actions = {
                    if (!uiState.isNewCoupon()) {
                        IconButton(
                            onClick = showDeleteConfirm,
                            modifier = Modifier.semantics { testTag = "delete" },
                        ) {
                            Icon(ImageVector.vectorResource(id = R.drawable.delete_icon), null)
                        }
                    }
                },
                scrollBehavior = scrollBehaviour,
            )
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        contentWindowInsets = WindowInsets.safeDrawing,
    ) {
        // padding(it) applies the scaffold's inner padding so the form does not sit under the top
        // bar. verticalScroll lets a long form scroll inside the remaining space.
        Box(
            modifier = Modifier
                .padding(it)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            ManagementShopCoupon(uiState, uiState.coupon, setName, setTermsOfUse, showDateTimePicker, save)
            // The picker and the modal are drawn after the form in the same Box, so they appear
            // above it only while their uiState flags are true.
            if(uiState.isDateTimePickerVisible) {
                DateTimePicker(
                    initialTimestamp = uiState.coupon.expiresAt?.timestamp ?: Instant.now().toEpochMilli(),
                    onNeutral = hideDateTimePicker,
                ) { timestamp ->
                    hideDateTimePicker()
                    setExpiresDate(timestamp)
                }
            }
            if (uiState.isDeleteConfirmVisible) {
                // The first argument is the dismiss action. Confirming hides the modal first and
                // then asks the view model to delete.
                ManagementShopCouponDeleteConfirmModal(hideDeleteConfirm) {
                    hideDeleteConfirm()
                    delete()
                }
            }
        }
    }
}

@Composable
private fun ManagementShopCoupon(
    uiState: ManagementShopCouponCreateUiState,
    coupon: ManagementShopCoupon,
    onNameChange: (String) -> Unit,
    onTermsOfUseChange: (String) -> Unit,
    onExpiresDateClick: () -> Unit,
    onSaveClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // The focus manager is read here so the save button can drop focus from whichever text
        // field is active.
        val focusManager = LocalFocusManager.current
        Text(
            text = stringResource(R.string.required_field_sign_description),
            modifier = Modifier.padding(bottom = 8.dp),
            style = MaterialTheme.typography.labelSmall
                .copy(color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)),
        )
        CouponName(uiState = uiState, coupon = coupon, onNameChange = onNameChange)
        TermsOfUse(coupon = coupon, onTermsOfUseChange = onTermsOfUseChange)
        ExpiresDate(uiState = uiState, coupon = coupon, onExpiresDateClick = onExpiresDateClick)
        Button(
            onClick = {
                focusManager.clearFocus()
                onSaveClick()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
        ) {
            // The button label follows the same isNewCoupon() check as the delete action: create
            // for a new coupon, update otherwise.
            Text(if (uiState.isNewCoupon()) stringResource(R.string.create_new) else stringResource(
                R.string.update))
        }
    }
}

@Composable
private fun CouponName(
    uiState: ManagementShopCouponCreateUiState,
    coupon: ManagementShopCoupon,
    onNameChange: (String) -> Unit,
) {
    // The trailing ＊ in the label marks the field as required, matching the required-field note
    // drawn above the form.
    OutlinedTextField(
        value = coupon.name,
        onValueChange = { onNameChange(it) },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(stringResource(R.string.shop_coupon_setting_name) + "＊") },
        supportingText = {
            Column {
                // The counter shows the name's character count against 100. This composable only
                // displays the count and does not cut the input. For example, a name of 12
                // characters shows "12 / 100".
                Text(
                    text = "${coupon.name.count()} / 100",
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.End
                )
                // The error text and the field's error outline both follow
                // isNameEmptyErrorVisible, so they appear and clear together.
                if (uiState.isNameEmptyErrorVisible) {
                    Text(
                        text = stringResource(R.string.shop_coupon_setting_missing_name),
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.error,
                        textAlign = TextAlign.End
                    )
                }
            }
        },
        isError = uiState.isNameEmptyErrorVisible,
        maxLines = 1,
    )
}

@Composable
private fun TermsOfUse(
    coupon: ManagementShopCoupon,
    onTermsOfUseChange: (String) -> Unit,
) {
    OutlinedTextField(
        value = coupon.termsOfUse,
        onValueChange = { onTermsOfUseChange(it) },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(stringResource(R.string.shop_coupon_setting_terms_of_use)) },
        supportingText = { Text("${coupon.termsOfUse.count()} / 200", modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.End) },
        maxLines = 1,
    )
}

@Composable
private fun ExpiresDate(
    uiState: ManagementShopCouponCreateUiState,
    coupon: ManagementShopCoupon,
    onExpiresDateClick: () -> Unit,
) {
    OutlinedTextField(
        value = coupon.expiresAt?.format(stringResource(R.string.datetime_native_string)) ?: "",
        onValueChange = {},
        modifier = Modifier
            .fillMaxWidth()
            .focusable(false),
        readOnly = true,
        label = { Text(stringResource(R.string.shop_coupon_setting_expired_date)) },
        supportingText = {
            if (uiState.isExpiresAtEmptyErrorVisible) {
                Text(
                    text = stringResource(R.string.shop_coupon_setting_missing_expiration_date),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.error,
                    textAlign = TextAlign.End
                )
            }
        },
        isError = uiState.isExpiresAtEmptyErrorVisible,
        maxLines = 1,
        // The field is read-only; a tap on it opens the date picker instead
        interactionSource = remember { MutableInteractionSource() }.also { interactionSource ->
            LaunchedEffect(interactionSource) {
                // The LaunchedEffect is keyed on the remembered interaction source, so it starts
                // one collector for the life of the field.
                interactionSource.interactions.collect {
                    // Only Release counts as a tap. Press fires on touch down, and a cancelled
                    // press sends Cancel instead, so dragging off the field does not open the
                    // picker.
                    if (it is PressInteraction.Release) {
                        onExpiresDateClick()
                    }
                }
            }
        }
    )
}

/**
 * This preview renders a coupon with a name, terms and no expiry in both light and dark themes,
 * with no error flags set.
 */
@PreviewLightDark
@Composable
private fun ManagementShopCouponCreateContent_Preview() {
    AppTheme {
        ManagementShopCouponCreateContent(
            uiState = ManagementShopCouponCreateUiState(
                coupon = ManagementShopCoupon(
                    id = 1,
                    name = "テストクーポン",
                    termsOfUse = "利用規約テスト",
                    expiresAt = null,
                ),
            ),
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

@PreviewLightDark
@Composable
private fun ShopCouponCreateContentError_Preview() {
    AppTheme {
        ManagementShopCouponCreateContent(
            uiState = ManagementShopCouponCreateUiState(
                coupon = ManagementShopCoupon(
                    id = 1,
                    name = "",
                    termsOfUse = "利用規約テスト",
                    expiresAt = null,
                ),
                isNameEmptyErrorVisible = true,
                isExpiresAtEmptyErrorVisible = false,
            ),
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
