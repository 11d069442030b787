package jp.co.bravoro.alligatorxx.modules.match.presentation

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview annotation for whole screens and their parts, shown with a background.
 */
@Preview(showBackground = true)
annotation class ScreenPreviews
