/*
 * Shows a pull-to-refresh, paged list of popular users grouped under date headers, and routes a
 * tap to either a profile or the home destination. DomesticPopularScreen collects the view model's
 * UI state and paging flow and passes them to DomesticPopularContent. DomesticPopularContent owns
 * the refreshing flag and overlays a scroll-to-top button on DomesticPopularColumn. The column
 * inserts a date header wherever an item's date differs from the one before it. PopularItem draws
 * either a PopularUserItem row or a fixed-height placeholder for a slot that is not loaded yet.
 * The advertisement flag adds bottom space in both the list and the button placement.
 */
package jp.co.bravoro.alligatorxx.modules.popular.domestic.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import kotlinx.coroutines.flow.MutableStateFlow

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.extensions.rememberLazyListState
import jp.co.bravoro.alligatorxx.helper.ProfileHelper
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.ScrollToTopButton
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage
import jp.co.bravoro.alligatorxx.modules.popular.domestic.data.DomesticPopular
import jp.co.bravoro.alligatorxx.modules.popular.presentation.DateHeader
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Thumbnail
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun DomesticPopularScreen(
    model: DomesticPopularViewModel = hiltViewModel(),
    advertisementEnabled: Boolean
) {
    val uiState by model.uiState.collectAsState()
    val popularUsers = model.domesticPopulars.collectAsLazyPagingItems()
    val context = LocalContext.current
    // Navigation needs an activity, so if findActivity returns null, composition fails with
    // IllegalStateException instead of rendering a screen without navigation.
    val activity = context.findActivity() ?: throw IllegalStateException("activity not found")

    Surface {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            DomesticPopularContent(
                uiState = uiState,
                popularUsers = popularUsers,
                onRefresh = { popularUsers.refresh() },
                onClick = { popularUser ->
                    if (popularUser.popular.publicKey != User.getString("public_key")) {
                        // Reached when the tapped user's key differs from the value User.getString
                        // returns for "public_key"; the key is passed to the profile destination
                        // under the same bundle name.
                        activity.findNavController(R.id.nav_host_fragment).navigate(
                            R.id.action_global_profile,
                            bundleOf("public_key" to popularUser.popular.publicKey)
                        )
                    } else {
                        // The tapped user has the current user's key, so the home destination
                        // opens instead of a profile.
                        activity.findNavController(R.id.nav_host_fragment).navigate(
                            R.id.action_global_homeFragment
                        )
                    }
                },
                advertisementEnabled = advertisementEnabled
            )
        }
    }
}

@Composable
fun DomesticPopularContent(
    uiState: DomesticPopularUiState,
    popularUsers: LazyPagingItems<DomesticPopular>,
    onRefresh: () -> Unit,
    onClick: (DomesticPopular) -> Unit,
    advertisementEnabled: Boolean
) {
    // The composable holds this flag itself rather than reading it from the UI state; the pull
    // callback sets it, and the effect below clears it.
    val isRefreshing = remember { mutableStateOf(false) }
    val pullToRefreshState = rememberPullToRefreshState()

    // Keyed on Unit, so one collector runs for as long as this content stays composed. Any refresh
    // state other than Loading clears the spinner, including LoadState.Error, so a failed refresh
    // also stops it.
    LaunchedEffect(key1 = Unit) {
        snapshotFlow { popularUsers.loadState.refresh }
            .collect {
                if (it !is LoadState.Loading) {
                    isRefreshing.value = false
                }
            }
    }

    PullToRefreshBox(
        isRefreshing = isRefreshing.value,
        onRefresh = {
            isRefreshing.value = true
            onRefresh()
        },
        modifier = Modifier.fillMaxSize(),
        state = pullToRefreshState,
        contentAlignment = Alignment.TopCenter
    ) {
        // One list state is shared by the column and the button, so the button acts on the same
        // scroll position the list uses.
        val lazyListState = popularUsers.rememberLazyListState()
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            DomesticPopularColumn(uiState, popularUsers, lazyListState, onClick, advertisementEnabled)
            // With advertisements the button sits 64 dp higher (72 dp against 8 dp), which matches
            // the 64 dp spacer added at the end of the list.
            ScrollToTopButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = if (advertisementEnabled) 72.dp else 8.dp),
                scrollableState = lazyListState
            )
        }
    }
}

@Composable
private fun DomesticPopularColumn(
    uiState: DomesticPopularUiState,
    popularUsers: LazyPagingItems<DomesticPopular>,
    lazyListState: LazyListState,
    onClick: (DomesticPopular) -> Unit,
    advertisementEnabled: Boolean
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState
    ) {
        // Keys come from popular.id, so ids must be unique across all loaded pages; LazyColumn
        // throws on duplicate keys.
        items(
            popularUsers.itemCount,
            key = popularUsers.itemKey { it.popular.id },
            contentType = popularUsers.itemContentType { "popular_item" }
        ) { index ->
            val popular = popularUsers.peek(index)

            // peek reads an item without triggering a page load. A header is drawn for the first
            // item and wherever the date changes. For example, dates A, A, B give a header before
            // index 0 and another before index 2. If the previous slot is not loaded, its date
            // reads as null, so a header is drawn as well.
            if (popular != null && (index == 0 || popularUsers.peek(index - 1)?.popular?.date != popular.popular.date)) {
                // The divider closes the previous date group; no divider is drawn above the first
                // header.
                if (index != 0) {
                    HorizontalDivider()
                }
                DateHeader(popular.popular.date)
            }
            // Unlike the peek calls above, PopularItem indexes the paging items, which reports the
            // access to paging and can start loading more pages.
            PopularItem(popularUsers, index, uiState, onClick)
        }

        // Adds an item keyed "empty" only when nothing is loaded and paging reports idle; the item
        // draws nothing.
        if (popularUsers.itemCount == 0 && popularUsers.loadState.isIdle) {
            item(key = "empty", contentType = "empty") {
            }
        }

        if (advertisementEnabled) {
            // Lets the last row scroll 64 dp further up when advertisements are enabled.
            item(key = "bottom_spacer_for_advertisement", contentType = "bottom_spacer_for_advertisement") {
                Spacer(Modifier.height(64.dp))
            }
        }
    }
}

@Composable
internal fun PopularItem(
    popularUsers: LazyPagingItems<DomesticPopular>,
    index: Int,
    uiState: DomesticPopularUiState,
    onClick: (DomesticPopular) -> Unit
) {
    // A null result means this slot's page has not arrived yet, so a placeholder of the same
    // height is drawn instead.
    val popularUser = popularUsers[index]
    popularUser?.let {
        // The indented divider is drawn above every loaded row, including one that directly
        // follows a date header.
        HorizontalDivider(modifier = Modifier.padding(start = 16.dp))
        PopularUserItem(uiState, popularUser, onClick)
    } ?: PopularPlaceholderItem()
}

@Composable
fun PopularUserItem(
    uiState: DomesticPopularUiState,
    popularUser: DomesticPopular,
    onClick: (DomesticPopular) -> Unit
) {
    // clickable comes before padding, so the whole padded row takes taps. The background is
    // applied after padding and width, so it is inset by 16 dp.
    Row(
        modifier = Modifier
            .clickable {
                onClick(popularUser)
            }
            .padding(16.dp)
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.surface,
                shape = MaterialTheme.shapes.small
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Each image from the list item is copied into a new ProfileImage with five fields set,
        // because Thumbnail takes that type.
        Thumbnail(
            modifier = Modifier.size(90.dp),
            imageNumber = popularUser.popular.thumbnail,
            profileImages = popularUser.profileImages.map { profileImage ->
                ProfileImage().apply {
                    publicKey = profileImage.publicKey
                    imageNumber = profileImage.imageNumber
                    isMask = profileImage.isMask
                    fileName = profileImage.fileName
                    updatedAt = profileImage.updatedAt
                }
            },
            isBreeding = popularUser.popular.isBreedingFollower,
            isFavorite = popularUser.popular.isFavoriteFollower,
            lastLoginTime = popularUser.popular.loginDate,
            distanceUnit = uiState.unitSystem.value,
            useMask = uiState.isUserProtection
        )

        Spacer(Modifier.width(16.dp))

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = popularUser.popular.name,
                modifier = Modifier.wrapContentSize()
            )

            Row(
                modifier = Modifier.wrapContentSize(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val context = LocalContext.current
                val countryIndex = popularUser.popular.country
                // Cached per country code. The code is used directly as the position in the
                // country_flag typed array, and R.drawable.oc is the default when that entry has
                // no resource. The TypedArray is recycled before the id is returned, since it must
                // be released after reading.
                val countryResourceId = remember(countryIndex) {
                    val typedArray =
                        context.resources.obtainTypedArray(R.array.country_flag)
                    val flagIndex = typedArray.getResourceId(
                        countryIndex,
                        R.drawable.oc
                    )
                    typedArray.recycle()

                    flagIndex
                }
                // Unlike the flag, the label index is the position of the country code inside
                // country_values, not the code itself.
                val countryValues =
                    remember { context.resources.getIntArray(R.array.country_values) }
                // Unknown countries fall back to the label at index 2
                val nativeIndex = countryValues.indexOf(countryIndex).takeIf { it != -1 } ?: 2
                val countryLabels = remember(nativeIndex) {
                    context.resources.getStringArray(R.array.country_labels)
                }

                Image(
                    painter = painterResource(countryResourceId),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp)
                )
                Spacer(Modifier.width(4.dp))
                // For example, if country_values were [10, 20], code 20 would pick label 1 but
                // flag entry 20; both arrays must be laid out to agree.
                Text(
                    text = countryLabels[nativeIndex]
                )
            }

            val context = LocalContext.current
            // profile_native_text is filled with the height text, the weight text and the age, in
            // that order; height and weight are formatted for the current unit system.
            Text(
                text = stringResource(
                    R.string.profile_native_text,
                    ProfileHelper.getHeightString(
                        context,
                        popularUser.popular.height,
                        uiState.unitSystem.value
                    ),
                    ProfileHelper.getWeightString(
                        context,
                        popularUser.popular.weight,
                        uiState.unitSystem.value
                    ),
                    popularUser.popular.age
                )
            )
        }
    }
}

@Composable
fun PopularPlaceholderItem() {
    // 90 + 16 + 16 = 122 dp equals the thumbnail size plus the row's vertical padding, so rows and
    // placeholders take the same height and scroll positions stay steady as pages load.
    Box(
        Modifier
            .fillMaxWidth()
            .height(90.dp + 16.dp + 16.dp)
    )
}

@PreviewLightDark
@Composable
fun DomesticPopularContent_Preview() {
    AppTheme {
        // The paging data stays in refresh Loading, so the effect never clears the flag and the
        // empty item is not shown because paging is not idle.
        DomesticPopularContent(
            uiState = DomesticPopularUiState(),
            popularUsers = MutableStateFlow(PagingData.empty<DomesticPopular>(
                LoadStates(
                    refresh = LoadState.Loading,
                    prepend = LoadState.NotLoading(true),
                    append = LoadState.NotLoading(true)
                )
            )).collectAsLazyPagingItems(),
            onRefresh = {},
            onClick = {},
            advertisementEnabled = false
        )
    }
}

@PreviewLightDark
@Composable
fun PopularUserItem_Preview() {
    AppTheme {
        // Uses the first sample from the preview parameter provider, with default UI state.
        PopularUserItem(
            uiState = DomesticPopularUiState(),
            popularUser = DomesticPopularPreviewParameterProvider().values.first(),
            onClick = {}
        )
    }
}
