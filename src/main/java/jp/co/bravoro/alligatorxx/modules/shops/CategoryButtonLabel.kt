/*
 * Shows a category name as plain text inside a button's row content.
 */
package jp.co.bravoro.alligatorxx.modules.shops

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.CategoryButtonLabel(categoryName: String) {
    Text(categoryName)
}
