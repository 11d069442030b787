/*
 * Shows a multi-select dropdown of shop categories. The selection lives in a remembered state
 * list, which a LaunchedEffect seeds from selectedIds. Tapping a menu row adds or removes that
 * category. The chosen categories go to onCategoriesChosen each time the menu closes, whether the
 * anchor is toggled or the menu is dismissed. The read-only field lists the selected names one per
 * line, sorted by id, and shows an error when nothing is selected. With an empty category list the
 * field is disabled and the menu never opens.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryData

// Label content for the category selector
internal val CategorySelectBoxLambda: @Composable () -> Unit = {
    Text(stringResource(R.string.shop_setting_category))
}

@Composable
fun CategorySelectBox(categories: List<ShopCategoryData>, onCategoriesChosen: (List<ShopCategoryData>) -> Unit, modifier: Modifier = Modifier, selectedIds: List<Int> = emptyList()) {
    var expanded by remember { mutableStateOf(false) }
    // This holds a lambda, not a Boolean. Callers invoke it with (), so the emptiness check reads
    // the latest categories at the moment of the call.
    val isCategoryExist by rememberUpdatedState { categories.isNotEmpty() }
    val selectedCategoryList = remember { mutableStateListOf<ShopCategoryData>() }
    // This is rebuilt on every recomposition. The click handlers and the checkbox read this
    // snapshot, not the live list.
    val selectedCategoryIds = selectedCategoryList.map { it.shopCategory.id }
    // Pre-select the categories matching the given ids
    LaunchedEffect(selectedIds, categories) {
        // Example: selectedIds [2, 5] with categories holding ids 2 and 3 adds only category 2.
        selectedIds.forEach {
            val data = categories.firstOrNull { data -> data.shopCategory.id == it }
            // Runs again when selectedIds or categories change. Ids with no match in categories are
            // skipped, and categories already selected are neither duplicated nor removed.
            if(data != null && selectedCategoryList.none { selected -> selected.shopCategory.id == data.shopCategory.id }){
                selectedCategoryList.add(data)
            }
        }
    }
    ExposedDropdownMenuBox(
        expanded = expanded,
        modifier = modifier,
        onExpandedChange = {
            if (isCategoryExist()) {
                expanded = !expanded
                // The callback fires only on the open-to-closed transition; opening reports
                // nothing.
                if (!expanded) {
                    // Filtering over categories keeps their order and drops selections that are no
                    // longer in categories. Example: categories with ids [1, 2, 3] and a selection
                    // of [3, 1] report [1, 3].
                    onCategoriesChosen(categories.filter { selectedCategoryIds.contains(it.shopCategory.id) })
                }
            }
        },
    ) {
        val languageId = User.getInt("language")
        // A selected category with no name for languageId is left out of the text but stays
        // selected.
        val selectedText = selectedCategoryList.sortedBy { it.shopCategory.id }.mapNotNull {
            it.getShopCategoryName(languageId)
        }.joinToString(System.lineSeparator())
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .menuAnchor(MenuAnchorType.PrimaryNotEditable),
            enabled = isCategoryExist(),
            readOnly = true,
            value = selectedText,
            onValueChange = {},
            label = { Text(stringResource(R.string.shop_setting_category_title)) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            supportingText = {
                if(selectedCategoryList.isEmpty()){
                    // Shown under the same condition as isError below, so the message and the
                    // error colouring appear together.
                    val errorTxt = stringResource(R.string.shop_setting_missing_category)
                    Text(text = errorTxt, modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.error, textAlign = TextAlign.End)
                }
            },
            isError = selectedCategoryList.isEmpty()
        )
        // Tapping outside closes the menu and reports the same filtered list as closing it from
        // the anchor.
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = {
                expanded = false
                onCategoriesChosen(categories.filter { selectedCategoryIds.contains(it.shopCategory.id) })
            },
        ) {
            // A category with no name in the current language gets no row, so it cannot be toggled
            // here.
            categories.forEach { category ->
                category.getShopCategoryName(languageId)?.let { name ->
                    DropdownMenuItem(
                        contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding,
                        onClick = {},
                        text = {
                            Row(modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // The snapshot decides between adding and removing. The extra
                                    // none check stops a duplicate if the row is tapped again
                                    // before recomposition refreshes the snapshot.
                                    if (!selectedCategoryIds.contains(category.shopCategory.id)) {
                                        if (selectedCategoryList.none { it.shopCategory.id == category.shopCategory.id }) {
                                            selectedCategoryList.add(category)
                                        }
                                    } else {
                                        selectedCategoryList.removeAll { it.shopCategory.id == category.shopCategory.id }
                                    }
                                },
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                                // With onCheckedChange null, the checkbox only displays the state
                                // and the Row handles taps.
                                Checkbox(
                                    checked = selectedCategoryIds.contains(category.shopCategory.id),
                                    onCheckedChange = null
                                )
                                Text(name)
                            }
                        }
                    )
                }
            }
        }
    }
}
