/*
 * Shows the artifacts listed by LicenseeForAndroid as a scrollable list, and routes taps to a
 * detail screen or back through the activity's navigation controller. LicensesScreen finds the
 * hosting activity and wires up the navigation callbacks. LicensesContent draws the list inside a
 * Scaffold whose top bar collapses as the list scrolls. A tapped row sends its list position as
 * the "index" bundle argument, so the detail screen must use the same artifact order.
 */
package jp.co.bravoro.alligatorxx.modules.license.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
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
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import io.github.usefulness.licensee.Artifact
import io.github.usefulness.licensee.LicenseeForAndroid
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.findActivity

@Composable
fun LicensesScreen() {
    val context = LocalContext.current
    // Throws IllegalStateException with "activity not found" if the context does not lead to an
    // activity, because both callbacks need it to reach nav_host_fragment.
    val activity = checkNotNull(context.findActivity()) { "activity not found" }
    // Each callback looks up the NavController when it runs, not during composition.
    LicensesContent(
        artifacts = LicenseeForAndroid.artifacts,
        onDetailClick = {
            activity.findNavController(R.id.nav_host_fragment)
                .navigate(
                    R.id.action_licensesFragment_to_licenseDetailFragment,
                    bundleOf("index" to it)
                )
        },
        back = {
            activity.findNavController(R.id.nav_host_fragment).popBackStack()
        }
    )
}

/**
 * Takes its list and callbacks as parameters, so any artifact list can be passed in. onDetailClick
 * receives the row position, not an identifier.
 */
@Composable
fun LicensesContent(
    artifacts: List<Artifact>,
    onDetailClick: (index: Int) -> Unit,
    back: () -> Unit
) {
    val topBarState = rememberTopAppBarState()
    // Hides the top bar while scrolling down and shows it on any scroll up. This works only
    // because the Scaffold's nestedScroll modifier passes it the list's scroll events.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(topBarState)
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        contentWindowInsets = WindowInsets.safeDrawing,
        topBar = {
            TopAppBar(
                title = { Text(text = "Licenses") },
                modifier = Modifier.shadow(
                    4.dp,
                    ambientColor = MaterialTheme.colorScheme.inverseSurface,
                    spotColor = MaterialTheme.colorScheme.inverseSurface,
                ),
                navigationIcon = {
                    IconButton(onClick = back) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null)
                    }
                },
                scrollBehavior = scrollBehavior
            )
        }
    ) { paddingValues ->
        LazyColumn(modifier = Modifier.padding(paddingValues)) {
            // Adding the position to the key keeps two artifacts that share an artifactId
            // distinct. Every row shares one contentType, so rows can reuse each other's
            // compositions.
            items(
                count = artifacts.size,
                key = { "artifact_${artifacts[it].artifactId}_$it" },
                contentType = { "artifact" }
            ) { index ->
                HorizontalDivider()
                // A tap anywhere in the row sends its position; for example, the third row sends
                // 2, which LicensesScreen stores under "index".
                Column(modifier = Modifier.clickable { onDetailClick(index) }) {
                    // The label is read from the global artifact list, not from the passed one
                    Text(text = LicenseeForAndroid.artifacts[index].name
                        ?: LicenseeForAndroid.artifacts[index].artifactId, modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp))
                }
            }
        }
    }
}
