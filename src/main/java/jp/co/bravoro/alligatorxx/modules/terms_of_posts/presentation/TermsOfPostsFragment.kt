/*
 * Places the Compose screen TermsOfPostsScreen inside a fragment. onCreateView builds a
 * ComposeView and sets that screen as its content.
 */
package jp.co.bravoro.alligatorxx.modules.terms_of_posts.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

class TermsOfPostsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = ComposeView(requireContext()).apply {
        // The composition is disposed when the fragment's view-tree lifecycle is destroyed. It is
        // not disposed on a plain detach, so it lasts as long as the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            TermsOfPostsScreen()
        }
    }
}
