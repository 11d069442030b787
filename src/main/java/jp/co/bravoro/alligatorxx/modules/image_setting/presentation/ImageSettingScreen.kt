/*
 * Builds the image-setting screen and drives the flow for getting an image: camera or gallery,
 * then a square crop, then a preview, then an upload. ImageSettingScreen collects one-shot event
 * flows from the view model and turns each one into a platform action: a permission request, a
 * launcher, navigation or a snackbar. Each launcher's result callback then calls back into the
 * view model (openCamera, openCropper, openPreview, reset), so control runs event, then launcher,
 * then callback, then the next model call. imageAfterActionUrl is the state these steps share: it
 * holds the source image URI that the cropper reads. ImageSettingContent is stateless and only
 * renders uiState and forwards callbacks.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.presentation

import android.Manifest
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.image_setting.data.ImageSetting
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ImageSettingScreen(
    model: ImageSettingViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Navigation below goes through activity.findNavController with nav_host_fragment, so
    // composing this outside an activity fails here at once.
    val activity = context.findActivity() ?: throw IllegalStateException("activity not found")

    val state = model.uiState.collectAsState()
    // Holds the URI of the uncropped source image, either the camera output file or the picked
    // gallery item. Every failure or cancel path sets it back to Uri.EMPTY and calls
    // model.reset().
    val imageAfterActionUrl = remember { mutableStateOf<Uri>(Uri.EMPTY) }
    val snackbarHostState = remember { SnackbarHostState() }

    // カメラパーミッション
    val cameraPermissionState = rememberPermissionState(
        Manifest.permission.CAMERA,
        onPermissionResult = { isGranted ->
            if(isGranted) {
                // The camera is not launched here; the launch lives in the model.openCamera
                // collector below, which first needs a URI from createUri.
                model.openCamera()
            } else {
                imageAfterActionUrl.value = Uri.EMPTY
                model.reset()
            }
        }
    )

    // カメラ起動
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess: Boolean ->
        if(isSuccess) {
            // TakePicture writes into the URI passed to launch, which the openCamera collector
            // already stored in imageAfterActionUrl. The cropper therefore reads the new photo
            // from that same URI.
            model.openCropper()
        } else {
            imageAfterActionUrl.value = Uri.EMPTY
            model.reset()
        }
    }
    // ギャラリー起動
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if(uri != null) {
            // A null uri means the picker was dismissed. The picked URI must be stored before
            // openCropper, because the cropper collector reads imageAfterActionUrl.value when it
            // launches.
            imageAfterActionUrl.value = uri
            model.openCropper()
        } else {
            imageAfterActionUrl.value = Uri.EMPTY
            model.reset()
        }
    }

    // クロッパー起動
    val cropImageLauncher =
        rememberLauncherForActivityResult(contract = CropImageContract()) {
            if (it.isSuccessful) {
                // A successful result with no uriContent ends the callback without any model call
                // and without clearing imageAfterActionUrl.
                val uri = it.uriContent ?: return@rememberLauncherForActivityResult
                // Passes both the uncropped source and the cropped output, so the preview step
                // gets both URIs.
                model.openPreview(imageAfterActionUrl.value, uri)
            } else {
                imageAfterActionUrl.value = Uri.EMPTY
                model.reset()
            }
        }

    // カメラパーミッションチェック
    LaunchedEffect(Unit) {
        // Each LaunchedEffect(Unit) starts once when the screen enters composition and keeps
        // collecting until it leaves, so one collector exists per event flow.
        model.checkCameraPermission.collect {
            cameraPermissionState.launchPermissionRequest()
        }
    }

    // カメラ起動
    LaunchedEffect(Unit) {
        model.openCamera.collect {
            // If createUri returns null the event is dropped with no reset. Otherwise the URI is
            // stored before launch so the later crop step can find the photo.
            val createdUri = model.createUri("original") ?: return@collect
            imageAfterActionUrl.value = createdUri
            cameraLauncher.launch(createdUri)
        }
    }

    // ギャラリー起動
    LaunchedEffect(Unit) {
        model.openGallery.collect {
            galleryLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
    }

    // クロッパー起動
    LaunchedEffect(Unit) {
        model.openCropper.collect {
            // Guidelines are shown and the ratio is locked at 1:1 (aspectRatioX = aspectRatioY =
            // 1, fixAspectRatio = true), so every cropped result is square.
            cropImageLauncher.launch(
                    CropImageContractOptions(imageAfterActionUrl.value, CropImageOptions().apply {
                        guidelines = CropImageView.Guidelines.ON
                        aspectRatioX = 1
                        aspectRatioY = 1
                        fixAspectRatio = true
                    })
            )
        }
    }

    // プレビュー結果の受け取り
    LaunchedEffect(Unit) {
        // The back stack entry is read once when the effect starts, while this screen is current.
        // The result key is watched on that entry's saved state.
        val currentBackStackEntry = activity.findNavController(R.id.nav_host_fragment).currentBackStackEntry
        val savedStateHandle = currentBackStackEntry?.savedStateHandle
        savedStateHandle?.run {
            // getStateFlow emits the current value first, so the collector sees false (the
            // default) as soon as it starts, and any stored true again if it restarts.
            this.getStateFlow("preview_image",false)?.collect { isSuccess: Boolean ->
                if(isSuccess) {
                    // Writing false before upload stops a stored true from starting a second
                    // upload when the flow is collected again. That write also emits false, which
                    // reaches the branch below and clears imageAfterActionUrl.
                    this["preview_image"] = false
                    model.upload()
                } else {
                    // Runs on the first emission, on a result of false, and right after each
                    // upload trigger because of the false written above.
                    imageAfterActionUrl.value = Uri.EMPTY
                }
            }
        }
    }

    // プレビュー起動
    LaunchedEffect(Unit) {
        model.openPreview.collect {
            // The preview screen's outcome comes back through the "preview_image" key watched
            // above, not through a return value.
            activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_imageSettingFragment_to_previewFragment)
        }
    }

    // アップロード完了
    LaunchedEffect(Unit) {
        model.showUploadCompleted.collect {
            // showSnackbar suspends until the message is dismissed. SnackbarHostState shows one
            // message at a time, so events from the three collectors queue rather than overlap.
            snackbarHostState.showSnackbar(context.resources.getString(R.string.upload_completed))
        }
    }
    // サムネイル差し替え完了
    LaunchedEffect(Unit) {
        model.showThumbnailChanged.collect {
            snackbarHostState.showSnackbar(context.resources.getString(R.string.thumbnail_changed))
        }
    }
    // 画像削除完了
    LaunchedEffect(Unit) {
        model.showImageDeleted.collect {
            snackbarHostState.showSnackbar(context.resources.getString(R.string.image_deleted))
        }
    }

    // 写真アクションのモーダル表示
    if (state.value.showPhotoActionModal) {
        // TODO currentImageSettingがnullのケースを見つめ直す
        state.value.currentImageSetting?.let {
            // imageNumber is taken from currentImageSetting when the modal is composed. Each
            // action also hides the modal. Delete only opens the confirmation dialog, and the
            // trailing lambda just hides the modal.
            PhotoActionModal (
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
                onChangeThumbnailClick = {
                    model.changeThumbnail(it.imageNumber)
                    model.hidePhotoActionModal()
                },
                onDeleteImageClick = {
                    model.shouldDeleteImageConfirm(true)
                    model.hidePhotoActionModal()
                }
            ) {
                model.hidePhotoActionModal()
            }
        }
    }
    // deleteImage is called with no image number. The dialog stays up while showDeleteImageConfirm
    // is true, and dismiss sets it back to false.
    if (state.value.showDeleteImageConfirm) {
        ImageDeleteConfirmModal(
            deleteImage = { model.deleteImage() },
            dismiss = { model.shouldDeleteImageConfirm(false) },
        )
    }

    // The unnamed lambdas bind by position to openCamera, openGallery, clickImage,
    // onTermsOfPostsClick and back, so reordering those parameters would silently swap actions. A
    // camera tap from a card also goes through the permission check first.
    ImageSettingContent(
        uiState = state.value,
        snackbarHostState = snackbarHostState,
        { model.checkCameraPermission(it) },
        { model.openGallery(it) },
        { model.openPhotoAction(it) },
        {
            activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_imageSettingFragment_to_termsOfPostsFragment)
        },
        { activity.findNavController(R.id.nav_host_fragment).popBackStack() }
    )
}

//TODO ここより上で再メッセージを表示したほうがいいかも
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ImageSettingContent(
    uiState: ImageSettingUiState,
    snackbarHostState: SnackbarHostState,
    openCamera: (Int) -> Unit,
    openGallery: (Int) -> Unit,
    clickImage: (Int) -> Unit,
    onTermsOfPostsClick: () -> Unit,
    back: () -> Unit,
) {
    // With enterAlways, the top bar collapses as content scrolls up and comes back on any downward
    // scroll. The nestedScroll modifier on the Scaffold feeds it scroll deltas.
    val topAppBarScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = stringResource(id = R.string.image_setting),
                        style = MaterialTheme.typography.titleLarge
                    )
                },
                modifier = Modifier
                    .shadow(
                        elevation = 4.dp,
                        ambientColor = MaterialTheme.colorScheme.inverseSurface,
                        spotColor = MaterialTheme.colorScheme.inverseSurface
                    ),
                navigationIcon = {
                    IconButton(onClick = back) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_back_ios_24px),
                            contentDescription = "back"
                        )
                    }
                },
                scrollBehavior = topAppBarScrollBehavior
            )
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) {

        // The Scaffold insets are applied outside the scroll and the 16dp padding inside it, so
        // the padding scrolls with the content.
        Column(
            modifier = Modifier
                .padding(it)
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
        ) {
            // The page count is read from uiState.imageSettings each time it is asked for. The
            // preview's four settings give four pages, and an empty list gives zero pages.
            val pagerState = rememberPagerState(pageCount = {
                uiState.imageSettings.size
            })
            // verticalScroll gives no height limit, so the pager takes its height from its width
            // through aspectRatio: height = width / 0.618047. For example, a width of 300dp gives
            // about 485dp. The 32dp side padding leaves the edges of the neighbouring pages
            // visible.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.aspectRatio(0.618047f),
                contentPadding = PaddingValues(horizontal = 32.dp),
                pageSpacing = 16.dp
            ) { page ->
                ImageSettingCard(
                    uiState,
                    page,
                    clickImage,
                    openCamera,
                    openGallery
                )
            }

            Spacer(modifier = Modifier.height(32.dp))

            Column(
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 0.dp,
                ),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    shape = RoundedCornerShape(16.dp)
                ) {
                    Text(
                        stringResource(id = R.string.image_setting_description),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 32.dp, vertical = 16.dp),
                        style = MaterialTheme.typography.bodySmall,
                        textAlign = TextAlign.Center,
                    )
                }
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    shape = RoundedCornerShape(16.dp)
                ) {
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Text(
                            stringResource(id = R.string.is_public),
                            modifier = Modifier.padding(horizontal = 16.dp),
                            style = MaterialTheme.typography.labelLarge
                        )
                        // The weighted spacer takes all leftover width, which pushes the Switch to
                        // the end of the row.
                        Spacer(modifier = Modifier.weight(1.0f))
                        Switch(
                            checked = false,
                            onCheckedChange = { _ :Boolean ->
                                // TODO 先に設定を保存
                            },
                            modifier = Modifier.padding(horizontal = 16.dp)
                        )
                    }
                }
                TextButton(
                    onClick = onTermsOfPostsClick,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(stringResource(id = R.string.terms_of_posts))
                }
            }

        }
    }
}

/**
 * Renders four slots numbered 0 to 3, all with an image and slot 1 as the thumbnail. Every
 * callback is a no-op.
 */
@Preview(showBackground = true)
@Composable
internal fun ImageSettingContent_Preview() {
    AppTheme {
        ImageSettingContent(
            uiState = ImageSettingUiState(
                imageSettings = (0..3).map { ImageSetting(imageNumber = it, isExist = true, isThumbnail = it==1) },
            ),
            snackbarHostState = remember { SnackbarHostState() },
            openCamera = {},
            openGallery = {},
            clickImage = {},
            back = {},
            onTermsOfPostsClick = {},
        )
    }
}
