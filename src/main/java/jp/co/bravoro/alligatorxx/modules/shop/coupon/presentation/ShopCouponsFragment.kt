/*
 * Hosts the shop coupon list as Compose UI inside a fragment. onCreateView builds a ComposeView
 * whose composition is disposed with the view tree's lifecycle. It then wraps the list screen in
 * the app theme, a background surface and a Scaffold. The Scaffold carries a titled top bar, a
 * back button, the app snackbar host and an empty bottom bar. Its inner padding is applied to the
 * column that holds the screen, so the content starts below the top bar. The fragment keeps no
 * state of its own; everything shown comes from the composables it places.
 */
package jp.co.bravoro.alligatorxx.modules.shop.coupon.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Marked as a Hilt entry point so dependencies can be injected into this fragment. Hilt requires
 * the activity that hosts it to be annotated as an entry point too.
 */
@AndroidEntryPoint
class ShopCouponsFragment : Hilt_ShopCouponsFragment() {


    /**
     * Builds a new ComposeView on every call. When the fragment's view is destroyed and later
     * recreated, for example on returning through the back stack, the new view gets a fresh
     * composition instead of the disposed one.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // The back icon dispatches a back press, so the activity's back stack handling decides
        // whether to pop this screen or close the activity.
        return ComposeView(requireContext()).apply {
            // In order to dispose the Composition when the view's LifecycleOwner
            // is destroyed, use `ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed`
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            // setContent may run before the view is attached to a window; the composition starts
            // once the view is attached.
            setContent {
                AppTheme {
                    // The Surface also sets the content colour that the nested texts and icons
                    // inherit, and the modifier paints the theme background colour behind the
                    // Scaffold.
                    return@AppTheme Surface(
                        modifier = Modifier.background(MaterialTheme.colorScheme.background),
                        content = {
                            return@Surface Scaffold(
                                topBar = {
                                    return@Scaffold TopAppBar(
                                        title = {
                                            return@TopAppBar Text(stringResource(R.string.shop_coupon_list_title))
                                        },
                                        navigationIcon = {
                                            return@TopAppBar IconButton(
                                                onClick = {
                                                    requireActivity().onBackPressedDispatcher.onBackPressed()
                                                },
                                                content = {
                                                    return@IconButton Icon(
                                                        imageVector = Icons.AutoMirrored.Default.ArrowBack,
                                                        contentDescription = stringResource(R.string.common_nav_return)
                                                    )
                                                }
                                            )
                                        }
                                    )
                                },
                                modifier = Modifier.padding(),
                                snackbarHost = {
                                    AppSnackbarHost()
                                },
                                bottomBar = {
                                    return@Scaffold Box {}
                                },
                                content = { innerPadding ->
                                    return@Scaffold Column(
                                        modifier = Modifier.padding(innerPadding)
                                    ) {
                                        // Receives the Scaffold's inner padding through the
                                        // enclosing Column, so it needs no knowledge of the top
                                        // bar's height.
                                        ShopCouponsScreen()
                                    }
                                }
                            )
                        }
                    )
                }
            }
        }
    }
}
