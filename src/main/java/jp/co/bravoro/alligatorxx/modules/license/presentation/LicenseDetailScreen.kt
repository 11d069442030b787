package jp.co.bravoro.alligatorxx.modules.license.presentation

import android.webkit.URLUtil
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.Utils
import jp.co.bravoro.alligatorxx.modules.findActivity

/**
 * The artifact is picked by the view model from the "index" argument that LicensesScreen passes.
 */
@Composable
fun LicenseDetailScreen(
    viewModel: LicenseDetailViewModel = viewModel()
) {
    val context = LocalContext.current
    // checkNotNull throws IllegalStateException if the context resolves to no activity, because
    // the back callback needs that activity's navigation controller.
    val activity = checkNotNull(context.findActivity()) { "activity not found" }
    // The by-delegate makes each new state emission trigger recomposition of the content below.
    val uiState by viewModel.uiState.collectAsState()
    // Back pops the back stack of the nav host found under R.id.nav_host_fragment in the activity.
    LicenseDetailContent(
        uiState = uiState,
        onUrlClick = { Utils.openURL(context, it) },
        back = { activity.findNavController(R.id.nav_host_fragment).popBackStack() }
    )
}

/**
 * Takes only state and callbacks, with no view model dependency.
 */
@Composable
fun LicenseDetailContent(
    uiState: LicenseDetailUiState,
    onUrlClick: (String) -> Unit,
    back: () -> Unit
) {
    // The scaffold's padding is applied before scrolling, and the 16dp is applied inside the
    // scroll area, so the inner margin scrolls with the text.
    Scaffold(
        contentWindowInsets = WindowInsets.safeDrawing,
        topBar = {
            TopAppBar(
                title = { Text(text = uiState.name) },
                navigationIcon = {
                    IconButton(onClick = back) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null)
                    }
                }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            uiState.spdxLicenses.forEach { license ->
                LicenseText(license.name, license.url, license.text, onUrlClick)
            }
            uiState.unknownLicenses.forEach { license ->
                LicenseText(license.name, license.url, license.text, onUrlClick)
            }
        }
    }
}

@Composable
private fun LicenseText(name: String, url: String, text: String?, onUrlClick: (String) -> Unit) {
    Text(name, Modifier.fillMaxWidth())
    // Only a valid URL is shown, as a link.
    if (URLUtil.isValidUrl(url)) {
        Text(
            text = url,
            color = MaterialTheme.colorScheme.primary,
            modifier = Modifier.clickable { onUrlClick(url) }
        )
    }
    // A null text still renders an empty Text, which takes a slot in the column's 8dp spacing.
    Text(text ?: "")
}
