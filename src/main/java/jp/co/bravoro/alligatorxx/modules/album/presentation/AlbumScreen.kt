/*
 * Connects the album screen to its three view models (album, follows, followers): it collects
 * their state and paging lists, and turns their one-shot event flows into platform actions such as
 * the camera permission request, the camera, the photo picker, navigation to a profile and
 * snackbars. The camera path runs onCameraClick, then the permission check or request, then
 * albumViewModel.openCamera, whose emitted Uri is handed to the TakePicture launcher; a successful
 * capture calls uploadAlbumImageFromCamera. All state and callbacks go down to AlbumContent, and
 * the image options modal is drawn over it only while isMenuVisible is true. A preview renders
 * AlbumContent with default states and empty paging data.
 */
package jp.co.bravoro.alligatorxx.modules.album.presentation

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.flowOf
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.album.follow.data.AlbumFollow
import jp.co.bravoro.alligatorxx.modules.album.follow.presentation.AlbumFollowUiState
import jp.co.bravoro.alligatorxx.modules.album.follow.presentation.AlbumFollowViewModel
import jp.co.bravoro.alligatorxx.modules.album.follower.data.AlbumFollower
import jp.co.bravoro.alligatorxx.modules.album.follower.presentation.AlbumFollowerUiState
import jp.co.bravoro.alligatorxx.modules.album.follower.presentation.AlbumFollowerViewModel
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun AlbumScreen(
    albumViewModel: AlbumViewModel = hiltViewModel(),
    albumFollowViewModel: AlbumFollowViewModel = hiltViewModel(),
    albumFollowerViewModel: AlbumFollowerViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // If findActivity returns null, composition fails with IllegalStateException; the activity is
    // needed for navigation and for the package name in the settings intent.
    val activity = context.findActivity() ?: error("activity not found")

    // remember keeps one SnackbarHostState across recompositions, so every effect below and
    // AlbumContent share the same host.
    val snackbarHostState = remember { SnackbarHostState() }
    val albumUiState by albumViewModel.uiState.collectAsState()
    val albumImages by albumViewModel.albumImages.collectAsState()
    val followUiState by albumFollowViewModel.uiState.collectAsState()
    // The follow and follower lists are LazyPagingItems, and onRefresh calls refresh on them.
    val follows = albumFollowViewModel.follows.collectAsLazyPagingItems()
    val followerUiState by albumFollowerViewModel.uiState.collectAsState()
    val followers = albumFollowerViewModel.followers.collectAsLazyPagingItems()

    // If the user denies the permission, showCameraPermissionRequest is called; the
    // onCameraPermissionRequestConfirm callback below then sends the user to this app's settings
    // page.
    val cameraPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            albumViewModel.openCamera()
        } else {
            albumViewModel.showCameraPermissionRequest()
        }
    }

    // This is read during composition and captured by onCameraClick; when the launcher grants the
    // permission, its callback opens the camera directly.
    val cameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
    val onCameraClick = {
        if (cameraPermission == PERMISSION_GRANTED) {
            albumViewModel.openCamera()
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    // TakePicture writes into the Uri passed to launch and returns only a success flag, so no Uri
    // is passed to uploadAlbumImageFromCamera; a cancelled or failed capture uploads nothing.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (success) {
            albumViewModel.uploadAlbumImageFromCamera()
        }
    }
    // PickVisualMedia returns null when the user closes the picker without choosing, and that case
    // is ignored.
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) {
            albumViewModel.uploadAlbumImageFromGallery(uri)
        }
    }

    // LaunchedEffect(Unit) starts once when the screen enters composition and is cancelled when it
    // leaves; each visit event navigates to the profile destination with the user's public key as
    // the "public_key" argument.
    LaunchedEffect(Unit) {
        albumFollowViewModel.visit.collect { follow ->
            activity.findNavController(R.id.nav_host_fragment).navigate(
                R.id.action_global_profile, bundleOf("public_key" to follow.data.publicKey))
        }
    }
    LaunchedEffect(Unit) {
        albumFollowerViewModel.visit.collect { follower ->
            activity.findNavController(R.id.nav_host_fragment).navigate(
                R.id.action_global_profile, bundleOf("public_key" to follower.data.publicKey))
        }
    }

    // Each Uri emitted by openCamera launches the camera app, with that Uri as the output target.
    LaunchedEffect(Unit) {
        albumViewModel.openCamera.collect { uri ->
            cameraLauncher.launch(uri)
        }
    }
    LaunchedEffect(Unit) {
        albumViewModel.openGallery.collect {
            // ImageOnly limits the system picker to images.
            galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
    }
    LaunchedEffect(Unit) {
        albumViewModel.uploadedAlbumImage.collect {
            // SnackbarHostState shows one snackbar at a time and queues further showSnackbar
            // calls, so the current one is dismissed first to let this message appear at once.
            snackbarHostState.currentSnackbarData?.dismiss()
            snackbarHostState.showSnackbar(
                message = context.getString(R.string.image_upload_success_message),
                duration = SnackbarDuration.Short
            )
        }
    }
    LaunchedEffect(Unit) {
        albumViewModel.deletedAlbumImage.collect {
            snackbarHostState.currentSnackbarData?.dismiss()
            snackbarHostState.showSnackbar(
                message = context.getString(R.string.delete_image_success_message),
                duration = SnackbarDuration.Short
            )
        }
    }

    // Keyed on followers, so this collection restarts if the LazyPagingItems instance changes; the
    // follower's name fills the placeholder in the message.
    LaunchedEffect(followers) {
        albumFollowerViewModel.allow.collect { follower ->
            snackbarHostState.currentSnackbarData?.dismiss()
            snackbarHostState.showSnackbar(
                message = context.getString(R.string.album_request_allowed, follower.data.name),
                duration = SnackbarDuration.Short
            )
        }
    }
    LaunchedEffect(followers) {
        albumFollowerViewModel.deny.collect { follower ->
            snackbarHostState.currentSnackbarData?.dismiss()
            snackbarHostState.showSnackbar(
                message = context.getString(R.string.album_request_denied, follower.data.name),
                duration = SnackbarDuration.Short
            )
        }
    }

    // The delete callback hides the confirmation before it calls deleteImage; a successful
    // deletion reports back through deletedAlbumImage, which shows the snackbar above.
    AlbumContent(
        snackbarHostState = snackbarHostState,
        albumUiState = albumUiState,
        albumImages = albumImages,
        albumFollowUiState = followUiState,
        follows = follows,
        albumFollowerUiState = followerUiState,
        followers = followers,
        onRefresh = {
            if (albumUiState.selectedTab == AlbumUserType.FOLLOW) {
                // Only the list of the selected tab is refreshed: FOLLOW refreshes follows, and
                // any other tab refreshes followers.
                follows.refresh()
            } else {
                followers.refresh()
            }
        },
        onClickThumbnail = albumViewModel::showAlbumImageOption,
        onTabClick = albumViewModel::selectTab,
        onFollowClick = albumFollowViewModel::onClick,
        onFollowerClick = albumFollowerViewModel::onClick,
        onAllowClick = albumFollowerViewModel::allow,
        onDenyClick = albumFollowerViewModel::deny,
        onCameraPermissionRequestConfirm = {
            albumViewModel.hideCameraPermissionRequest()
            context.startActivity(Intent(ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
        },
        hideDeleteConfirm = albumViewModel::hideDeleteConfirm,
        hideCameraPermissionRequest = albumViewModel::hideCameraPermissionRequest,
        hideImagesViewer = albumViewModel::hideImagesViewer,
        back = {
            activity.findNavController(R.id.nav_host_fragment).popBackStack()
        },
        delete = {
            albumViewModel.hideDeleteConfirm()
            albumViewModel.deleteImage()
        },
    )
    // Each modal action first hides the menu and then acts; the camera action goes through
    // onCameraClick, so the permission check still applies.
    if (albumUiState.isMenuVisible) {
        AlbumImageOptionsModal(
            requestImageNumber = albumUiState.selectedImageNumber,
            albumImages = albumImages,
            onPopupDismiss = albumViewModel::hideAlbumImageOption,
            onCameraClick = {
                albumViewModel.hideAlbumImageOption()
                onCameraClick()
            },
            onGalleryClick = {
                albumViewModel.hideAlbumImageOption()
                albumViewModel.openGallery()
            },
            onDeleteClick = {
                albumViewModel.hideAlbumImageOption()
                albumViewModel.showDeleteConfirm()
            },
            onShowImagesClick = {
                albumViewModel.hideAlbumImageOption()
                albumViewModel.showImagesViewer()
            },
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun AlbumContent_Preview() {
    // PagingData.from over an empty list gives static paging data, so the preview needs no view
    // model or Hilt.
    val emptyFollowItems = flowOf(PagingData.from(emptyList<AlbumFollow>())).collectAsLazyPagingItems()
    val emptyFollowerItems = flowOf(PagingData.from(emptyList<AlbumFollower>())).collectAsLazyPagingItems()
    AppTheme {
        Surface {
            AlbumContent(
                snackbarHostState = SnackbarHostState(),
                albumUiState = AlbumUiState(),
                albumImages = emptyList(),
                albumFollowUiState = AlbumFollowUiState(),
                follows = emptyFollowItems,
                albumFollowerUiState = AlbumFollowerUiState(),
                followers = emptyFollowerItems,
                onRefresh = {},
                onClickThumbnail = {},
                onTabClick = {},
                onFollowClick = {},
                onFollowerClick = {},
                onAllowClick = {},
                onDenyClick = {},
                onCameraPermissionRequestConfirm = {},
                hideDeleteConfirm = {},
                hideCameraPermissionRequest = {},
                hideImagesViewer = {},
                back = {},
                delete = {},
            )
        }
    }
}
