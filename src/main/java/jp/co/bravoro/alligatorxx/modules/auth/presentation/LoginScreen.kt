package jp.co.bravoro.alligatorxx.modules.auth.presentation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun LoginScreenPreview() {
    AlligatorxxPreviewTheme {
        Surface {
            // The five empty lambdas make every callback a no-op, and a fresh SnackbarHostState
            // starts with no snackbar showing.
            LoginContent(
                Modifier,
                LoginUiState(false),
                SnackbarHostState(),
                {},
                {},
                {},
                {},
                {},
            )
        }
    }
}
