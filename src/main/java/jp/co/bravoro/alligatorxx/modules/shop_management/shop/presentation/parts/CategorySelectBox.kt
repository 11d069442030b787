/*
 * Renders a dropdown field for picking several shop categories at once. The caller owns the
 * selection and passes it in on every recomposition. Only whether the menu is open is held here.
 * The closed field lists the chosen names, and the open menu shows one checkbox row per nameable
 * category. A click builds a new list and hands it back without changing anything locally.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.parts

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.profile.data.Language
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category.ManagementShopCategory

/**
 * Multi-select of the shop's categories, named in language. Each tick or untick reports the new
 * selection, in the order of categories. The error text shows while isError and isEmptyError are
 * both set.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CategorySelectBox(
    modifier: Modifier = Modifier,
    categories: List<ManagementShopCategory>,
    selectedCategories: List<ManagementShopCategory>,
    language: Language,
    isError: Boolean,
    isEmptyError: Boolean,
    onCategoriesChange: (List<ManagementShopCategory>) -> Unit,
) {
    // Remembered across recompositions; the selection itself is not stored here.
    var expanded by remember { mutableStateOf(false) }
    // Membership is tested by data.id, not by object equality.
    val selectedIds = selectedCategories.map { it.data.id }
    // The menu only toggles when categories is non-empty, so an empty list keeps it closed.
    ExposedDropdownMenuBox(
        expanded = expanded,
        modifier = modifier,
        onExpandedChange = { if (categories.isNotEmpty()) expanded = !expanded },
    ) {
        // Names are joined with the platform line separator. A selected category with no name in
        // the language is dropped by mapNotNull, so two selected with one unnamed show a single
        // line.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .menuAnchor(MenuAnchorType.PrimaryNotEditable),
            enabled = categories.isNotEmpty(),
            readOnly = true,
            value = selectedCategories.mapNotNull { it.getShopCategoryName(language.value) }
                .joinToString(System.lineSeparator()),
            onValueChange = {},
            label = { Text(stringResource(R.string.shop_setting_category_title)) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            supportingText = {
                if (isError && isEmptyError) {
                    // The same condition drives the field's isError, so the red outline and this
                    // message appear together.
                    Text(
                        text = stringResource(R.string.shop_setting_missing_category),
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.error,
                        textAlign = TextAlign.End
                    )
                }
            },
            isError = isError && isEmptyError
        )
        // Only a dismiss closes the menu, because item clicks leave expanded untouched, letting
        // several rows be ticked in one opening.
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            // A category with no name in the language gets no row.
            categories.forEach { category ->
                category.getShopCategoryName(language.value)?.let { name ->
                    val checked = selectedIds.contains(category.data.id)
                    // With categories A, B, C and selection [C], ticking A gives ids [C, A].
                    // Filtering categories then returns [A, C]. Any selected id missing from
                    // categories is dropped.
                    DropdownMenuItem(
                        contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding,
                        onClick = {
                            val newIds = if (checked) selectedIds - category.data.id else selectedIds + category.data.id
                            onCategoriesChange(categories.filter { newIds.contains(it.data.id) })
                        },
                        text = {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // onCheckedChange is null, so the row's onClick handles the
                                // toggle.
                                Checkbox(checked = checked, onCheckedChange = null)
                                Text(name)
                            }
                        }
                    )
                }
            }
        }
    }
}
