package jp.co.bravoro.alligatorxx.modules.block.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * Reads a dotted text key such as "BUTTON.OK" as the string resource named by it in lower case
 * with dots as underscores (button_ok). A key with no such resource is shown as it is.
 */
@Composable
fun String.asString(): String {
    val context = LocalContext.current
    val id = context.resources.getIdentifier(lowercase().replace('.', '_'), "string", context.packageName)
    return if (id != 0) context.getString(id) else this
}
