/*
 * Holds composable lambdas as vals on a singleton object, so each is a single shared instance
 * reused wherever it is referenced. They fall into four groups: icon slots with a RowScope
 * receiver, a snackbar host slot, LazyItemScope placeholder rows, and whole screens. Each screen
 * renders under AlligatorXXTheme from fixed state and no-op callbacks. The screen lambdas get
 * their view model either from Hilt (lambda_6) or from a LocationBannerDetailViewModel built by
 * hand over anonymous Repository objects (lambda_14, lambda_15). lambda_18 and lambda_19 render
 * session-log screens from a fixed LogsUiState.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.compose.rememberNavController
import androidx.paging.PagingData
import jp.co.bravoro.alligatorxx.modules.location.LocationBanner
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/* Singleton composable lambdas of HowlingScreen. */
internal object HowlingScreenLambdas {
    /**
     * The Notifications icon is labelled for accessibility here, unlike lambda_4, which shows the
     * same icon with no description.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Notifications, contentDescription = "Notifications")
    }

    /**
     * Person icon labelled "Profile". lambda_5 is its unlabelled counterpart.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Person, contentDescription = "Profile")
    }

    /**
     * remember keeps one SnackbarHostState across recompositions of this slot. The state is
     * created inside the lambda and never handed out, so nothing outside can show a snackbar
     * through this host.
     */
    internal val lambda_3: @Composable () -> Unit = {
        SnackbarHost(remember { SnackbarHostState() })
    }

    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it.
     */
    internal val lambda_4: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Notifications, contentDescription = null)
    }

    /**
     * Decorative Person icon, matching lambda_2 but without a label.
     */
    internal val lambda_5: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Person, contentDescription = null)
    }

    /**
     * hiltViewModel resolves the view model from Hilt, so this only works inside a Hilt-enabled
     * ViewModelStoreOwner. lambda_14 and lambda_15 avoid that need by constructing the view model
     * themselves.
     */
    internal val lambda_6: @Composable () -> Unit = {
        AlligatorXXTheme {
            // highlightId is null, so no item is singled out. The SnackbarHostState is remembered
            // so it survives recomposition.
            HowlingScreen(
                navController = rememberNavController(),
                highlightId = null,
                snackbarHostState = remember { SnackbarHostState() },
                viewModel = hiltViewModel(),
                onClickProfile = {}
            )
        }
    }

    /**
     * Outer box is full width with 8dp padding, and holds a small bar in the primary color.
     */
    internal val lambda_7: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)) {
            // Modifier order matters here. size fixes the bar at 100x20dp first, and align places
            // it at the start, vertically centred, using the outer Box's scope. Because background
            // comes last, it paints only those 100x20dp.
            Box(
                modifier = Modifier.size(100.dp,20.dp).align(Alignment.CenterStart)
                    .background(MaterialTheme.colorScheme.primary)
            )
        }
    }

    /**
     * padding comes before height and background, so the black area is 100dp tall and inset 8dp on
     * every side. The row is 116dp tall overall.
     */
    internal val lambda_8: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth().padding(8.dp)
                .height(100.dp).background(Color.Black)
        )
    }

    /**
     * One highlightState from rememberHighLight drives both the outer Box highlight and the inner
     * Spacer highlight, so they animate together.
     */
    internal val lambda_9: @Composable LazyItemScope.() -> Unit = {
        // HowlingItem Placeholder
        val highlightState = rememberHighLight()
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, start = 8.dp, end = 8.dp).highlight(8.dp, highlightState),
            contentAlignment = Alignment.TopStart
        ) {
            // Stacks the loading HowlingContent above a gradient-bordered strip.
            Column {
                // This HowlingContent overload gets no item and no highlight state. It is paused
                // and in its loading state.
                HowlingContent(
                    item = null,
                    highlightState = null,
                    paused = true,
                    loading = true
                )
                // A two-color sweep gradient draws the border. Inside it, a linear gradient runs
                // from transparent to 15% black and back to transparent. The transparent color
                // argument leaves that gradient visible.
                Border(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp).border(Brush.sweepGradient(listOf(Color(0xFFF48B17), Color(0xFFE60000))))
                            .background(
                                Brush.linearGradient(
                                    listOf(
                                        Color.Transparent,
                                        Color.Black.copy(0.15f),
                                        Color.Transparent
                                    ),
                                )
                            ), color = Color.Transparent
                ) {
                    // Fixed 80dp-high, full-width area with its content centred.
                    Box(
                        modifier = Modifier.fillMaxWidth().height(80.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // fillMaxSize makes the gray Spacer cover the whole 80dp box. It reuses
                        // the same highlightState as the outer Box.
                        Spacer(modifier = Modifier.highlight(8.dp, highlightState)
                            .background(Color.Gray)
                            .fillMaxSize())
                    }
                }
            }
        }
    }

    /**
     * Offline and refreshing, with no items and an enabledItemCount of 0. colorBanners holds the
     * single value 5 while every other banner list is empty.
     */
    internal val lambda_10: @Composable () -> Unit = {
        AlligatorXXTheme {
            HowlingContent(
                items = null,
                isOnline = false,
                isRefreshing = true,
                onItemClick = {},
                listState = rememberLazyListState(),
                highlightId = null,
                snackbarHostState = null,
                myId = "",
                enabledItemCount = 0,
                onLoadMore = {},
                onBlock = {},
                onReport = {},
                navigateToEvent = {},
                useGrid = false,
                onShowGrid = {},
                onDeleteEventBanner = {},
                loadState = null,
                locationBanners = listOf(),
                voiceBanners = listOf(),
                contentsBanners = listOf(),
                colorBanners = listOf(5),
                mascotBanners = listOf(),
            )
        }
    }

    /**
     * Matches lambda_10 except that isOnline is true and isGridLoading is passed as true.
     */
    internal val lambda_11: @Composable () -> Unit = {
        AlligatorXXTheme {
            HowlingContent(
                items = null,
                isOnline = true,
                isRefreshing = true,
                onItemClick = {},
                listState = rememberLazyListState(),
                highlightId = null,
                snackbarHostState = null,
                myId = "",
                enabledItemCount = 0,
                onLoadMore = {},
                onBlock = {},
                onReport = {},
                navigateToEvent = {},
                useGrid = false,
                onShowGrid = {},
                onDeleteEventBanner = {},
                loadState = null,
                isGridLoading = true,
                locationBanners = listOf(),
                voiceBanners = listOf(),
                contentsBanners = listOf(),
                colorBanners = listOf(5),
                mascotBanners = listOf(),
            )
        }
    }

    /**
     * White Edit icon with an accessibility label.
     */
    internal val lambda_12: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Edit, contentDescription = "Edit", tint = Color.White)
    }

    /**
     * White Delete icon with an accessibility label.
     */
    internal val lambda_13: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Delete, contentDescription = "Delete", tint = Color.White)
    }

    /**
     * Builds LocationBannerDetailViewModel directly from three anonymous Repository objects and an
     * empty SavedStateHandle, so no Hilt graph is needed. What the screen can load is limited to
     * what these objects return. For this user, a lookup by id emits null. For profiles, a lookup
     * by id emits one fixed ProfileWithImages, and paging and API lists are empty. For location
     * banners, a lookup by id emits null.
     */
    internal val lambda_14: @Composable () -> Unit = {
        AlligatorXXTheme {
            // The screen is placed in a Surface inside the theme, so it picks up the theme's
            // surface colors.
            Surface(content = {
                HowlingScreen(
                    navController = rememberNavController(),
                    snackbarHostState = SnackbarHostState(),
                    viewModel = LocationBannerDetailViewModel(
                        userRepository = object : Repository<Profile, User>() {
                            // Writes to the user repository are accepted and dropped.
                            override suspend fun postMainDb(items: List<Profile>) {}

                            override suspend fun deleteMainDb(items: List<Profile>) {}

                            override fun getMainDbPaging(): Flow<PagingData<Profile>> {
                                TODO("Not yet implemented")
                            }

                            // Emits a single null for any id, so the screen never finds a user
                            // profile.
                            override fun getMainDbFlow(id: String): Flow<Profile?> =
                                flowOf(null)

                            override fun getMainDbQuery(): Query {
                                TODO("Not yet implemented")
                            }

                            override suspend fun registerUser(data: User) {
                                TODO("Not yet implemented")
                            }

                            override fun getMainDbFlow(): Flow<List<Profile>> {
                                TODO("Not yet implemented")
                            }

                            override fun getApiList(
                                page: Int,
                                limit: Int,
                                filter: FormData?
                            ): Flow<List<Profile>> {
                                TODO("Not yet implemented")
                            }

                        },
                        profileWithImagesRepository = object :
                            Repository<ProfileWithImages, ProfileForm>() {
                            override suspend fun postMainDb(items: List<ProfileWithImages>) {}

                            override suspend fun deleteMainDb(items: List<ProfileWithImages>) {}

                            // Ignores id and always emits one profile with one image. The
                            // arguments are mostly positional and must follow the constructor
                            // order of ProfileWithImages.Profile and ProfileImage. The named age =
                            // 18 is allowed among them only because it sits in its own position.
                            override fun getMainDbFlow(id: String): Flow<ProfileWithImages?> =
                                flowOf(
                                    ProfileWithImages(
                                        ProfileWithImages.Profile(
                                            "",
                                            "",
                                            "Name",
                                            120,
                                            20,
                                            age = 18,
                                            1,
                                            1,
                                            1,
                                            DateObject("2025-03-20 10:30:21.0", 9),
                                            true,
                                            false,
                                            100,
                                            DateObject("2025-03-20 10:30:21.0", 9)
                                        ),
                                        listOf(
                                            ProfileWithImages.ProfileImage(
                                                "",
                                                "",
                                                1,
                                                true,
                                                "test",
                                                1
                                            )
                                        )
                                    )
                                )

                            // An empty PagingData emits no items and no further loads.
                            override fun getMainDbPaging(): Flow<PagingData<ProfileWithImages>> =
                                flowOf(PagingData.empty())

                            // Registration through this repository is accepted and does nothing.
                            override suspend fun registerUser(data: ProfileForm) {}

                            override fun getMainDbFlow(): Flow<List<ProfileWithImages>> {
                                TODO("Not yet implemented")
                            }

                            // Returns an empty list whatever page, limit or filter is passed.
                            override fun getApiList(
                                page: Int,
                                limit: Int,
                                filter: FormData?
                            ): Flow<List<ProfileWithImages>> = flowOf(emptyList())
                        },
                        locationBannerRepository = object : Repository<LocationBanner, LocationBanner>() {
                            // Location banner writes are dropped.
                            override suspend fun postMainDb(items: List<LocationBanner>) {}

                            override suspend fun deleteMainDb(items: List<LocationBanner>) {}

                            override fun getMainDbPaging(): Flow<PagingData<LocationBanner>> {
                                TODO("Not yet implemented")
                            }

                            override suspend fun registerUser(data: LocationBanner) {
                                TODO("Not yet implemented")
                            }

                            override fun getMainDbFlow(): Flow<List<LocationBanner>> {
                                TODO("Not yet implemented")
                            }

                            // No banner is found for any id.
                            override fun getMainDbFlow(id: String): Flow<LocationBanner?> = flowOf(null)

                            override fun getApiList(
                                page: Int,
                                limit: Int,
                                filter: FormData?
                            ): Flow<List<LocationBanner>> {
                                TODO("Not yet implemented")
                            }
                        },
                        savedStateHandle = SavedStateHandle()
                    )
                )
            })
        }
    }

    /**
     * Same wiring as lambda_14, except that the location banner repository's getApiList returns
     * two fixed banners. The registerUser overrides in this version name their parameter user.
     */
    internal val lambda_15: @Composable () -> Unit = {
        AlligatorXXTheme {
            Surface(content = {
                HowlingScreen(
                    navController = rememberNavController(),
                    snackbarHostState = SnackbarHostState(),
                    viewModel = LocationBannerDetailViewModel(
                        userRepository = object : Repository<Profile, User>() {
                            // User repository writes are dropped.
                            override suspend fun postMainDb(items: List<Profile>) {}

                            override suspend fun deleteMainDb(items: List<Profile>) {}

                            override fun getMainDbPaging(): Flow<PagingData<Profile>> {
                                TODO("Not yet implemented")
                            }

                            // Every user lookup emits null.
                            override fun getMainDbFlow(id: String): Flow<Profile?> =
                                flowOf(null)

                            override fun getMainDbQuery(): Query {
                                TODO("Not yet implemented")
                            }

                            override fun getMainDbFlow(): Flow<List<Profile>> {
                                TODO("Not yet implemented")
                            }

                            override fun getApiList(
                                page: Int,
                                limit: Int,
                                filter: FormData?
                            ): Flow<List<Profile>> {
                                TODO("Not yet implemented")
                            }

                            override suspend fun registerUser(user: User) {
                                TODO("Not yet implemented")
                            }

                        },
                        profileWithImagesRepository = object :
                            Repository<ProfileWithImages, ProfileForm>() {
                            // Profile writes are dropped.
                            override suspend fun postMainDb(items: List<ProfileWithImages>) {}

                            override suspend fun deleteMainDb(items: List<ProfileWithImages>) {}

                            // Ignores id and emits the same fixed profile with one image as
                            // lambda_14.
                            override fun getMainDbFlow(id: String): Flow<ProfileWithImages?> =
                                flowOf(
                                    ProfileWithImages(
                                        ProfileWithImages.Profile(
                                            "",
                                            "",
                                            "Name",
                                            120,
                                            20,
                                            age = 18,
                                            1,
                                            1,
                                            1,
                                            DateObject("2025-03-20 10:30:21.0", 9),
                                            true,
                                            false,
                                            100,
                                            DateObject("2025-03-20 10:30:21.0", 9)
                                        ),
                                        listOf(
                                            ProfileWithImages.ProfileImage(
                                                "",
                                                "",
                                                1,
                                                true,
                                                "test",
                                                1
                                            )
                                        )
                                    )
                                )

                            // No profile pages are ever emitted.
                            override fun getMainDbPaging(): Flow<PagingData<ProfileWithImages>> =
                                flowOf(PagingData.empty())

                            // Registering a profile form does nothing.
                            override suspend fun registerUser(user: ProfileForm) {}

                            override fun getMainDbFlow(): Flow<List<ProfileWithImages>> {
                                TODO("Not yet implemented")
                            }

                            // Always an empty list of profiles.
                            override fun getApiList(
                                page: Int,
                                limit: Int,
                                filter: FormData?
                            ): Flow<List<ProfileWithImages>> = flowOf(emptyList())
                        },
                        locationBannerRepository = object : Repository<LocationBanner, LocationBanner>() {
                            // Location banner writes are dropped.
                            override suspend fun postMainDb(items: List<LocationBanner>) {}

                            override suspend fun deleteMainDb(items: List<LocationBanner>) {}

                            override fun getMainDbPaging(): Flow<PagingData<LocationBanner>> {
                                TODO("Not yet implemented")
                            }

                            override fun getMainDbFlow(): Flow<List<LocationBanner>> {
                                TODO("Not yet implemented")
                            }

                            override suspend fun registerUser(data: LocationBanner) {
                                TODO("Not yet implemented")
                            }

                            // No location banner is found for any id.
                            override fun getMainDbFlow(id: String): Flow<LocationBanner?> = flowOf(null)

                            // Ignores page, limit and filter, emitting the same two banners on
                            // every call. Asking for page 2 therefore returns the page 1 banners
                            // again.
                            override fun getApiList(
                                page: Int,
                                limit: Int,
                                filter: FormData?
                            ): Flow<List<LocationBanner>> = flowOf(
                                listOf(
                                    LocationBanner(
                                        id = "L001",
                                        title = "東京ホオジロ連絡会",
                                        description = "東京エリアのホオジロ好きが集まるシュートの連絡会です。",
                                        regionId = 13, // 東京都
                                        locationLat = 35.6895,
                                        locationLon = 139.6917,
                                        address = "東京都新宿区"
                                    ),
                                    LocationBanner(
                                        id = "L002",
                                        title = "大阪イサゴカルモウの出会い",
                                        description = "大阪のイサゴカルモウさんの出会いの場です。",
                                        regionId = 27, // 大阪府
                                        locationLat = 34.6937,
                                        locationLon = 135.5023,
                                        address = "大阪府大阪市"
                                    )
                                )
                            )
                        },
                        savedStateHandle = SavedStateHandle()
                    )
                )
            })
        }
    }

    /**
     * lambda_17 wraps this same content in a Surface, by way of HowlingSampleListSurface.
     */
    internal val lambda_16: @Composable () -> Unit = {
        HowlingSampleListContent.invoke()
    }

    /**
     * Neither lambda_16 nor lambda_17 applies AlligatorXXTheme, so the Surface here takes its
     * colors from whatever MaterialTheme is already in composition.
     */
    internal val lambda_17: @Composable () -> Unit = {
        HowlingSampleListSurface.invoke()
    }

    /**
     * The locale is read before entering the theme and passed to the screen as a plain value.
     */
    internal val lambda_18: @Composable () -> Unit = {
        val currentLocale = LocalLocale.current

        AlligatorXXTheme {
            // One session log entry with loading finished, no error and hasMore true. A single
            // selectedDate is set rather than a range.
            val state = LogsUiState(
                logsState = persistentListOf(com.cmoney.kotlin.sdk.types.SessionLog(
                    uid = "test@example.com",
                    loginMethod = 0,
                    loginDate = "2025-05-21 10:30:00",
                    logoutDate = "2025-05-21 11:00:00",
                    userIp = "127.0.0.1",
                    language = 0
                )),
                isLoading = false,
                error = null,
                showDatePicker = false,
                selectedDate = "2025-05-21",
                hasMore = true
            )
            // Destructuring a MutableState yields its current value and its setter.
            // showBottomSheet is the value read during this composition, and onSelectPeriodClick
            // writes whatever Boolean it receives. That write triggers a recomposition with the
            // new value.
            val (showBottomSheet, onSelectPeriodClick) = remember { mutableStateOf(false) }

            // Surface provides the background behind the screen inside the theme.
            Surface {
                // onCloseBottomSheet does nothing, so once shown the sheet can only be hidden by
                // calling onSelectPeriodClick with false.
                SessionLogScreen(
                    navController = rememberNavController(),
                    logsState = state,
                    currentLocale = currentLocale,
                    showBottomSheet = showBottomSheet,
                    onSessionLogPlayerStateChanged = { },
                    onRefresh = {},
                    onLoadMore = {},
                    onSelectPeriodClick = onSelectPeriodClick,
                    onCloseBottomSheet = {},
                    onConfirmDates = { _, _, _ ->

                    },
                )
            }
        }
    }

    /**
     * Variant of lambda_18 that uses a date range and a time range in place of a single date.
     */
    internal val lambda_19: @Composable () -> Unit = {
        val currentLocale = LocalLocale.current
        val startDate = "2025-05-21"
        val endTime = "00:00"

        AlligatorXXTheme {
            // selectedDateRange starts and ends on startDate, so it spans one day. timeRange
            // starts at "00:00" and ends at endTime, which has the same value.
            val state = LogsUiState(
                logsState = persistentListOf(com.cmoney.kotlin.sdk.types.SessionLog(
                    uid = "test@example.com",
                    loginMethod = 0,
                    loginDate = "2025-05-21 10:30:00",
                    logoutDate = "2025-05-21 11:00:00",
                    userIp = "127.0.0.1",
                    language = 0
                )),
                isLoading = false,
                error = null,
                showDatePicker = false,
                selectedDateRange = startDate to startDate,
                timeRange = "00:00" to endTime,
                hasMore = true
            )
            // The same value-and-setter destructuring as in lambda_18 drives showBottomSheet.
            val (showBottomSheet, onSelectPeriodClick) = remember { mutableStateOf(false) }

            Surface {
                // Unlike SessionLogScreen, this screen is given no navController. Its
                // onConfirmDates callback takes two arguments rather than three.
                CreateDeleteLogsSessionScreen(
                    logsState = state,

                    currentLocale = currentLocale,
                    showBottomSheet = showBottomSheet,
                    onSessionLogPlayerStateChanged = { },
                    onRefresh = {},
                    onLoadMore = {},
                    onSelectPeriodClick = onSelectPeriodClick,
                    onCloseBottomSheet = {},
                    onConfirmDates = { _, _ ->

                    },
                    onItemListClick = {}
                )
            }
        }
    }
}
