/*
 * Shows a paged, pull-to-refresh list of followers who left a footprint, and opens a follower's
 * profile when a row is tapped. FootprintFollowerScreen gathers the view model's paged followers
 * and UI state and passes taps to the view model. It navigates only when the view model's visit
 * flow emits a follower. FootprintFollowerContent owns the refreshing flag and the shared list
 * state. FootprintFollowers lays out rows or placeholders, and FootPrintFollowerItem maps one
 * follower's images and profile fields onto a thumbnail and text lines.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follower.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.extensions.rememberLazyListState
import jp.co.bravoro.alligatorxx.helper.ProfileHelper
import jp.co.bravoro.alligatorxx.modules.ScrollToTopButton
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.footprint.follower.data.FootprintFollower
import jp.co.bravoro.alligatorxx.modules.footprint.follower.data.FootprintFollowerData
import jp.co.bravoro.alligatorxx.modules.footprint.follower.data.FootprintFollowerProfileImage
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Thumbnail
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

import kotlinx.coroutines.flow.flowOf

/**
 * Entry composable; the hiltViewModel default lets callers omit the view model, and
 * advertisementEnabled only changes bottom spacing and a trailing list item.
 */
@Composable
fun FootprintFollowerScreen(
    model: FootprintFollowerViewModel = hiltViewModel(),
    advertisementEnabled: Boolean = false
) {
    // Paged followers feed the list, while uiState carries the unit system and the mask flag used
    // by every row.
    val followers = model.followers.collectAsLazyPagingItems()
    val uiState by model.uiState.collectAsState()
    val context = LocalContext.current
    // The NavController is looked up through the hosting activity, so this composable cannot run
    // without one and fails fast instead.
    val activity = context.findActivity() ?:
        throw IllegalStateException("activity not found")

    // Keyed on Unit, so one collector lives as long as this composable; each follower emitted by
    // visit navigates to the profile destination with its public key under "public_key".
    LaunchedEffect(Unit) {
        model.visit.collect {
            activity.findNavController(R.id.nav_host_fragment).navigate(
                R.id.action_global_profile,
                bundleOf("public_key" to it.footprint.publicKey)
            )
        }
    }

    FootprintFollowerContent(
        uiState,
        followers,
        onRefresh = {
            followers.refresh()
        },
        onClick = { it: FootprintFollower -> model.onClick(it) },
        advertisementEnabled = advertisementEnabled,
    )
}

/**
 * Adds pull-to-refresh and a scroll-to-top button on top of the list.
 */
@Composable
private fun FootprintFollowerContent(
    uiState: FootprintFollowerUiState,
    followers: LazyPagingItems<FootprintFollower>,
    onRefresh: () -> Unit,
    onClick: (FootprintFollower) -> Unit,
    advertisementEnabled: Boolean
) {
    // The indicator shows only after a user pull, because only onRefresh sets this flag; the first
    // page load never shows it.
    var isRefreshing by remember { mutableStateOf(false) }
    val pullToRefreshState = rememberPullToRefreshState()
    LaunchedEffect(Unit) {
        // snapshotFlow emits the refresh load state whenever it changes; both NotLoading and Error
        // clear the flag, so a failed refresh also stops the indicator.
        snapshotFlow { followers.loadState.refresh }
            .collect { loadState ->
                if (loadState !is LoadState.Loading) {
                    isRefreshing = false
                }
            }
    }

    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = {
            isRefreshing = true
            onRefresh()
        },
        modifier = Modifier.fillMaxSize(),
        state = pullToRefreshState,
        contentAlignment = Alignment.TopCenter,
    ) {
        // The same list state drives the LazyColumn and is passed to ScrollToTopButton, so the
        // button reads and moves the list's own scroll position.
        val listState = followers.rememberLazyListState()
        Box(modifier = Modifier.fillMaxSize()) {
            FootprintFollowers(uiState, followers, listState, onClick, advertisementEnabled)
            ScrollToTopButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = if (advertisementEnabled) 72.dp else 8.dp),
                listState,
            )
        }
    }
}

/**
 * Builds the list body from the paging items plus optional trailing items.
 */
@Composable
private fun FootprintFollowers(
    uiState: FootprintFollowerUiState,
    followers: LazyPagingItems<FootprintFollower>,
    listState: LazyListState,
    onClick: (FootprintFollower) -> Unit,
    advertisementEnabled: Boolean
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState
    ) {
        // Rows are keyed by footprint id, so ids must be unique, since LazyColumn rejects
        // duplicate keys; the single content type lets Compose reuse row layouts.
        items(
            count = followers.itemCount,
            key = followers.itemKey { it.footprint.id },
            contentType = followers.itemContentType { "footprint_follower_user" }
        ) { index ->
            followers[index]?.let {
                FootPrintFollowerItem(uiState, it, onClick)
            } ?: FootprintFollowerPlaceholderItem()
            HorizontalDivider()
        }

        // The content-free "empty" item is added only when there are no rows and no load is
        // running, so it does not appear during the first load.
        if (followers.itemCount == 0 && followers.loadState.isIdle) {
            item(
                key = "empty",
                contentType = "empty"
            ) { }
        }

        // A trailing content-free item keyed as the advertisement bottom spacer, added only when
        // advertisements are enabled.
        if (advertisementEnabled) {
            item(
                key = "bottom_spacer_for_advertisement",
                contentType = "bottom_spacer_for_advertisement"
            ) { }
        }
    }
}

/**
 * One follower row: thumbnail on the left, then name, country, body stats and remaining date.
 */
@Composable
internal fun FootPrintFollowerItem(
    uiState: FootprintFollowerUiState,
    item: FootprintFollower,
    onClick: (FootprintFollower) -> Unit
) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onClick(item) }
            .padding(16.dp)
    ) {
        // Thumbnail takes ProfileImage objects, so each follower image is copied field by field
        // into a new one; this is not remembered and runs on every recomposition.
        val profileImages = item.profileImages.map {
            ProfileImage().apply {
                publicKey = it.publicKey
                imageNumber = it.imageNumber
                isMask = it.isMask
                fileName = it.fileName
                updatedAt = it.updatedAt
            }
        }

        // Login time, breeding and favorite flags and howling type all come from the footprint;
        // distance unit and masking come from the screen-wide uiState.
        Thumbnail(
            modifier = Modifier.size(90.dp),
            imageNumber = item.footprint.thumbnail,
            profileImages = profileImages,
            isBreeding = item.footprint.isBreedingFollower,
            isFavorite = item.footprint.isFavoriteFollower,
            lastLoginTime = item.footprint.loginAt.timestamp,
            howlingType = item.footprint.howlingType,
            distanceUnit = uiState.unitSystem.value,
            useMask = uiState.isUserProtection
        )

        Spacer(modifier = Modifier.width(16.dp))

        Column {
            Text(item.footprint.name)

            val country = item.footprint.country
            // Country -1 is read as index 2; if the flag array has no resource at that index,
            // R.drawable.oc is used, and the TypedArray is recycled right after the read.
            val flagResourceId = remember(country) {
                val typedArray = context.resources.obtainTypedArray(R.array.country_flag)
                val resourceId = typedArray.getResourceId(if (country == -1) 2 else country, R.drawable.oc)
                typedArray.recycle()
                resourceId
            }
            // The same -1 to 2 mapping picks the English name, e.g. country 5 gives index 5 for
            // both flag and name.
            val index = if (country == -1) 2 else country
            val countries = remember(index) { context.resources.getStringArray(R.array.country_en) }
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = flagResourceId),
                    contentDescription = "country flag",
                    modifier = Modifier.size(14.dp)
                )

                Spacer(modifier = Modifier.width(8.dp))

                Text(countries[index])
            }

            // Height and weight are formatted for the current unit system, then placed with age
            // into profile_native_text.
            val height = ProfileHelper.getHeightString(context, item.footprint.height, uiState.unitSystem.value)
            val weight = ProfileHelper.getWeightString(context, item.footprint.weight, uiState.unitSystem.value)
            Text(
                stringResource(
                    R.string.profile_native_text,
                    height,
                    weight,
                    item.footprint.age
                )
            )

            // Last text line, built from the footprint's date object.
            Text(ProfileHelper.getRemainingDateString(context, item.footprint.date))
        }
    }
}

@Composable
fun FootprintFollowerPlaceholderItem() {
    // The height matches a loaded row: the 90dp thumbnail plus 16dp padding above and below, 122dp
    // in total.
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .height(90.dp + 16.dp + 16.dp)
    )
}

@Preview(showBackground = true)
@Composable
fun FootprintFollowerColumn_Preview() {
    val list = arrayListOf<FootprintFollower>()
    // 0..30 is inclusive, so the preview holds 31 followers built from the loop index.
    for (i in 0..30) {
        val dateObject = DateObject("2024-07-29 14:01:27.0", "UTC", 3)
        val u = FootprintFollowerData(i, "", "名前", 1, i, 170, 60, 25, dateObject, false, false, i, 1731933591111)
        val imgs = listOf(
            FootprintFollowerProfileImage("12345", 1, false, "", 1000)
        )
        list.add(FootprintFollower(
            footprint = u,
            profileImages = imgs
        ))
    }
    // PagingData.from gives a fixed list that never loads more, and refresh and click do nothing
    // in the preview.
    val followers = flowOf(PagingData.from(list)).collectAsLazyPagingItems()
    AppTheme {
        Surface {
            FootprintFollowerContent(
                uiState = FootprintFollowerUiState(unitSystem = UnitSystem.METRIC, isUserProtection = false),
                followers = followers,
                onRefresh = { },
                onClick = {  },
                advertisementEnabled = false,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun FootPrintFollowerItem_Preview() {
    AppTheme {
    }
}
