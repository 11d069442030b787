/*
 * Shows a paged list of popular users that can be refreshed by pulling down, with entries grouped
 * under date headers, and opens a profile when an entry is tapped. InternationalPopularScreen
 * reads the UI state and the paging stream from the view model and builds the navigation click
 * handler. InternationalPopularContent owns the refresh indicator, which it keeps in step with the
 * paging refresh load state. InternationalPopularColumn lays out the rows, the date headers, an
 * empty message and an optional bottom spacer. PopularItem shows a fixed-height placeholder until
 * a row's data loads, and PopularUserItem then draws that row.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.extensions.rememberLazyListState
import jp.co.bravoro.alligatorxx.helper.ProfileHelper
import jp.co.bravoro.alligatorxx.modules.GrayBoldMessageCenterText
import jp.co.bravoro.alligatorxx.modules.ScrollToTopButton
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.popular.international.data.InternationalPopular
import jp.co.bravoro.alligatorxx.modules.popular.presentation.DateHeader
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Thumbnail
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Entry composable that connects the view model and the hosting activity's navigation to the
 * stateless content below.
 */
@Composable
fun InternationalPopularScreen(
    model: InternationalPopularViewModel = hiltViewModel(),
    advertisementEnabled: Boolean = false,
) {
    val uiState by model.uiState.collectAsState()
    // The paging flow is collected here and passed down, so refresh, load states and item access
    // all use this one LazyPagingItems instance.
    val popularUsers = model.internationalPopulars.collectAsLazyPagingItems()
    val context = LocalContext.current
    // An Activity is required because navigation goes through the activity's nav host fragment, so
    // a context without one fails at once instead of failing later on tap.
    val activity = context.findActivity()
        ?: throw IllegalStateException("activity not found")

    Surface {
        Box(modifier = Modifier.fillMaxSize()) {
            InternationalPopularContent(
                uiState = uiState,
                popularUsers = popularUsers,
                onRefresh = { popularUsers.refresh() },
                onClick = { popularUser ->
                    if (popularUser.popular.publicKey != User.getString("public_key")) {
                        // Opens another user's profile by passing their public key in the
                        // navigation bundle under the "public_key" argument.
                        activity.findNavController(R.id.nav_host_fragment)
                            .navigate(
                                R.id.action_global_profile,
                                bundleOf("public_key" to popularUser.popular.publicKey)
                            )
                    } else {
                        // Tapping on one's own entry opens the home screen instead of the profile
                        activity.findNavController(R.id.nav_host_fragment)
                            .navigate(R.id.action_global_homeFragment)
                    }
                },
                advertisementEnabled = advertisementEnabled,
            )
        }
    }
}

/**
 * Keeps no paging logic of its own: refreshing is delegated to onRefresh, and this composable only
 * tracks whether the pull indicator should spin.
 */
@Composable
fun InternationalPopularContent(
    uiState: InternationalPopularUiState,
    popularUsers: LazyPagingItems<InternationalPopular>,
    onRefresh: () -> Unit,
    onClick: (InternationalPopular) -> Unit,
    advertisementEnabled: Boolean,
) {
    // Set to true only by a user pull and cleared only by the load-state collector below, so loads
    // that Paging starts by itself never show the indicator.
    val isRefreshing = remember { mutableStateOf(false) }
    val pullToRefreshState = rememberPullToRefreshState()

    // Clear the refreshing indicator once the refresh load is no longer in progress
    LaunchedEffect(Unit) {
        // snapshotFlow emits each time the refresh LoadState changes, and any state other than
        // Loading (NotLoading or Error) ends the spinner, so a failed refresh still stops it.
        snapshotFlow { popularUsers.loadState.refresh }
            .collect { loadState ->
                if (loadState !is LoadState.Loading) isRefreshing.value = false
            }
    }

    PullToRefreshBox(
        isRefreshing = isRefreshing.value,
        onRefresh = remember(onRefresh) {
            {
                // The flag is raised before the refresh starts, so the indicator shows at once
                // even before Paging reports Loading.
                isRefreshing.value = true
                onRefresh()
            }
        },
        modifier = Modifier.Companion.fillMaxSize(),
        state = pullToRefreshState,
        contentAlignment = Alignment.Companion.TopCenter,
    ) {
        val listState = popularUsers.rememberLazyListState()

        Box(modifier = Modifier.fillMaxSize()) {
            InternationalPopularColumn(
                uiState = uiState,
                items = popularUsers,
                listState = listState,
                onClick = onClick,
                advertisementEnabled = advertisementEnabled,
            )
            // The bottom padding is 72dp when advertising is enabled, which matches the 72dp
            // spacer at the end of the list so the button sits above the advertisement area.
            ScrollToTopButton(
                modifier = Modifier.Companion
                    .align(Alignment.Companion.BottomCenter)
                    .padding(bottom = if (advertisementEnabled) 72.dp else 8.dp),
                scrollableState = listState,
            )
        }
    }
}

/**
 * Builds the list from the paging snapshot and adds the empty-state item and the advertisement
 * spacer after the user rows.
 */
@Composable
private fun InternationalPopularColumn(
    uiState: InternationalPopularUiState,
    items: LazyPagingItems<InternationalPopular>,
    listState: LazyListState,
    onClick: (InternationalPopular) -> Unit,
    advertisementEnabled: Boolean,
) {
    LazyColumn(
        modifier = Modifier.Companion.fillMaxSize(),
        state = listState,
    ) {
        // Keys come from popular.id so Compose can keep each row's state when pages are inserted
        // or refreshed, and the ids must be unique within the list.
        items(
            count = items.itemCount,
            key = items.itemKey { popularUser -> popularUser.popular.id },
            contentType = items.itemContentType { "popular_item" },
        ) { position ->
            val popularUser = items.peek(position)

            // Show a date header before the first entry of each date
            if (popularUser != null && (position == 0 || items.peek(position - 1)?.popular?.date != popularUser.popular.date)) {
                // The divider separates a new date group from the group above, and the first group
                // has nothing above it.
                if (position != 0) {
                    HorizontalDivider()
                }
                DateHeader(popularUser.popular.date)
            }

            PopularItem(items, position, uiState, onClick)
        }

        // The message appears only after loading has stopped with no items, so it is not shown
        // while the first page is still loading.
        if (items.itemCount == 0 && items.loadState.isIdle) {
            item(
                key = "empty",
                contentType = "empty"
            ) {
                GrayBoldMessageCenterText(
                    modifier = Modifier.Companion.fillMaxSize(),
                    text = stringResource(id = R.string.no_popular_users),
                )
            }
        }

        // The trailing 72dp spacer lets the last row scroll clear of the advertisement area.
        if (advertisementEnabled) {
            item(
                key = "bottom_spacer_for_advertisement",
                contentType = "bottom_spacer_for_advertisement",
            ) {
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .height(72.dp)
                )
            }
        }
    }
}

/**
 * Reading through items[index], unlike peek, reports the access to Paging, which can then load
 * more pages as the user scrolls.
 */
@Composable
internal fun PopularItem(
    items: LazyPagingItems<InternationalPopular>,
    index: Int,
    uiState: InternationalPopularUiState,
    onClick: (InternationalPopular) -> Unit,
) {
    // A null item means the page for that position is not loaded yet, so the placeholder is shown
    // and nothing else is drawn for this position.
    val popular = items[index] ?: run {
        PopularPlaceholderItem()
        return
    }

    // The divider is inset 16dp to line up with the row's inner padding.
    HorizontalDivider(Modifier.padding(start = 16.dp))
    PopularUserItem(
        uiState = uiState,
        popularUser = popular,
        onClick = onClick,
    )
}

/**
 * Draws one user row: the thumbnail, then a column with the name, country, measurements and count.
 */
@Composable
fun PopularUserItem(
    uiState: InternationalPopularUiState,
    popularUser: InternationalPopular,
    onClick: (InternationalPopular) -> Unit,
) {
    // clickable is applied before padding, so the 16dp padding area also responds to taps.
    Row(
        modifier = Modifier.Companion
            .clickable { onClick(popularUser) }
            .padding(16.dp)
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.surface,
                shape = MaterialTheme.shapes.small
            ),
        verticalAlignment = Alignment.Companion.CenterVertically,
    ) {
        // A 90dp thumbnail. Together with the 16dp padding on each side it sets the row height
        // that PopularPlaceholderItem copies.
        Thumbnail(
            modifier = Modifier.size(90.dp),
            imageNumber = popularUser.popular.thumbnail,
            profileImages = popularUser.profileImages.map {
                // Each entry of popularUser.profileImages is copied field by field into the
                // ProfileImage type that Thumbnail takes.
                ProfileImage().apply {
                    publicKey = it.publicKey
                    imageNumber = it.imageNumber
                    isMask = it.isMask
                    fileName = it.fileName
                    updatedAt = it.updatedAt
                }
            },
            isBreeding = popularUser.popular.isBreedingFollower,
            isFavorite = popularUser.popular.isFavoriteFollower,
            lastLoginTime = popularUser.popular.loginDate,
            distanceUnit = uiState.unitSystem.value,
            useMask = uiState.isUserProtection,
        )
        Spacer(Modifier.width(16.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = popularUser.popular.name,
                modifier = Modifier.wrapContentSize()
            )
            val context = LocalContext.current
            Row(
                modifier = Modifier.Companion.wrapContentSize(),
                verticalAlignment = Alignment.Companion.CenterVertically
            ) {
                // Keyed on the country, so the typed array is read again only when the country
                // changes. Here the country value is used directly as the position in
                // country_flag, and R.drawable.oc is used when that position has no resource.
                val flag = remember(
                    popularUser.popular.country
                ) {
                    val typedArray = context.resources.obtainTypedArray(R.array.country_flag)
                    val resourceId = typedArray.getResourceId(
                        popularUser.popular.country,
                        R.drawable.oc
                    )
                    // The TypedArray must be recycled after use, so the resource id is read out
                    // first and then returned.
                    typedArray.recycle()
                    return@remember resourceId
                }
                // Keyed on nothing, so the values array is read once for as long as this item
                // stays in composition.
                val candidates = remember {
                    context.resources.getIntArray(R.array.country_values)
                }
                // A linear search turns the country value into its position in country_values, and
                // that position is then used to index country_labels. If the country equals the
                // second value in the array, index becomes 1.
                var index = -1
                for (i in candidates.indices) {
                    if (candidates[i] == popularUser.popular.country) {
                        index = i
                        break
                    }
                }
                // Unknown country falls back to the label at position 2
                if (index == -1) {
                    index = 2
                }
                // This depends on index sharing its positions with country_values, so both arrays
                // must be kept in the same order and the same length.
                val countryLabels = remember(index) {
                    context.resources.getStringArray(R.array.country_labels)
                }
                Image(
                    painter = painterResource(flag),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp)
                )
                Spacer(Modifier.width(4.dp))
                Text(countryLabels[index])
            }

            // profile_native_text is filled in with the formatted height, the formatted weight and
            // the age, in that order. Height and weight are formatted for the current unit system.
            Text(
                stringResource(
                    id = R.string.profile_native_text,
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
                    popularUser.popular.age,
                )
            )
            // Shows the user's popularity count as a large number next to the popular-user icon.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.popular_user_icon),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp)
                )
                Text(
                    text = popularUser.popular.count.toString(),
                    style = MaterialTheme.typography.headlineLarge
                )
            }
        }
    }
}

/**
 * The height is the 90dp thumbnail plus 16dp of padding above and below, which equals 122dp. This
 * matches a loaded row, so the list does not jump when the data arrives.
 */
@Composable
fun PopularPlaceholderItem() {
    Box(
        Modifier
            .fillMaxWidth()
            .height(90.dp + 16.dp + 16.dp)
    )
}

@Composable
fun InternationalPopularContent_Preview() {
    AppTheme {
    }
}

@Composable
fun PopularUserItem_Preview() {
    AppTheme {
    }
}
