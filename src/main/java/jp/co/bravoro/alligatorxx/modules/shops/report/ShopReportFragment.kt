/*
 * Shows a form for reporting one shop, drawn in Compose inside a fragment that reads the shop id
 * from its arguments. The screen composable connects a ShopReportViewModel to a content composable
 * that holds no model state. Paged report types fill a dropdown, and the typed reason and chosen
 * type go back to the model through method references. The button only raises a report request.
 * LaunchedEffect coroutines watch the model's flows, send the report when it is requested, and pop
 * the back stack on dismissal or after a successful report.
 */
package jp.co.bravoro.alligatorxx.modules.shops.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.setNavigateResult
import jp.co.bravoro.alligatorxx.modules.shops.database.report.ShopReportType
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.flow.flowOf

@AndroidEntryPoint
class ShopReportFragment : Hilt_ShopReportFragment() {

    /**
     * Returns a ComposeView instead of inflating a layout, and checks the shop id before any
     * content is set, so a bad argument fails while the view is being created.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireActivity()).apply {
            // Missing arguments throw here. A bundle without "shop_id" yields the -1 default,
            // which the next check rejects, so only a present id reaches the screen.
            val shopId= arguments?.getInt("shop_id", -1)?: throw RuntimeException("arguments is null")
            if (shopId==-1) throw RuntimeException("shop_id is -1.")
            // Disposes the composition when the view tree's lifecycle owner is destroyed, which
            // ties the content to the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppTheme {
                    ShopReportScreen(shopId= shopId)
                }
            }
        }
    }

    @Composable
    fun ShopReportScreen(model: ShopReportViewModel= viewModel(), shopId: Int) {
        val items = model.shopReportTypes.collectAsLazyPagingItems()

        // Keyed on Unit, so the id is passed to the model once, when the screen enters
        // composition, and not again on each recomposition.
        LaunchedEffect(Unit) {
            model.setShopId(shopId)
        }

        // This is keyed on itemCount, so it runs again each time a page loads. Whenever the count
        // changes and no type is selected yet, the first loaded type is selected.
        LaunchedEffect(items.itemCount) {
            if (items.itemCount>0 && model.uiState.selectedType==null) {
                val firstItem= items[0]
                if (firstItem!=null) {
                    model.setSelectedType(firstItem)
                }
            }
        }

        // Each collector below runs in its own coroutine while the screen is composed. Only true
        // values act and false emissions are ignored. A dismissal pops without setting any result.
        LaunchedEffect(Unit) {
            model.shouldDismiss.collect {
                if (it) findNavController().popBackStack()
            }
        }

        // The button only calls setShouldReport(true). The send happens here once the model emits
        // true, so sendReport runs in this effect's coroutine and not in the click handler.
        LaunchedEffect(Unit) {
            model.shouldReport.collect {
                if (it) { model.sendReport() }
            }
        }

        LaunchedEffect(Unit) {
            model.successfulReport.collect {
                if (it) {
                    // Setting the true result before the pop is what marks a completed report,
                    // unlike the plain dismissal above.
                    this@ShopReportFragment.setNavigateResult("successful_report_shop", true)
                    findNavController().popBackStack()
                }
            }
        }

        // Values come from model.uiState, and edits flow back through the model's setters.
        Surface {
            ShopReportContent(items= items,
                reportReason= model.uiState.reportReason,
                selectedType= model.uiState.selectedType,
                setReportReason= model::setReportReason,
                setSelectedType= model::setSelectedType,
                setShouldReport= model::setShouldReport
            )
        }
    }

    @Composable
    fun ShopReportContent(
        items: LazyPagingItems<ShopReportType>,
        reportReason: String,
        selectedType: ShopReportType?,
        setReportReason: (String)->Unit,
        setSelectedType: (ShopReportType)->Unit,
        setShouldReport: (Boolean)->Unit
    ) {
        // Kept local and remembered, so opening or closing the menu never touches the model.
        var expanded by remember { mutableStateOf(false) }
        val keyboardController = LocalSoftwareKeyboardController.current

        Column(modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(stringResource(R.string.action_report_message), modifier = Modifier.fillMaxWidth())

            ExposedDropdownMenuBox(
                expanded = expanded,
                onExpandedChange = { expanded = !expanded }, // 見た目の更新
                modifier = Modifier.fillMaxWidth()
            ) {
                // Read-only anchor that shows the chosen type's name, or an empty string until a
                // type is selected. onValueChange does nothing because picking from the menu is
                // the only way to change it.
                TextField(
                    value = selectedType?.name ?: "",
                    onValueChange = {},
                    modifier = Modifier
                        .fillMaxWidth()
                        .menuAnchor(MenuAnchorType.PrimaryNotEditable),
                    readOnly = true,
                    trailingIcon = {
                        ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
                    }
                )
                ExposedDropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false }
                ) {
                    // Loops over loaded items only. Reading items[i] also reports that index to
                    // paging, which can start loading the next page and raise itemCount.
                    for (i in 0 until items.itemCount) {
                        val type= items[i]
                        // Entries that are not yet loaded come back null and are left out of the
                        // menu.
                        if (type==null) continue
                        DropdownMenuItem(
                            text = { Text(type.name) },
                            onClick = {
                                setSelectedType(type)
                                expanded = false
                            }
                        )
                    }
                }
            }

            // The reason field is bound to uiState.reportReason. Its height is capped at 128dp and
            // it scrolls vertically for longer text.
            TextField(
                value = reportReason,
                onValueChange = setReportReason,
                modifier= Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .heightIn(max = 128.dp)
            )

            Text(stringResource(R.string.report_warning_message),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onErrorContainer
            )

            // Hides the keyboard first, using a safe call because the controller may be null, then
            // raises the request. The actual send follows through the shouldReport collector.
            Button(
                onClick = {
                    keyboardController?.hide()
                    setShouldReport(true)
                },
                modifier = Modifier.fillMaxWidth(),
                content = ShopReportActionLabel
            )
        }
    }

    @Preview
    @Composable
    fun ShopReportDialogPreview() {
        // Builds three sample types with ids 0, 1 and 2 inside one static PagingData, so the
        // content renders without a view model. selectedType is null, so the anchor starts empty,
        // and every callback does nothing.
        val data= arrayListOf<ShopReportType>()
        for (i in 0..2) {
            val reportType= ShopReportType()
            reportType.id= i
            reportType.name= "通報タイプ:$i"
            reportType.key= "key:$i"
            data.add(reportType)
        }

        AppTheme {
            Surface{
                val pagingData = flowOf(PagingData.from(data)).collectAsLazyPagingItems()
                ShopReportContent(
                    pagingData, "", null, {}, {}, {}
                )
            }
        }
    }
}
