/*
 * Hosts the Compose advertisement recruit screen inside a Hilt-enabled fragment by returning a
 * ComposeView as the fragment's view.
 */
package jp.co.bravoro.alligatorxx.modules.advertisement_recruit.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AdvertisementRecruitFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree lifecycle is destroyed, so it follows
            // the fragment's view rather than the fragment and is rebuilt whenever the view is
            // recreated.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AdvertisementRecruitScreen()
            }
        }
    }
}
