package jp.co.bravoro.alligatorxx.modules.profile.other.presentation

import androidx.compose.runtime.Composable
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

internal val themedUserProfileScreen: @Composable () -> Unit = @Composable {
    // AppTheme supplies the app's colours and typography to the screen inside it.
    AppTheme {
        UserProfileScreen()
    }
}
