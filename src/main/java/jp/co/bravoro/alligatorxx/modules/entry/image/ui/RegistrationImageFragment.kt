/*
 * Runs the image-registration step: a Compose screen hosted in a fragment lets the user fill each
 * image slot from the camera or the gallery, crop the picture, and go on only after an upload.
 * Taps go to RegistrationImageViewModel, which answers with one-shot event flows. Each flow is
 * collected in its own LaunchedEffect, which launches a system activity, shows a bottom sheet or
 * shows a snackbar, and then passes the result back to the view model. The fragment keeps the
 * uncropped source Uri in a field across these round trips, so the camera or gallery step must set
 * it before the cropper is launched. Failed or cancelled steps call reset.
 */
package jp.co.bravoro.alligatorxx.modules.entry.image.ui

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.image_setting.data.ImageSetting
import jp.co.bravoro.alligatorxx.modules.profile_image.data.PhotoAction
import jp.co.bravoro.alligatorxx.modules.profile_image.ui.PhotoActionBottomSheetFragment
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Hilt entry point that hosts the screen. It owns `original`, the uncropped source Uri shared by
 * the camera, gallery and crop callbacks; because the Uri is a fragment field and not part of the
 * UI state, it is saved and restored here by hand.
 */
@AndroidEntryPoint
class RegistrationImageFragment : Hilt_RegistrationImageFragment() {
    // 切り抜き前の元画像
    private var original: Uri = Uri.EMPTY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the source Uri after recreation, so a crop result that arrives afterwards still
        // pairs with the right original; with no saved state the field stays Uri.EMPTY.
        savedInstanceState?.getString("original")?.let { original = Uri.parse(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored as a string under the same "original" key that onCreate reads back with
        // Uri.parse.
        outState.putString("original", original.toString())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detach, so the LaunchedEffect collectors below stop when the view is
            // destroyed, for example while the fragment sits on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { AppTheme { RegistrationImageScreen() } }
        }
    }

    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    fun RegistrationImageScreen() {
        // This is the fragment's viewModels() delegate, so the view model is scoped to this
        // fragment and outlives recomposition and configuration changes.
        val viewModel: RegistrationImageViewModel by viewModels()
        val uiState by viewModel.uiState.collectAsState()
        val snackbarHostState = remember { SnackbarHostState() }
        // Permission dialog result: granted continues with openCamera, denied resets the flow.
        val permissionState =
            rememberPermissionState(Manifest.permission.CAMERA) { isGranted ->
                if (isGranted) viewModel.openCamera() else viewModel.reset()
            }
        // TakePicture writes into the Uri given to launch and reports only a success flag, so the
        // photo lands at the Uri the cameraEvent collector has already stored in original.
        val takePictureLauncher =
            rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
                if (isSuccess) viewModel.openCropper() else viewModel.reset()
            }
        // A gallery pick replaces original directly; a null Uri means the picker was cancelled.
        val pickMediaLauncher =
            rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                if (uri != null) {
                    original = uri
                    viewModel.openCropper()
                } else {
                    viewModel.reset()
                }
            }
        val cropLauncher =
            rememberLauncherForActivityResult(CropImageContract()) { result ->
                if (result.isSuccessful) {
                    // A successful result with no content Uri returns here without calling reset,
                    // so the state is left as it was.
                    val uriContent = result.uriContent ?: return@rememberLauncherForActivityResult
                    viewModel.openPreview(original, uriContent)
                } else {
                    viewModel.reset()
                }
            }

        // Each event flow gets its own LaunchedEffect(true), started once per composition and
        // cancelled when the composition is disposed. Reads of uiState inside these lambdas go
        // through the State delegate, so they see the image settings current when the event
        // arrives, and the emitted index must lie within imageSettings.
        LaunchedEffect(true) {
            viewModel.photoActionEvent.collect { index ->
                showPhotoActionBottomSheetDialog(
                    uiState.imageSettings[index],
                    { viewModel.checkCameraPermission(index) },
                    { viewModel.openGallery(index) }
                )
            }
        }

        LaunchedEffect(true) {
            // Camera path: cameraPermissionEvent, then the permission dialog if needed,
            // openCamera, cameraEvent, TakePicture, openCropper, cropperEvent, the cropper, and
            // finally openPreview. If permission is already granted the dialog is skipped.
            viewModel.cameraPermissionEvent.collect {
                if (permissionState.status.isGranted) {
                    viewModel.openCamera()
                } else {
                    permissionState.launchPermissionRequest()
                }
            }
        }

        LaunchedEffect(true) {
            // The Uri is stored before the launch so that the later cropperEvent crops the very
            // file the camera wrote.
            viewModel.cameraEvent.collect { uri ->
                original = uri
                takePictureLauncher.launch(uri)
            }
        }

        LaunchedEffect(true) {
            viewModel.galleryEvent.collect {
                pickMediaLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
            }
        }

        LaunchedEffect(true) {
            viewModel.cropperEvent.collect {
                // Crops whatever original holds at this moment, so both the camera and the gallery
                // path must assign it before calling openCropper; the crop uses default
                // CropImageOptions.
                cropLauncher.launch(CropImageContractOptions(original, CropImageOptions()))
            }
        }

        LaunchedEffect(true) {
            // upload receives the fragment's context and the ImageSetting at the emitted index in
            // the current state.
            viewModel.uploadEvent.collect { index ->
                viewModel.upload(requireContext(), uiState.imageSettings[index])
            }
        }

        LaunchedEffect(true) {
            // showSnackbar suspends until the message is dismissed, and SnackbarHostState shows
            // one message at a time, so messages from this flow and errorEvent queue rather than
            // overlap.
            viewModel.needUploadEvent.collect { messageId ->
                snackbarHostState.showSnackbar(getString(messageId))
            }
        }

        LaunchedEffect(true) {
            viewModel.errorEvent.collect { messageId ->
                snackbarHostState.showSnackbar(getString(messageId))
            }
        }

        // This reruns on every new uiState; the flag is cleared once it has navigated, so a view
        // recreated on the way back does not navigate forward again.
        LaunchedEffect(uiState) {
            if (uiState.isNext) {
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                    .navigate(R.id.action_global_content_location)
                viewModel.consumeNext()
            }
        }

        // With no top or bottom bar and zero content insets, the Scaffold adds no system-bar
        // padding, so paddingValues stays effectively zero.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            snackbarHost = { SnackbarHost(snackbarHostState) },
            contentWindowInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp)
        ) { paddingValues ->
            RegistrationImageContent(
                uiState = uiState,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                onCheckCameraPermission = { viewModel.checkCameraPermission(it) },
                onOpenGallery = { viewModel.openGallery(it) },
                onOpenPhotoAction = { viewModel.openPhotoAction(it) },
                onShowNeedUpload = { viewModel.showNeedUpload() },
                onNext = { viewModel.next() }
            )
        }
    }

    /**
     * Stateless layout: it reads only uiState and reports taps through callbacks that carry the
     * page index, so the defaults let it render on its own. The terms link is its one action that
     * navigates directly.
     */
    @Composable
    fun RegistrationImageContent(
        uiState: RegistrationImageUiState,
        modifier: Modifier = Modifier,
        onCheckCameraPermission: (Int) -> Unit = {},
        onOpenGallery: (Int) -> Unit = {},
        onOpenPhotoAction: (Int) -> Unit = {},
        onShowNeedUpload: (Boolean) -> Unit = {},
        onNext: () -> Unit = {}
    ) {
        // The Box stacks the scrolling column and the Next button; the button is declared last, so
        // it is drawn on top at the bottom edge while the column scrolls beneath it.
        Box(modifier = modifier) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = 16.dp)
            ) {
                // The page count is read through a lambda, so a change in the number of image
                // settings updates the pager without recreating its state.
                val pagerState = rememberPagerState { uiState.imageSettings.size }
                // The aspect ratio sets height from width: at 360dp of width the pager is about
                // 360 / 0.618047 ≈ 582dp tall, and each page is narrower by the 32dp padding on
                // each side.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.aspectRatio(0.618047f),
                    contentPadding = PaddingValues(horizontal = 32.dp),
                    pageSpacing = 16.dp
                ) { page ->
                    Card(
                        onClick = { onOpenPhotoAction(page) },
                        modifier = Modifier.fillMaxSize(),
                        shape = RoundedCornerShape(16.dp)
                    ) {
                        // The card opens the photo-action sheet; these buttons skip the sheet and
                        // start the camera or gallery flow for the same page directly.
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            TextButton(onClick = { onCheckCameraPermission(page) }) {
                                Text(text = stringResource(R.string.camera))
                            }
                            TextButton(onClick = { onOpenGallery(page) }) {
                                Text(text = stringResource(R.string.gallery))
                            }
                        }
                    }
                }
                Spacer(modifier = Modifier.height(32.dp))
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        shape = RoundedCornerShape(16.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.registration_image_description),
                            modifier = Modifier.padding(16.dp)
                        )
                    }
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        shape = RoundedCornerShape(16.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.registration_image_caution),
                            modifier = Modifier.padding(16.dp)
                        )
                    }
                    // Navigates straight from the UI without going through the view model, unlike
                    // the Next flow.
                    TextButton(
                        onClick = {
                            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                                .navigate(R.id.action_registrationImageFragment_to_termsOfPostsFragment)
                        },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(text = stringResource(R.string.terms_of_posts))
                    }
                }
            }
            // アップロード済みなら次へ、未アップロードなら案内を表示
            Button(
                onClick = {
                    if (uiState.uploaded) {
                        onNext()
                    } else {
                        onShowNeedUpload(true)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .align(Alignment.BottomCenter)
            ) {
                Text(text = stringResource(R.string.next))
            }
        }
    }

    /**
     * Renders the full screen, including the view model lookup and the permission state, inside
     * the app theme.
     */
    @Preview
    @Composable
    fun RegistrationImageView_Preview() {
        AppTheme {
            Surface {
                RegistrationImageScreen()
            }
        }
    }

    /**
     * 写真編集モーダルの表示
     */
    private fun showPhotoActionBottomSheetDialog(
        imageSetting: ImageSetting,
        checkCameraPermission: () -> Unit,
        openGallery: () -> Unit
    ) {
        // すでに同じTagのmodalが存在している場合構築しない
        val tag = PhotoActionBottomSheetFragment::class.simpleName
        // Returning early keeps the sheet already shown together with the listener and callbacks
        // registered when it opened.
        if (childFragmentManager.findFragmentByTag(tag) != null) return

        // モーダルの生成・表示
        childFragmentManager.setFragmentResultListener(
            "photo_action",
            viewLifecycleOwner
        ) { _, result ->
            val action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The typed getSerializable exists from API 33 (TIRAMISU) on; older versions use
                // the deprecated untyped call, and the when below compares the result either way.
                result.getSerializable("action", PhotoAction::class.java)
            } else {
                @Suppress("DEPRECATION")
                result.getSerializable("action")
            }
            // Only CAMERA and GALLERY trigger anything; a missing or any other value falls into
            // the empty branch, and neither a callback nor reset is called.
            when (action) {
                PhotoAction.CAMERA -> {
                    checkCameraPermission.invoke()
                }
                PhotoAction.GALLERY -> {
                    openGallery.invoke()
                }
                else -> {
                }
            }
        }
        // Shown under the same tag the guard checks. The listener above was registered first on
        // childFragmentManager with viewLifecycleOwner, replacing any earlier "photo_action"
        // listener, so the sheet's result reaches the callbacks for this slot's index and stops
        // being delivered once the view is destroyed.
        PhotoActionBottomSheetFragment.newInstance(imageSetting).apply {
            show(childFragmentManager, tag)
        }
    }

}
