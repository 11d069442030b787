/*
 * Shows a preview of an original image and its square version, then returns a confirmation to the
 * previous screen. onCreate reads both image URIs from the fragment arguments and hands them to
 * the view model. onCreateView builds a Compose screen that redraws from the view model's UI
 * state. Pressing the done button posts the result under the key "preview_image" and pops the
 * navigation back stack, so the caller must listen on that key to see the confirmation.
 */
package jp.co.bravoro.alligatorxx.modules.preview_image.ui

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import coil3.compose.AsyncImage
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@AndroidEntryPoint
class PreviewImageFragment : Hilt_PreviewImageFragment() {
    /**
     * Scoped to this fragment, so the URIs set in onCreate stay in the same instance that
     * onCreateView later reads its state from.
     */
    private val previewImageViewModel: PreviewImageViewModel by viewModels()

    /**
     * Both URIs are read under the "original" and "square" argument keys. requireArguments throws
     * if the fragment was created without arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 引数からURIを取得
        requireArguments().run {
            // API 33 and above use the typed getParcelable overload; older versions fall back to
            // the untyped call. If "original" is missing, the return leaves onCreate before the
            // thumbnail is set, so neither URI reaches the view model.
            previewImageViewModel.setOriginal(
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable("original", Uri::class.java) else getParcelable("original"))
                    ?: return
            )
            // Runs only after an original URI was found. A missing "square" leaves the original
            // set and the thumbnail unset.
            previewImageViewModel.setThumbnail(
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable("square", Uri::class.java) else getParcelable("square"))
                    ?: return
            )
        }
    }

    /**
     * Returns a ComposeView directly instead of inflating a layout; the inflater and container are
     * not used.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed. It is
            // not disposed on detach from the window, so it survives the view being detached while
            // the fragment is still on the back stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                AppTheme {
                    Surface {
                        // collectAsState recomposes the screen each time the view model's uiState
                        // emits a new value.
                        PreviewImageScreen(
                            uiState = previewImageViewModel.uiState.collectAsState().value,
                        )
                    }
                }
            }
        }

    /**
     * The content column is anchored to the top, and the done button is aligned to the bottom of
     * the same padded Box, drawn over it.
     */
    @Composable
    fun PreviewImageScreen(
        uiState: PreviewImageUiState,
    ) {
        Box(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The original image is capped at 200dp per side and keeps a smaller natural size.
                // Its memory cache is disabled, so each load decodes from the URI instead of
                // reusing a bitmap cached under the same URI.
                Spacer(Modifier.height(16.dp))
                // オリジナル
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(uiState.original)
                        .memoryCachePolicy(CachePolicy.DISABLED).build(),
                    contentDescription = null,
                    modifier = Modifier
                        .sizeIn(minWidth = 0.dp, minHeight = 0.dp, maxWidth = 200.dp, maxHeight = 200.dp)
                        .align(Alignment.CenterHorizontally)
                        .clip(RoundedCornerShape(16.dp))
                        .background(MaterialTheme.colorScheme.surfaceVariant),
                )
                Spacer(Modifier.height(16.dp))

                Text(
                    text = stringResource(R.string.upload_image_original_description),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                )

                // The square thumbnail is shown at a fixed 100dp, with the same rounded clip and
                // disabled memory cache as the original.
                Spacer(Modifier.height(32.dp))
                // スクエア
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(uiState.thumbnail)
                        .memoryCachePolicy(CachePolicy.DISABLED).build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(100.dp)
                        .align(Alignment.CenterHorizontally)
                        .clip(RoundedCornerShape(16.dp))
                        .background(MaterialTheme.colorScheme.surfaceVariant),
                )
                Spacer(Modifier.height(16.dp))

                Text(
                    text = stringResource(R.string.upload_image_square_description),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                )
                Spacer(Modifier.height(16.dp))
            }
            // The result is set before popBackStack so the previous destination receives true
            // under "result" when it resumes. The nav controller is looked up through the
            // activity's nav_host_fragment.
            Button(
                onClick = {
                    setFragmentResult(
                        "preview_image",
                        bundleOf(Pair("result", true))
                    )
                    val navController = Navigation.findNavController(
                        requireActivity(), R.id.nav_host_fragment
                    )
                    navController.popBackStack()
                },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),
            ) {
                Text(stringResource(R.string.done))
            }
        }


    }

    /**
     * Renders the screen with a default PreviewImageUiState.
     */
    @Composable
    fun PreviewImageScreen_Preview() {
        AppTheme {
            Surface {
                PreviewImageScreen(
                    uiState = PreviewImageUiState(),
                )
            }
        }
    }
}
