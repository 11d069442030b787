package jp.co.bravoro.alligatorxx.modules.license

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil

import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel

import io.github.usefulness.licensee.Artifact
import io.github.usefulness.licensee.LicenseeForAndroid

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.Utils
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

class LicenseDetailFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // getInt returns 0 when the key is absent, so a missing argument selects the first
        // artifact; a missing arguments bundle makes requireArguments throw.
        val index = requireArguments().getInt("index")
        // An index outside the artifact list throws here, before any view is created.
        val artifact = LicenseeForAndroid.artifacts[index]
        val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbar)
        // The host activity's layout must contain a Toolbar with this id, or the !! throws;
        // artifacts without a name fall back to their artifactId.
        toolbar!!.title = artifact.name ?: artifact.artifactId
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed even if the fragment itself stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    LicenseDetailScreen(
                        artifact = artifact
                    )
                }
            }
        }
    }

    /**
     * The default viewModel() comes from the composition's ViewModelStoreOwner, so the same
     * instance survives recomposition and configuration changes.
     */
    @Composable
    fun LicenseDetailScreen(
        viewModel: LicenseDetailViewModel = viewModel(),
        artifact: Artifact,
    ) {
        // Until setArtifact has run, whatever initial state the view model exposes is rendered
        // first.
        val uiState by viewModel.uiState.collectAsState()
        // Keyed on the artifact, the effect runs once on entry and again only if a different
        // artifact is passed, not on every recomposition.
        LaunchedEffect(key1 = artifact) {
            viewModel.setArtifact(artifact)
        }
        Surface {
            LicenseDetailContent(uiState)
        }
    }

    @Composable
    fun LicenseDetailContent(
        uiState: LicenseDetailUiState
    ) {
        Column(modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
            ) {
            Text(uiState.name, Modifier.fillMaxWidth())
            uiState.spdxLicenses.forEach {license->
                Text(license.name)
                val annotatedString = buildAnnotatedString {
                    // The annotation covers the whole appended URL, so a tap at any character
                    // offset finds it and yields the full URL string.
                    pushStringAnnotation("URL", license.url)
                    withStyle(
                        style = SpanStyle(
                            color = MaterialTheme.colorScheme.primary, fontSize = 16.sp
                        )
                    ) {
                        append(license.url)
                    }
                }
                // A URL that fails validation shows no link at all; only the license name and text
                // are drawn.
                if (URLUtil.isValidUrl(license.url)) {
                    ClickableText(
                        text = annotatedString, onClick = { offset ->
                            val anno =
                                annotatedString.getStringAnnotations("URL", offset, offset).firstOrNull()
                            if (anno != null) {
                                // The context is fetched at tap time, when the fragment is
                                // attached.
                                Utils.openURL(requireContext(), anno.item)
                            }
                        })
                }
                // A license with no text still gets an empty Text item in the column.
                Text(license.text ?: "")
            }
            uiState.unknownLicenses.forEach { license ->
                Text(license.name)
                val annotatedString = buildAnnotatedString {
                    pushStringAnnotation("URL", license.url)
                    withStyle(
                        style = SpanStyle(
                            color = MaterialTheme.colorScheme.primary, fontSize = 16.sp
                        )
                    ) {
                        append(license.url)
                    }
                }
                if (URLUtil.isValidUrl(license.url)) {
                    ClickableText(
                        text = annotatedString, onClick = { offset ->
                            val anno =
                                annotatedString.getStringAnnotations("URL", offset, offset)
                                    .firstOrNull()
                            if (anno != null) {
                                Utils.openURL(requireContext(), anno.item)
                            }
                        })
                }
                Text(license.text ?: "")
            }
        }
    }
    /**
     * Calls LicenseDetailContent directly with a fixed state, bypassing the view model and the
     * fragment arguments, so it can render in the IDE preview.
     */
    @Preview
    @Composable
    private fun LicenseDetailScreen_Preview() {
        AppTheme {
            Surface {
                LicenseDetailContent(
                    LicenseDetailUiState(
                        "Library Name",
                        listOf(
                            SpdxLicense(
                                "Apache License 2.0",
                                "https://www.apache.org/licenses/LICENSE-2.0",
                                "aaaaaaaaaaaaaaaaaaaa\naaaaaaaaaaaaaaaaaaaa\naaaaaaaaaaaaaaaaaaaa\naaaaaaaaaaaaaaaaaaaa\naaaaaaaaaaaaaaaaaaaa\n",
                                io.github.usefulness.licensee.SpdxLicense(
                                    "Apache-2.0",
                                    "Apache License 2.0",
                                    "https://www.apache.org/licenses/LICENSE-2.0"
                                )
                            )
                        )
                    )
                )
            }
        }
    }

}
