package jp.co.bravoro.alligatorxx.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.material.LocalContentColor as M2LocalContentColor
import androidx.compose.material3.LocalContentColor as M3LocalContentColor

/**
 * The app's own colour roles, read through AppTheme.colors: primaryColor is the text colour that
 * reads on backgroundColor and on secondBackgroundColor.
 */
@Immutable
data class AppColors(
    val backgroundColor: Color,
    val secondBackgroundColor: Color,
    val primaryColor: Color,
)

private val LightAppColors = AppColors(
    backgroundColor = LightBackground,
    secondBackgroundColor = LightSecondBackground,
    primaryColor = LightText,
)

private val DarkAppColors = AppColors(
    backgroundColor = DarkBackground,
    secondBackgroundColor = DarkSecondBackground,
    primaryColor = DarkText,
)

private val LightColorScheme = lightColorScheme(
    primary = JapanBlue,
    onPrimary = White,
    secondary = AccentBlue,
    onSecondary = White,
    background = LightBackground,
    onBackground = LightText,
    surface = LightBackground,
    onSurface = LightText,
    surfaceVariant = LightSecondBackground,
    onSurfaceVariant = LightText,
    inverseSurface = LightText,
    inverseOnSurface = LightBackground,
)

private val DarkColorScheme = darkColorScheme(
    primary = JapanBlueLight,
    onPrimary = Color(0xFF00315A),
    secondary = AccentBlue,
    onSecondary = White,
    background = DarkBackground,
    onBackground = DarkText,
    surface = DarkBackground,
    onSurface = DarkText,
    surfaceVariant = DarkSecondBackground,
    onSurfaceVariant = DarkText,
    inverseSurface = DarkText,
    inverseOnSurface = DarkBackground,
)

internal val LocalAppColors = staticCompositionLocalOf { LightAppColors }
internal val LocalAppTextStyles = staticCompositionLocalOf { AppTextStyles() }

/**
 * The app's theme: Material 3 colours for the system's light or dark mode, the app's own colours
 * and text styles, and the text colour of that mode as content colour (Material 2 and 3).
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    val darkTheme = isSystemInDarkTheme()
    val colors = if (darkTheme) DarkAppColors else LightAppColors
    MaterialTheme(colorScheme = if (darkTheme) DarkColorScheme else LightColorScheme) {
        CompositionLocalProvider(
            LocalAppColors provides colors,
            LocalAppTextStyles provides AppTextStyles(),
            M2LocalContentColor provides colors.primaryColor,
            M3LocalContentColor provides colors.primaryColor,
            content = content,
        )
    }
}

/**
 * The theme of the start-up screen: Material 3 with JapanBlue as primary colour, for the system's
 * light or dark mode.
 */
@Composable
fun ThirtyNineTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    MaterialTheme(
        colorScheme = if (darkTheme) DarkColorScheme else LightColorScheme,
        content = content,
    )
}

/**
 * Values of the current theme. colors and textStyles follow the mode that AppTheme chose; the
 * named colours are fixed, except backgroundColor, which is the mode's background.
 */
object AppTheme {
    val colors: AppColors
        @Composable
        @ReadOnlyComposable
        get() = LocalAppColors.current

    val textStyles: AppTextStyles
        @Composable
        @ReadOnlyComposable
        get() = LocalAppTextStyles.current

    val backgroundColor: Color
        @Composable
        @ReadOnlyComposable
        get() = LocalAppColors.current.backgroundColor

    val accentColor: Color = AccentBlue
    val white: Color = White
    val grey: Color = Grey
    val grey10: Color = Grey10
}
