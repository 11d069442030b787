/*
 * Shows an app-information screen with a collapsing top bar, the installed version, and a row that
 * opens the open-source licenses. The public composable finds the hosting activity and wraps two
 * navigation actions in lambdas. The private content composable only calls those lambdas, so the
 * preview can pass no-ops and render without an activity or nav graph. In inspection mode the
 * version text is a fixed string and no package lookup runs.
 */
package jp.co.bravoro.alligatorxx.modules.application_information.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun ApplicationInformationScreen() {
    // Composition fails with an error if no activity can be resolved from the context, since both
    // lambdas need it to reach the controller for R.id.nav_host_fragment.
    val activity = LocalContext.current.findActivity() ?: error("activity not found")
    // The controller is looked up inside each lambda when it is clicked, not during composition;
    // the licenses action is a global one, and back pops one entry.
    ApplicationInformationContent(
        onOpenSourceLicenceClick = { activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_licensesFragment) },
        back = {
            activity.findNavController(R.id.nav_host_fragment).popBackStack()
        },
    )
}

@Composable
private fun ApplicationInformationContent(
    onOpenSourceLicenceClick: () -> Unit,
    back: () -> Unit,
) {
    val context = LocalContext.current
    // The bar scrolls off as content moves up and returns on any downward scroll; the remembered
    // state keeps its offset across recompositions.
    val topBarScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(
        rememberTopAppBarState(),
    )
    // The nestedScroll connection passes the Column's verticalScroll deltas to the top bar
    // behavior; without it the bar would not react to scrolling.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(topBarScrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.application_information)) },
                navigationIcon = {
                    IconButton(
                        onClick = back,
                    ) {
                        Icon(
                            Icons.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
                scrollBehavior = topBarScrollBehavior,
                modifier = Modifier
                    .shadow(
                        elevation = 4.dp,
                        ambientColor = MaterialTheme.colorScheme.inverseSurface,
                        spotColor = MaterialTheme.colorScheme.inverseSurface,
                    ),
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(innerPadding),
        ) {
            Row(
                modifier = Modifier.padding(16.dp),
            ) {
                // weight(1f) gives the label all leftover width, which pushes the version value to
                // the row's end.
                Text(
                    text = stringResource(R.string.version),
                    modifier = Modifier.weight(1f),
                )
                // Previews set LocalInspectionMode, and there the fixed "1.0" replaces the package
                // manager call.
                Text(
                    text = if (LocalInspectionMode.current) {
                        "1.0"
                    } else {
                        // Reads this app's own package info with flags 0 and shows its
                        // versionName.
                        context.packageManager.getPackageInfo(context.packageName, 0).versionName.toString()
                    },
                )
            }
            HorizontalDivider()
            // clickable comes before padding, so the whole padded row takes taps, not just the
            // text's bounds.
            Row(
                modifier = Modifier
                    .clickable(onClick = { onOpenSourceLicenceClick() })
                    .padding(16.dp),
            ) {
                Text(
                    text = stringResource(R.string.open_source_license),
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            HorizontalDivider()
        }
    }
}

@Preview(
    showBackground = true,
)
@Composable
private fun ApplicationInformationContentPreview() {
    // AppTheme supplies the MaterialTheme colors that the top bar shadow reads, so the preview
    // matches the running app.
    AppTheme {
        ApplicationInformationContent(
            onOpenSourceLicenceClick = {
                // no-op in preview
            },
            back = {
                // no-op in preview
            },
        )
    }
}
