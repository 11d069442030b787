/*
 * Shows an app information screen with the installed version name and a row that opens the
 * open-source license destination. The fragment builds no XML layout; it returns a ComposeView
 * whose content is the screen wrapped in AppTheme. The screen gets its version text from
 * getVersionName, which reads the package manager at runtime and returns a fixed string inside
 * previews. A preview composable renders the same screen for design tools.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

class ApplicationInformationFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal to the fragment's view lifecycle, so the composition is released when the
        // view is destroyed, even while the fragment instance stays on the back stack.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            AppTheme {
                ApplicationInformationScreen()
            }
        }
    }

    @Composable
    private fun ApplicationInformationScreen() = Surface {
        Column {
            Row(
                modifier = Modifier.padding(16.dp),
            ) {
                // Weight 1 lets the label take the leftover width, so the version text sits at the
                // row's end.
                Text(stringResource(R.string.version), modifier = Modifier.weight(1f))
                Text(getVersionName())
            }
            HorizontalDivider()
            Row(
                modifier = Modifier.clickable {
                    findNavController().navigate(R.id.action_global_licensesFragment)
                },
            ) {
                Text(
                    stringResource(R.string.open_source_license), modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                )
            }
            HorizontalDivider()
        }
    }

    @Composable
    private fun getVersionName(): String {
        // Previews have no real package info, so show a placeholder version
        if (LocalInspectionMode.current) {
            return "1.0"
        }
        val context = LocalContext.current
        // Flags 0 asks for basic package info only, which is enough for versionName.
        return context.packageManager.getPackageInfo(
            context.packageName,
            0
        ).versionName.toString()
    }

    /**
     * Wrapped in its own theme and Surface so it renders outside the fragment.
     */
    @Preview
    @Composable
    private fun ApplicationInformationScreen_Preview() = AppTheme {
        Surface {
            ApplicationInformationScreen()
        }
    }
}
