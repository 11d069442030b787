/*
 * Shows a paged information list as Compose content inside a fragment. The content builds the
 * shared scaffold with a back button, gets the Hilt view model and collects its paging flow as
 * lazy items. While the first load or a refresh runs, a centred spinner takes the place of the
 * list. After that, the list sits in a pull-to-refresh wrapper, and a footer spinner shows while
 * the next page loads.
 */
package jp.co.bravoro.alligatorxx.modules.information.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems

import dagger.hilt.android.AndroidEntryPoint

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.components.RefreshIndicator
import jp.co.bravoro.alligatorxx.ui.components.ScaffoldBase

@AndroidEntryPoint
class InformationFragment : Hilt_InformationFragment() {

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so the content is
            // released when the view is destroyed, not when the ComposeView is detached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {

                ScaffoldBase(
                    title = stringResource(R.string.info),
                    backButton = findNavController()
                ) { paddingValue, scaffoldState ->

                    val viewModel: InformationViewModel = hiltViewModel()


                    // collectAsLazyPagingItems turns the cached flow into items whose loadState
                    // and itemCount trigger recomposition as pages arrive.
                    val informationItems =
                        viewModel.informations.collectAsLazyPagingItems()

                    // refresh covers both the first load and pull-to-refresh, so a refresh swaps
                    // the whole list for the spinner until it finishes.
                    if (informationItems.loadState.refresh is LoadState.Loading) {
                        Box(Modifier.fillMaxSize(), Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    } else {
                        RefreshIndicator(
                            onRefresh = { informationItems.refresh() }
                        ) {
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                contentPadding = paddingValue,
                            ) {
                                // Reading informationItems by index tells the pager which
                                // positions are in view, and that is what starts loading further
                                // pages; null placeholder entries draw nothing.
                                items(informationItems.itemCount) { index ->
                                    informationItems[index]?.let { InformationRow(information = it, onClick = {

                                    }) }
                                }

                                // This footer item is always present, but it draws a spinner only
                                // while the next page is being appended.
                                item {
                                    if (informationItems.loadState.append is LoadState.Loading) {
                                        Box(
                                            modifier = Modifier.fillMaxSize(),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            CircularProgressIndicator()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }

    }

}
