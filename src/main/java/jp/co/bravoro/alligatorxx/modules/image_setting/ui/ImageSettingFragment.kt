/*
 * Hosts a Compose screen for managing a pager of photo slots, where each slot can be filled from
 * the camera or the gallery, cropped with an oval frame and handed to the view model as an
 * original and cropped pair. The view model owns the screen state and emits one-shot events. Each
 * event is collected in its own effect that launches a permission request, an activity-result
 * contract or a bottom sheet, and each result goes back to the view model through calls such as
 * openCropper, openPreview or reset. The field original carries the image between steps: the
 * gallery uri or camera temp uri is stored there before openCropper, the cropper reads it, and the
 * crop result pairs it with the cropped uri. Tapping a filled slot raises openPhotoActionEvent,
 * which opens a bottom sheet whose chosen action comes back through a fragment result and calls
 * the same view model methods.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.ui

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
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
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
import com.canhub.cropper.CropImageView
import com.google.accompanist.permissions.rememberPermissionState
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.image_setting.data.ImageSetting
import jp.co.bravoro.alligatorxx.modules.profile_image.data.PhotoAction
import jp.co.bravoro.alligatorxx.modules.profile_image.ui.PhotoActionBottomSheetFragment
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * ImageSettingFragment
 *
 * Compose-based fragment that:
 * - Displays a pager of photo slots (from [ImageSettingViewModel])
 * - Provides camera, gallery, preview and delete flows with image cropping
 * - Shows snackbars for transient UI effects
 *
 * ViewModel state comes in via StateFlow; one-shot effects are handled in LaunchedEffects.
 */
@AndroidEntryPoint
class ImageSettingFragment : Hilt_ImageSettingFragment() {

    /** Holds the original picked image URI to feed into the cropper. */
    private var original: Uri = Uri.EMPTY

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment, so the effects and launchers below are torn down when the view is
            // destroyed and rebuilt with a new view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    ImageSettingScreen()
                }
            }
        }
    }

    @Composable
    fun ImageSettingScreen() {
        // The viewModels delegate resolves from the fragment's ViewModelStore, so every
        // recomposition gets the same instance and its state outlives configuration changes.
        val viewModel: ImageSettingViewModel by viewModels()
        // Recomposes the screen whenever the view model publishes a new state; reads through this
        // delegate inside the effects below also see the latest value at the time they run.
        val uiState by viewModel.uiState.collectAsState()
        val snackBarHostState = remember { SnackbarHostState() }

        // The permission answer closes the camera step: granted continues to openCamera, denied
        // clears the pending flow with reset. The request itself is launched only from the
        // checkCameraPermissionEvent collector.
        val cameraPermissionState =
            rememberPermissionState(Manifest.permission.CAMERA) { isGranted ->
                if (isGranted) viewModel.openCamera() else viewModel.reset()
            }

        // TakePicture writes into the uri passed to launch and reports only a boolean; on success
        // the photo already sits at original, so openCropper needs no argument.
        val takePictureLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.TakePicture()
        ) { success ->
            if (success) viewModel.openCropper() else viewModel.reset()
        }

        // A null uri means the picker was closed without choosing an image.
        val pickImageLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.PickVisualMedia()
        ) { uri ->
            if (uri != null) {
                // Must be stored before openCropper, because the cropper launch reads original
                // when openCropperEvent arrives.
                original = uri
                viewModel.openCropper()
            } else viewModel.reset()
        }

        val cropImageLauncher = rememberLauncherForActivityResult(
            contract = CropImageContract()
        ) { result ->
            if (result.isSuccessful) {
                val cropped = result.uriContent ?: return@rememberLauncherForActivityResult
                // Passes both the uncropped source and the cropped output, so the preview step
                // receives the pair.
                viewModel.openPreview(original, cropped)
            } else {
                viewModel.reset()
            }
        }

        // Every LaunchedEffect here is keyed on a constant, so each collector starts once when the
        // screen enters composition and is cancelled only when it leaves; recomposition does not
        // restart it.
        LaunchedEffect(true) {
            // uiState is read through its delegate when the event arrives, so the lookup uses the
            // current list; an index outside it gives null from getOrNull and the event is
            // dropped.
            viewModel.openPhotoActionEvent.collect { index ->
                val imageSetting = uiState.imageSettings.getOrNull(index) ?: return@collect
                // The four callbacks reach the bottom sheet's result handler, which calls them
                // with the slot's imageNumber rather than the pager index.
                showPhotoActionBottomSheetDialog(
                    imageSetting = imageSetting,
                    checkCameraPermission = { viewModel.checkCameraPermission(it) },
                    openGallery = { viewModel.openGallery(it) },
                    changeThumbnail = { viewModel.changeThumbnail(it) },
                    deleteImage = { viewModel.confirmDeleteImage(it) },
                )
            }
        }

        LaunchedEffect(true) {
            viewModel.checkCameraPermissionEvent.collect {
                // The answer to this request arrives in the cameraPermissionState callback above.
                cameraPermissionState.launchPermissionRequest()
            }
        }

        LaunchedEffect(true) {
            viewModel.openCameraEvent.collect {
                // The captured photo is written here and later handed to the cropper
                original = viewModel.getTmpUri()
                // The camera writes to the same uri that original now holds, which is what the
                // cropper later opens.
                takePictureLauncher.launch(original)
            }
        }

        LaunchedEffect(true) {
            viewModel.openGalleryEvent.collect {
                // ImageOnly limits the system picker to images, so videos never reach the cropper.
                pickImageLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
            }
        }

        LaunchedEffect(true) {
            viewModel.openCropperEvent.collect {
                // The cropper always starts from original, whichever of camera or gallery filled
                // it, and uses an oval crop frame.
                cropImageLauncher.launch(
                    CropImageContractOptions(
                        uri = original,
                        cropImageOptions = CropImageOptions(
                            cropShape = CropImageView.CropShape.OVAL,
                        )
                    )
                )
            }
        }

        LaunchedEffect(true) {
            // Runs once, receiving the fragment's view lifecycle owner rather than the fragment
            // itself.
            viewModel.startObserveCertificationEffect(viewLifecycleOwner)
        }

        LaunchedEffect(true) {
            viewModel.uploadStartedEvent.collect {
                // showSnackbar suspends until the snackbar is dismissed, and SnackbarHostState
                // shows one at a time, so events from the separate collectors queue up. The
                // returned result is not read, so pressing the action only dismisses the snackbar.
                snackBarHostState.showSnackbar(
                    message = requireContext().getString(R.string.image_setting_upload_started_message),
                    actionLabel = requireContext().getString(R.string.image_setting_upload_started_action),
                    duration = SnackbarDuration.Short,
                )
            }
        }

        LaunchedEffect(true) {
            // res is a string resource id, resolved here against the fragment context.
            viewModel.snackBarTextEffect.collect { res ->
                val message = requireContext().getString(res)
                snackBarHostState.showSnackbar(
                    message = message,
                    duration = SnackbarDuration.Short,
                )
            }
        }

        LaunchedEffect(true) {
            viewModel.uploadCompletedEvent.collect {
                snackBarHostState.showSnackbar(
                    message = requireContext().getString(R.string.image_setting_upload_completed_message),
                    duration = SnackbarDuration.Short,
                )
            }
        }

        // The dialog exists only while showDeleteImageConfirm is true, so clearing that flag in
        // the view model is what closes it.
        if (uiState.showDeleteImageConfirm) {
            DeleteImageConfirmDialog(
                onConfirm = viewModel::deleteImage,
                onDismiss = { viewModel.shouldDeleteImageConfirm(false) }
            )
        }

        // The scaffold's inner padding is passed down so the content is not drawn under the
        // snackbar host area.
        Scaffold(
            snackbarHost = {
                SnackbarHost(snackBarHostState)
            },
        ) { innerPadding ->
            ImageSettingContent(
                uiState = uiState,
                modifier = Modifier.padding(innerPadding),
                checkCameraPermission = { viewModel.checkCameraPermission(it) },
                openGallery = { viewModel.openGallery(it) },
                clickImage = { index -> viewModel.openPhotoAction(index) }
            )
        }
    }

    /**
     * Stateless body of the screen: it only reads uiState and reports taps as page indexes through
     * the callbacks, which lets the preview below render it without a view model.
     */
    @Composable
    fun ImageSettingContent(
        uiState: ImageSettingUiState,
        modifier: Modifier = Modifier,
        checkCameraPermission: (Int) -> Unit,
        openGallery: (Int) -> Unit,
        clickImage: (Int) -> Unit,
    ) {
        Box(
            modifier = modifier
                .fillMaxSize()
        ) {
            // The whole column scrolls, because the tall pager plus the cards can exceed the
            // screen height.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // pageCount is a lambda, so the pager follows the current length of imageSettings
                // as it changes.
                val pagerState = rememberPagerState(
                    pageCount = { uiState.imageSettings.size }
                )
                // aspectRatio sets height as width divided by 0.618047, so a 360dp-wide pager is
                // about 582dp tall; the 32dp horizontal content padding narrows each page by 64dp,
                // to 296dp there, and lets neighbouring pages show at the edges.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .aspectRatio(0.618047f),
                    contentPadding = PaddingValues(horizontal = 32.dp),
                    pageSpacing = 16.dp,
                ) { page ->
                    val imageSettings = uiState.imageSettings
                    Box(
                        modifier = Modifier
                            .fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // Chooses the slot's view by state: Loading shows the image component with
                        // its defaults, AddAvatar offers camera and gallery icons for this page,
                        // and Certificated shows the stored image, whose tap opens the photo
                        // action sheet for this page.
                        when (val state = imageSettings[page].state) {
                            is ImageState.Loading -> {
                                ImageViewComponent()
                            }

                            is ImageState.AddAvatar -> {
                                // Both icons report the pager page, which reaches the view model
                                // as the slot index.
                                AddAvatarViewComponent(
                                    onCameraIconClick = { checkCameraPermission(page) },
                                    onImageIconClick = { openGallery(page) }
                                )
                            }

                            is ImageState.Certificated -> {
                                ImageViewComponent(
                                    url = state.item.url,
                                    isProfile = state.item.isProfile,
                                    isCovered = state.item.isCovered,
                                    onClick = { clickImage(page) },
                                )
                            }
                        }
                    }
                }
                Spacer(modifier = Modifier.height(32.dp))
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Two static information cards and a terms link follow the pager; only their
                    // text comes from resources.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        shape = RoundedCornerShape(16.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.post_setting_card_content_1),
                            style = MaterialTheme.typography.bodyMedium,
                            color = MaterialTheme.colorScheme.onSurface,
                            modifier = Modifier.padding(vertical = 32.dp, horizontal = 16.dp)
                        )
                    }
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        shape = RoundedCornerShape(16.dp),
                    ) {
                        Column() {
                            Text(
                                text = stringResource(R.string.post_setting_card_content_2_p1),
                                style = MaterialTheme.typography.bodyMedium,
                                color = MaterialTheme.colorScheme.onSurface,
                                modifier = Modifier.padding(
                                    start = 16.dp,
                                    end = 16.dp,
                                    top = 32.dp
                                )
                            )
                            Text(
                                text = stringResource(R.string.post_setting_card_content_2_p2),
                                style = MaterialTheme.typography.bodyMedium,
                                modifier = Modifier.padding(
                                    start = 16.dp,
                                    end = 16.dp,
                                    top = 16.dp,
                                    bottom = 32.dp
                                )
                            )
                        }
                    }
                    // Looks up the activity-level NavController hosted in nav_host_fragment and
                    // moves to the terms screen through the action declared for this fragment.
                    TextButton(
                        onClick = {
                            val navController = Navigation.findNavController(
                                requireActivity(),
                                R.id.nav_host_fragment
                            )
                            navController.navigate(R.id.action_imageSettingFragment_to_termsOfPostsFragment)
                        },
                        modifier = Modifier
                            .fillMaxWidth(),
                    ) {
                        Text(
                            text = stringResource(R.string.post_setting_text_button_terms),
                        )
                    }
                }
            }
        }
    }

    /**
     * Renders only the stateless content with no-op callbacks, using isLoadImages false and
     * defaults for the rest of the state, so no view model is involved.
     */
    @Preview(showBackground = true)
    @Composable
    fun ImageSettingContent_Preview() {
        AppTheme {
            Surface {
                ImageSettingContent(
                    uiState = ImageSettingUiState(isLoadImages = false),
                    modifier = Modifier,
                    checkCameraPermission = {},
                    openGallery = {},
                    clickImage = {}
                )
            }
        }
    }

    /**
     * Opens the photo action bottom sheet for one slot and routes the chosen action back to the
     * given callbacks for that slot.
     */
    private fun showPhotoActionBottomSheetDialog(
        imageSetting: ImageSetting,
        checkCameraPermission: (Int) -> Unit,
        openGallery: (Int) -> Unit,
        changeThumbnail: (Int) -> Unit,
        deleteImage: (Int) -> Unit,
    ) {
        val tag = PhotoActionBottomSheetFragment::class.simpleName
        // An existing sheet with this tag means one is already showing, so a second tap neither
        // opens another nor replaces the listener.
        if (childFragmentManager.findFragmentByTag(tag) != null) return
        // Registering again under "photo_action" replaces the previous listener, so the handler
        // always refers to the slot of the most recently opened sheet; it is bound to the view
        // lifecycle and dropped when the view is destroyed.
        childFragmentManager.setFragmentResultListener(
            "photo_action",
            viewLifecycleOwner
        ) { _, bundle ->
            val action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("action", PhotoAction::class.java)
            } else {
                bundle.getSerializable("action")
            }
            // A missing or unrecognised action falls to the empty branch and changes nothing.
            when (action) {
                // Each action uses imageNumber of the captured slot, not the pager page that
                // opened the sheet.
                PhotoAction.CAMERA -> checkCameraPermission(imageSetting.imageNumber)
                PhotoAction.GALLERY -> openGallery(imageSetting.imageNumber)
                PhotoAction.CHANGE_THUMBNAIL -> changeThumbnail(imageSetting.imageNumber)
                PhotoAction.DELETE_IMAGE -> deleteImage(imageSetting.imageNumber)
                else -> {}
            }
        }

        val dialog = PhotoActionBottomSheetFragment.newInstance(imageSetting)
        // The sheet is shown under the same tag checked above, which is what makes the duplicate
        // guard work.
        dialog.show(
            childFragmentManager,
            tag
        )
    }

    /**
     * Confirm runs onConfirm and then onDismiss, so the confirm flag is cleared after deleteImage;
     * the dismiss button and outside taps only clear the flag.
     */
    @Composable
    private fun DeleteImageConfirmDialog(
        onConfirm: () -> Unit = {},
        onDismiss: () -> Unit = {},
    ) {

        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = {
                    onConfirm()
                    onDismiss()
                }) {
                    Text(text = stringResource(id = R.string.delete_image_confirm_dialog_button_confirm))
                }
            },
            dismissButton = {
                TextButton(onClick = onDismiss) {
                    Text(text = stringResource(id = R.string.delete_image_confirm_dialog_button_dismiss))
                }
            },
            text = {
                Text(text = stringResource(id = R.string.delete_image_confirm_dialog_message))
            }
        )
    }

}
