package jp.co.bravoro.alligatorxx.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The app's text styles, read through AppTheme.textStyles. Colours are left unset so that a style
 * takes the content colour unless the caller copies one in.
 */
@Immutable
data class AppTextStyles(
    val subtitle: TextStyle = TextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 24.sp,
    ),
    val paragraph: TextStyle = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 22.sp,
    ),
)
