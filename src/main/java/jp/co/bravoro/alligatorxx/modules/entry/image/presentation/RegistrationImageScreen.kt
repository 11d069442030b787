/*
 * Runs the profile image registration screen, where the user fills numbered image slots from the
 * camera or the gallery. Taps go to the view model, which answers through event flows; each flow
 * is collected in its own LaunchedEffect and turned into a launcher call or a navigation step. A
 * camera photo goes through permission request, view model openCamera(), createUri, TakePicture,
 * cropper, preview screen and upload; a gallery photo joins at the cropper. The remembered
 * originalUri carries the source image between these launchers, and every cancelled or failed step
 * clears it and calls reset. RegistrationImageContent only draws the UI state and reports taps
 * through callbacks.
 */
package jp.co.bravoro.alligatorxx.modules.entry.image.presentation

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import coil3.compose.AsyncImage
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.extensions.safeNavigate
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.image_setting.presentation.PhotoActionModal
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import jp.co.bravoro.alligatorxx.ui.theme.ThemePreviews
import jp.co.bravoro.alligatorxx.ui.theme.spacing12
import jp.co.bravoro.alligatorxx.ui.theme.spacing16

/**
 * Gets its view model from Hilt by default. It owns all launchers and side effects, so the content
 * composable it calls stays free of them.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RegistrationImageScreen(
    model: RegistrationImageViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // The activity is needed to reach the NavController of nav_host_fragment; if no activity is
    // found, error() throws IllegalStateException during composition.
    val activity = context.findActivity() ?: error("activity not found")
    // state is a delegated local, so lambdas below that read it, such as the openPreview
    // collector, get the value current at the time they run, not the value from when the effect
    // started.
    val state by model.uiState.collectAsState()

    // Shared source image for the crop step: the camera's target file or the picked gallery item.
    // Uri.EMPTY means no image is in progress, and every failure branch below sets it back to
    // that.
    val originalUri = remember {
        mutableStateOf<Uri>(Uri.EMPTY)
    }
    val snackbarHostState = remember { SnackbarHostState() }
    // Permission result callback: a denial abandons the capture by clearing the source and
    // resetting the view model, while a grant hands control back with model.openCamera().
    val launcherPermission = rememberPermissionState(android.Manifest.permission.CAMERA) { isGranted ->
        if (!isGranted) {
            originalUri.value = Uri.EMPTY
            model.reset()
        } else {
            model.openCamera()
        }
    }

    // TakePicture writes into the uri passed to launch, which the openCamera collector stores in
    // originalUri first. On success the photo is therefore already at originalUri, so only the
    // cropper needs to be opened.
    val cameraLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                model.openCropper()
            } else {
                originalUri.value = Uri.EMPTY
                model.reset()
            }
        }

    // PickVisualMedia returns null when the user leaves the picker without choosing, so that case
    // is treated like a cancellation.
    val galleryLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                originalUri.value = uri
                model.openCropper()
            } else {
                originalUri.value = Uri.EMPTY
                model.reset()
            }
        }
    // The cropper's result uriContent holds the cropped image. Both it and the uncropped
    // originalUri go to openPreview, so the view model has the full and the cropped image.
    val cropImageLauncher = rememberLauncherForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            // A successful result with no uriContent ends the callback here, without calling
            // openPreview or reset, so originalUri keeps its value.
            val sourceUri = result.uriContent ?: return@rememberLauncherForActivityResult
            model.openPreview(originalUri.value, sourceUri)
        } else {
            originalUri.value = Uri.EMPTY
            model.reset()
        }
    }

    // Each LaunchedEffect(Unit) starts once when the screen enters composition and collects until
    // it leaves. An event emitted while no collector is active is handled only as the flow type
    // allows.
    LaunchedEffect(Unit) {
        model.checkCameraPermission.collect {
            // Shows the system CAMERA permission request, whose answer arrives in the
            // launcherPermission callback above.
            launcherPermission.launchPermissionRequest()
        }
    }

    LaunchedEffect(Unit) {
        model.openCamera.collect {
            // The destination file is made before the camera starts, so TakePicture has somewhere
            // to write. If createUri gives null, this emission is dropped without launching the
            // camera and without a reset.
            val uri = model.createUri("original") ?: return@collect
            originalUri.value = uri
            // The uri is stored before launch because the TakePicture callback only receives a
            // success flag, not the location.
            cameraLauncher.launch(uri)
        }
    }

    LaunchedEffect(Unit) {
        model.openGallery.collect {
            // ImageOnly limits the system picker to images; the result arrives in galleryLauncher.
            galleryLauncher.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly))
        }
    }

    LaunchedEffect(Unit) {
        model.openCropper.collect {
            // Reads originalUri at the moment the event arrives. Both the camera and gallery
            // callbacks set it before calling model.openCropper(), so the cropper gets the image
            // just captured or picked.
            cropImageLauncher.launch(
                CropImageContractOptions(uri = originalUri.value, cropImageOptions = CropImageOptions(
                    fixAspectRatio = true,
                    aspectRatioX = 1,
                    aspectRatioY = 1,
                    cropShape = CropImageView.CropShape.OVAL,
                    customOutputUri = null,
                    // The output is resized to exactly 640 x 640, which matches the 1:1 ratio.
                    outputRequestWidth = 640,
                    outputRequestHeight = 640,
                    outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_EXACT,
                ))
            )
        }
    }

    // Upload once the preview screen reports confirmation through the saved state handle
    LaunchedEffect(Unit) {
        // Watches the "preview_image" key on the back stack entry that is current when the effect
        // starts, with false as the initial value.
        activity.findNavController(R.id.nav_host_fragment)
            .currentBackStackEntry
            ?.savedStateHandle
            ?.getStateFlow("preview_image", false)
            ?.collect {
                // A true value means the preview screen confirmed the image. It triggers one
                // upload.
                if (it) {
                    model.upload()
                    // Setting the key back to false stops the stored true from starting a second
                    // upload when the effect collects again. Because a StateFlow skips equal
                    // values, it also lets a later confirmation emit true again.
                    activity.findNavController(R.id.nav_host_fragment)
                        .currentBackStackEntry
                        ?.savedStateHandle
                        ?.set("preview_image", false)
                }
            }
    }

    LaunchedEffect(Unit) {
        model.openPreview.collect {
            // The args are read from state when the event arrives: the thumbnail of the first
            // image setting, which is null if the list is empty, and the original of the current
            // setting, which is null if there is none.
            activity.findNavController(R.id.nav_host_fragment).safeNavigate(
                resId = R.id.action_registrationImageFragment_to_registrationImagePreview,
                args = bundleOf(
                    ARG_UPLOAD_THUMBNAIL_URI to state.imageSettings.firstOrNull()?.thumbnail,
                    ARG_UPLOAD_IMAGE_URI to state.currentImageSetting?.original
                )
            )
        }
    }

    LaunchedEffect(Unit) {
        // showSnackbar suspends until the snackbar is dismissed or times out, so events are shown
        // one after another and never overlap.
        model.showUploadCompleted.collect {
            snackbarHostState.showSnackbar(
                message = context.getString(R.string.str_snackbar_upload_completed),
                duration = SnackbarDuration.Short,
                withDismissAction = false
            )
        }
    }

    LaunchedEffect(Unit) {
        // Works like the upload-completed collector, but with the message asking the user to
        // upload first; showNeedUpload() is called when Next is pressed before an upload.
        model.showNeedUpload.collect {
            snackbarHostState.showSnackbar(
                message = context.getString(R.string.str_snackbar_need_to_upload),
                duration = SnackbarDuration.Short,
                withDismissAction = false
            )
        }
    }

    // The modal appears only when the flag is set and a current image setting exists. Its camera
    // and gallery actions start the same flows as the empty-slot buttons, keyed by the setting's
    // imageNumber, and then hide the modal.
    if (state.showPhotoActionModal) {
        state.currentImageSetting?.let {
            PhotoActionModal(
                isThumbnail = it.isThumbnail,
                isExistImage = it.isExist,
                onCameraClick = {
                    model.checkCameraPermission(it.imageNumber)
                    model.hidePhotoActionModal()
                },
                onGalleryClick = {
                    model.openGallery(it.imageNumber)
                    model.hidePhotoActionModal()
                },
                onChangeThumbnailClick = {},
                onDeleteImageClick = {},
                onDismiss = {
                    model.hidePhotoActionModal()
                }
            )
        }
    }

    // Keyed on state, so it runs again for every new UI state and navigates to the global contents
    // destination whenever that state has isNext set.
    LaunchedEffect(state) {
        if (state.isNext) {
            activity.findNavController(R.id.nav_host_fragment)
                .safeNavigate(
                    resId = R.id.action_global_contents
                )
        }
    }

    // Connects the stateless content to the view model. Camera taps go through the permission
    // check, not straight to the camera, and the Boolean passed to setShowNeedUpload is ignored.
    RegistrationImageContent(
        uiState = state,
        snackbarHostState = snackbarHostState,
        openCamera = { number ->
            model.checkCameraPermission(number)
        },
        openGallery = { number ->
            model.openGallery(number)
        },
        clickImage = { number ->
            model.openPhotoAction(number)
        },
        setShowNeedUpload = {
            model.showNeedUpload()
        },
        onTermsOfPostsClick = {
            activity.findNavController(R.id.nav_host_fragment).safeNavigate(
                R.id.action_registrationImageFragment_to_termsOfPostsFragment
            )
        },
        next = { model.next() }
    )
}

/**
 * Draws a RegistrationImageUiState with no side effects of its own; every user action leaves
 * through a callback that takes the slot's imageNumber or nothing.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun RegistrationImageContent(
    uiState: RegistrationImageUiState,
    snackbarHostState : SnackbarHostState,
    openCamera: (Int) -> Unit,
    openGallery: (Int) -> Unit,
    clickImage: (Int) -> Unit,
    setShowNeedUpload: (Boolean) -> Unit,
    onTermsOfPostsClick: () -> Unit,
    next : () -> Unit
) {
    val topAppBarState = rememberTopAppBarState()
    // enterAlways hides the top bar as the content scrolls up and shows it again on any scroll
    // down; the nestedScroll modifier on the Scaffold passes the column's scroll deltas to it.
    val topAppBarScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(topAppBarState)
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.title_registration_image)) },
                modifier = Modifier.shadow(
                    elevation = 4.dp,
                    ambientColor = MaterialTheme.colorScheme.inverseSurface,
                    spotColor = MaterialTheme.colorScheme.inverseSurface,
                ),
                scrollBehavior = topAppBarScrollBehavior
            )
        },
        snackbarHost = {
            Box(modifier = Modifier.fillMaxSize()) {
                // The full-size Box lets the host align to TopCenter, so snackbars appear under
                // the app bar rather than at the Scaffold's default bottom position.
                SnackbarHost(
                    hostState = snackbarHostState,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            // The scrolling column and the Next button are siblings in one Box. The button stays
            // fixed at the bottom, drawn over whatever content scrolls under it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp)
            ) {
                // pageCount is a lambda over imageSettings.size, so the pager's page count follows
                // the state when slots are added or removed.
                val pagerState = rememberPagerState(initialPage = 0,pageCount = {uiState.imageSettings.size })

                // aspectRatio is width divided by height, so pages are taller than wide; for
                // example, a 300 dp wide pager is about 485 dp tall. The side padding lets
                // neighbouring pages peek in.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.aspectRatio(0.618047f),
                    contentPadding = PaddingValues(horizontal = 32.dp),
                    pageSpacing = 16.dp,
                    pageContent = { page ->
                        if (page < uiState.maxImageCount) {
                            // Only pages below maxImageCount are image slots. Because the page
                            // count is imageSettings.size, the finished page shows up only when
                            // the list is longer than maxImageCount; with maxImageCount 3 and four
                            // settings, page index 3 shows it.
                            val imageSetting = uiState.imageSettings[page]

                            if (imageSetting.isExist) {
                                // An existing slot with an empty originalUrl shows default_image
                                // instead. A tap opens the photo action modal for that slot's
                                // imageNumber.
                                AsyncImage(
                                    model = imageSetting.originalUrl.ifEmpty { R.drawable.default_image },
                                    contentDescription = null,
                                    contentScale = ContentScale.Fit,
                                    modifier = Modifier
                                        .fillMaxSize().clickable {
                                            clickImage(imageSetting.imageNumber)
                                        }
                                )

                                // The label is shown on filled slots while the first slot is still
                                // empty. first() has an element here, because the pager only
                                // composes pages when the list size is positive.
                                if (!uiState.imageSettings.first().isExist) {
                                    Surface(
                                        shape = MaterialTheme.shapes.large,
                                        color = MaterialTheme.colorScheme.primaryContainer,
                                        contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                                        modifier = Modifier.padding(spacing16)
                                    ) {
                                        Box(
                                            Modifier
                                                .padding(horizontal = spacing16, vertical = spacing12),
                                        ) {
                                            Text(text = stringResource(R.string.label_profile_images))
                                        }
                                    }
                                }
                            } else {
                                // Empty slot: a card with an add icon and buttons for camera and
                                // gallery. The buttons pass the setting's imageNumber, not the
                                // pager index.
                                Card(
                                    modifier = Modifier
                                        .fillMaxSize(),
                                ) {
                                    Column(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .background(MaterialTheme.colorScheme.surfaceContainer),
                                        verticalArrangement = Arrangement.Center,
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        // Three equal weighted spacers share the free height,
                                        // which keeps the icon between the top edge and the
                                        // buttons, with the same gap below the buttons.
                                        Spacer(Modifier.weight(1f))
                                        Icon(
                                            painter = painterResource(R.drawable.ic_add_circle_outline),
                                            contentDescription = null,
                                            modifier = Modifier.size(64.dp),
                                            tint = MaterialTheme.colorScheme.primary
                                        )
                                        Spacer(Modifier.weight(1f))
                                        Button(
                                            onClick = {
                                            openCamera(imageSetting.imageNumber)
                                        },
                                            shape = MaterialTheme.shapes.small,
                                            contentPadding = PaddingValues(
                                                horizontal = spacing16,
                                                vertical = spacing12
                                            ),
                                            modifier = Modifier.padding(8.dp)
                                        ) {
                                            Text(text = stringResource(R.string.str_take_picture))
                                        }
                                        Button(
                                            onClick = {
                                            openGallery(imageSetting.imageNumber)
                                        },
                                            shape = MaterialTheme.shapes.small,
                                            contentPadding = PaddingValues(
                                                horizontal = spacing16,
                                                vertical = spacing12
                                            ),
                                            modifier = Modifier.padding(8.dp)
                                        ) {
                                            Text(text = stringResource(R.string.str_select_photo))
                                        }
                                        Spacer(Modifier.weight(1f))
                                    }
                                }
                            }
                        } else {
                            // Page shown past maxImageCount: a rounded, bordered surface with the
                            // finished label in the centre and no click handler.
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clip(shape = MaterialTheme.shapes.large)
                                    .background(MaterialTheme.colorScheme.surfaceContainer)
                                    .border(
                                        border = BorderStroke(
                                            width = 3.dp,
                                            color = MaterialTheme.colorScheme.onSurface,
                                        ),
                                        shape = MaterialTheme.shapes.large
                                    )
                            ) {
                                Text(
                                    text = stringResource(R.string.str_finished),
                                    style = MaterialTheme.typography.headlineMedium,
                                    modifier = Modifier.align(Alignment.Center)
                                )
                            }
                        }
                    }
                )

                Spacer(Modifier.height(32.dp))

                // Two instruction cards and a terms link, spaced 16 dp apart, placed below the
                // pager inside the same scroll.
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    Card(
                        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                        shape = RoundedCornerShape(16.dp)
                    ) {
                        Column(modifier = Modifier.padding(16.dp)) {
                            Text(
                                text = stringResource(R.string.str_how_to_select_photo),
                                style = MaterialTheme.typography.bodyMedium
                            )
                            Spacer(Modifier.height(8.dp))
                            Row(verticalAlignment = Alignment.Bottom) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_photo_camera),
                                    contentDescription = null,
                                    modifier = Modifier.size(32.dp),
                                )
                                // The divider height matches the 32 dp camera icon, so the icon,
                                // rule and one-line text line up on the bottom of the Row.
                                VerticalDivider(
                                    modifier = Modifier.height(32.dp).width(1.dp),
                                    color = LocalContentColor.current
                                )
                                Text(
                                    text = stringResource(R.string.str_tap_or_or_to_edit_photo),
                                    style = MaterialTheme.typography.bodyMedium,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis
                                )
                            }
                        }
                    }

                    Card(
                        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                        shape = RoundedCornerShape(16.dp)
                    ) {
                        Column(modifier = Modifier.padding(16.dp)) {
                            Text(
                                text = stringResource(R.string.str_thumbnail_instructions),
                                style = MaterialTheme.typography.bodyMedium
                            )
                            Spacer(Modifier.height(8.dp))
                            Row(verticalAlignment = Alignment.Bottom) {
                                // Shows a circular sample of the default image, with a 1 dp
                                // border, as an example of how the thumbnail will look.
                                AsyncImage(
                                    model = R.drawable.default_image,
                                    contentDescription = null,
                                    contentScale = ContentScale.Fit,
                                    modifier = Modifier.size(50.dp).clip(CircleShape).border(
                                        border = BorderStroke(1.dp, MaterialTheme.colorScheme.onSurface),
                                        shape = CircleShape
                                    )
                                )
                                VerticalDivider(
                                    modifier = Modifier.height(50.dp).width(1.dp),
                                    color = LocalContentColor.current
                                )
                                // Setting minLines and maxLines both to 3 fixes the text at three
                                // lines, so the card keeps the same height whatever the string's
                                // length; longer text is cut with an ellipsis.
                                Text(
                                    text = stringResource(R.string.str_this_photo_will_become_your_public_facing_profile_photo),
                                    style = MaterialTheme.typography.bodyMedium,
                                    minLines = 3,
                                    maxLines = 3,
                                    overflow = TextOverflow.Ellipsis
                                )
                            }
                        }
                    }
                    // Opens the terms of posts screen through the callback, which the screen wires
                    // to a nav action.
                    TextButton(
                        onClick = onTermsOfPostsClick,
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(text = stringResource(R.string.terms_of_posts))
                    }
                }
            }

            // Next is gated on uiState.uploaded. Before an upload it only asks for the need-upload
            // snackbar; after one it calls next(), and navigation happens later when the state
            // reports isNext.
            Button( onClick = {
                if (uiState.uploaded) {
                    next()
                } else {
                    setShowNeedUpload(true)
                }
            }, modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp).align(Alignment.BottomCenter)) {
                Text(text = stringResource(R.string.str_next))
            }
        }
    }
}

/**
 * Design-time preview with RegistrationImageUiState.DUMMY and no-op callbacks. copy() with no
 * arguments gives a value equal to DUMMY.
 */
@ThemePreviews
@Composable
fun RegistrationImageView_Preview() {
    AppTheme {
        Surface {
            RegistrationImageContent(
                uiState = RegistrationImageUiState.DUMMY.copy(

                ),
                snackbarHostState = SnackbarHostState(),
                openCamera = {},
                openGallery = {},
                clickImage = {},
                setShowNeedUpload = {},
                onTermsOfPostsClick = {},
                next = {}
            )
        }
    }
}
