/*
 * Builds a report form, in Compose, for the item identified by a public key taken from the
 * fragment's arguments. The fragment passes that key to the view model, collects the view model's
 * UI state and a paged list of report types, and hands stateless callbacks to the content
 * composable. Once types arrive, the first one is selected. Submitting calls the view model's
 * report method, and when its reported flow emits true, the fragment sets a navigation result and
 * pops the back stack.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_report.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.Navigation
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.setNavigateResult
import jp.co.bravoro.alligatorxx.modules.howling.howling_report.data.HowlingReportType
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.flow.flowOf

@AndroidEntryPoint
class HowlingReportFragment : Hilt_HowlingReportFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // The "public_key" argument is required: if it is missing, view creation throws, so the
        // screen never appears.
        val publicKey = requireArguments().getString("public_key")
            ?: throw IllegalStateException("public_key is null")

        setContent {
            AppTheme {
                HowlingReportScreen(publicKey)
            }
        }
    }

    @Composable
    fun HowlingReportScreen(
        publicKey: String,
        model: HowlingReportViewModel = viewModel()
    ) {
        // This runs on every recomposition of the screen, not only once, so the view model
        // receives the same key many times.
        model.setPublicKey(publicKey)
        val uiState by model.uiState.collectAsState()
        val types = model.types.collectAsLazyPagingItems()
        // Keyed on whether any type is loaded, so later pages of types do not reset the selection
        // to the first type.
        LaunchedEffect(types.itemCount > 0) {
            // A loaded slot can still be a null placeholder. In that case nothing is selected, and
            // the key does not change again.
            if (types.itemCount > 0) types[0]?.let { model.setSelectedType(it) }
        }
        // Keyed on Unit, so one collector starts when the screen enters composition and is
        // cancelled when it leaves.
        LaunchedEffect(Unit) {
            model.isHowlingReported.collect { isCreated ->
                if (isCreated) {
                    // Only a true emission leaves the screen. The result is set first, then the
                    // back stack of the activity's nav host is popped.
                    this@HowlingReportFragment.setNavigateResult("is_howling_reported", true)
                    Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                        .popBackStack()
                }
            }
        }
        Surface {
            // The callbacks are positional and must stay in the parameter order of
            // HowlingReportContent. The last lambda's publicKey shadows the screen's parameter and
            // receives the key held in state.
            HowlingReportContent(
                uiState,
                types,
                { expanded -> model.setExpanded(expanded) },
                { reason -> model.setReason(reason) },
                { type -> model.setSelectedType(type) },
                { publicKey, type, reason -> model.reportHowling(publicKey, type, reason) })
        }
    }

    @Composable
    fun HowlingReportContent(
        state: HowlingReportUiState,
        items: LazyPagingItems<HowlingReportType>,
        setExpanded: (Boolean) -> Unit,
        setReason: (String) -> Unit,
        setSelectedType: (HowlingReportType) -> Unit,
        reportHowling: (String, HowlingReportType, String) -> Unit
    ) {
        // キーボードフォーカス用
        val focusManager = LocalFocusManager.current
        // The controller can be null, which is why hiding the keyboard below uses a safe call.
        val keyboard = LocalSoftwareKeyboardController.current
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(
                text = stringResource(R.string.action_report_message),
                modifier = Modifier.fillMaxWidth()
            )
            // Clicking toggles the menu from the current state instead of using the value passed
            // to onExpandedChange.
            ExposedDropdownMenuBox(
                expanded = state.isTypeMenuExpanded,
                onExpandedChange = { setExpanded(!state.isTypeMenuExpanded) },
                modifier = Modifier.fillMaxWidth()
            ) {
                // A read-only field shows the selected type's name. The no-op onValueChange keeps
                // the field's text driven only by state.
                OutlinedTextField(
                    value = state.selectedType.name,
                    onValueChange = {},
                    readOnly = true,
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(state.isTypeMenuExpanded) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .menuAnchor(MenuAnchorType.PrimaryNotEditable)
                )
                // ExposedDropdownMenu comes from the scope of ExposedDropdownMenuBox, which is why
                // it has no import.
                ExposedDropdownMenu(
                    expanded = state.isTypeMenuExpanded,
                    onDismissRequest = { setExpanded(false) }
                ) {
                    // Reading each index signals access to Paging, so opening the menu can trigger
                    // loading further pages. Null placeholders are skipped and draw no row.
                    for (i in 0 until items.itemCount) {
                        items[i]?.let { type ->
                            DropdownMenuItem(
                                text = { Text(type.name) },
                                onClick = {
                                    setSelectedType(type)
                                    setExpanded(false)
                                }
                            )
                        }
                    }
                }
            }
            // Text input here is capped at 128dp of height and scrolls vertically once the text
            // grows past that.
            OutlinedTextField(
                value = state.reason,
                onValueChange = setReason,
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .heightIn(max = 128.dp)
            )
            Text(
                text = stringResource(R.string.report_warning_message),
                modifier = Modifier.fillMaxWidth()
            )
            // Focus is cleared and the keyboard hidden before the report is sent. The values come
            // straight from state with no check here, so an empty reason is submitted as is.
            Button(
                onClick = {
                    focusManager.clearFocus()
                    keyboard?.hide()
                    reportHowling(state.publicKey, state.selectedType, state.reason)
                },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(stringResource(R.string.report))
            }
        }
    }

    @Preview(showBackground = true)
    @Composable
    fun HowlingReportContent_Preview() {
        // Three fake types with ids 0, 1 and 2. PagingData.from wraps them as static paged data
        // for the preview.
        val items = List(3) { HowlingReportType().apply { id = it; name = "通報タイプ:$it"; key = "key:$it" } }
        AppTheme {
            Surface {
                HowlingReportContent(
                    state = HowlingReportUiState(),
                    items = flowOf(PagingData.from(items)).collectAsLazyPagingItems(),
                    setExpanded = {},
                    setReason = {},
                    setSelectedType = {},
                    reportHowling = { _, _, _ -> }
                )
            }
        }
    }
}
