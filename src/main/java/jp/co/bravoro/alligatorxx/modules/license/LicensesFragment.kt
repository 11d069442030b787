/*
 * Shows a scrollable list of the dependency artifacts that the licensee library exposes, drawn
 * with Compose inside a fragment. onCreateView returns a ComposeView wrapped in the app theme.
 * LicensesScreen reads LicenseeForAndroid.artifacts directly and draws one divider and one
 * tappable row per entry. Tapping a row navigates to the license detail destination and passes
 * only that row's position, which has meaning only against this same artifacts list.
 */
package jp.co.bravoro.alligatorxx.modules.license

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import io.github.usefulness.licensee.LicenseeForAndroid
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

class LicensesFragment : Fragment() {

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view is merely detached, so it survives while the fragment's view still
            // exists.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    LicensesScreen()
                }
            }
        }
    }

    @Composable
    private fun LicensesScreen() {
        Surface {
            LazyColumn {
                // The key appends the index because two artifacts may share an artifactId, and
                // LazyColumn needs unique keys. For example, two entries with artifactId "core" at
                // rows 3 and 7 get keys "artifact_core_3" and "artifact_core_7".
                items(
                    count = LicenseeForAndroid.artifacts.size,
                    key = { index ->
                        "artifact_${LicenseeForAndroid.artifacts[index].artifactId}_$index"
                    },
                    contentType = { "artifact" }
                ) { index ->
                    HorizontalDivider()
                    Column(
                        modifier = Modifier.clickable {
                            // Sends the position under the key "index", not the artifact itself.
                            findNavController().navigate(
                                R.id.action_licensesFragment_to_licenseDetailFragment,
                                bundleOf("index" to index)
                            )
                        },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Falls back to artifactId when the artifact has no name.
                        Text(
                            text = LicenseeForAndroid.artifacts[index].name ?: LicenseeForAndroid.artifacts[index].artifactId,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp)
                        )
                    }
                }
            }
        }
    }
}
