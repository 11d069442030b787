/*
 * Holds ready-made composable lambdas as static fields, so callers reuse one instance instead of
 * building a new lambda on each recomposition. The first two take a LazyItemScope receiver, so
 * they can be passed directly as the content of a lazy list item. The other four build preview
 * screens from fixed sample data with no network or paging source behind them. lambda4 and lambda6
 * look up lambda3 and lambda5 only when they are composed, so the order the fields are declared in
 * does not affect them.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.popular.international.data.InternationalPopular
import jp.co.bravoro.alligatorxx.modules.popular.international.data.InternationalPopularData
import jp.co.bravoro.alligatorxx.modules.popular.international.data.InternationalPopularProfileImage
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem
import kotlinx.coroutines.flow.flowOf
import java.util.Date

// Shared composable lambdas for the list footer, empty state and preview sample data
@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsInternationalPopularScreenKt {
    /**
     * Shows the empty_text string resource across the full width, centered, with 16dp padding on
     * every side.
     */
    @JvmField
    val lambda1: @Composable LazyItemScope.() -> Unit =
        @Composable {
            Text(
                text = stringResource(id = R.string.empty_text),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                textAlign = TextAlign.Center,
            )
        }

    /**
     * Adds a blank item 76dp tall with no other content.
     */
    @JvmField
    val lambda2: @Composable LazyItemScope.() -> Unit =
        @Composable {
            Spacer(modifier = Modifier.height(76.dp))
        }

    @JvmField
    val lambda3: @Composable () -> Unit =
        @Composable {
            // Creates users with ids 1 to 39, deriving each field from the index; for example,
            // user 5 gets height 175, weight 65, age 23 and generation 5, and is one of the three
            // users marked new.
            val list =
                (1..39).map {
                    InternationalPopular(
                        data =
                            InternationalPopularData(
                                userId = it.toLong(),
                                firebaseId = it.toString(),
                                name = "名前$it",
                                gender = 1,
                                generation = it,
                                height = 170 + it,
                                weight = 60 + it,
                                age = 18 + it,
                                isNew = it == 2 || it == 5 || it == 8,
                                isOnline = it == 3 || it == 6 || it == 9,
                                lastAccessAt =
                                    when (it) {
                                        // Users 4 to 6 were last active now, users 7 to 9
                                        // 10,000,000 ms (about 2 hours 47 minutes) ago, and all
                                        // others get 0.
                                        4, 5, 6 -> Date().time
                                        7, 8, 9 -> Date().time - 10000000
                                        else -> 0
                                    },
                                createdAt = 1921500067003,
                                flag = it,
                                img = it,
                            ),
                        profileImages =
                            listOf(
                                InternationalPopularProfileImage(
                                    userId = it.toString(),
                                    imageNo = 1,
                                    isPrivate = false,
                                    fileName = "",
                                    updatedAt = 1000L,
                                ),
                            ),
                    )
                }

            // PagingData.from wraps the whole list as one already-loaded page, and flowOf emits it
            // once, so the content shows all 39 users with no further loading.
            val data = flowOf(PagingData.from(list)).collectAsLazyPagingItems()
            // Renders the full content with metric units, user protection off, the tutorial guide
            // off and callbacks that do nothing.
            InternationalPopularContent(
                uiState = InternationalPopularUiState(unitSystem = UnitSystem.METRIC, isUserProtection = false),
                data = data,
                onAddUser = {},
                onItemClick = {},
                isTutorialGuide = false,
            )
        }

    @JvmField
    val lambda4: @Composable () -> Unit =
        @Composable {
            // Surface gives the preview the theme's background and content colors; lambda3 is
            // called inside it without changes.
            Surface {
                lambda3.invoke()
            }
        }

    @JvmField
    val lambda5: @Composable () -> Unit =
        @Composable {
            // Previews one user card in imperial units with an empty profile image list, so it
            // shows how an item renders when there are no images.
            PopularUserItem(
                uiState = InternationalPopularUiState(unitSystem = UnitSystem.IMPERIAL, isUserProtection = false),
                popular =
                    InternationalPopular(
                        data =
                            InternationalPopularData(
                                userId = 1,
                                firebaseId = "",
                                name = "なまえ",
                                gender = 1,
                                generation = 2,
                                height = 170,
                                weight = 60,
                                age = 25,
                                isNew = false,
                                isOnline = false,
                                lastAccessAt = 0,
                                createdAt = 0,
                                flag = 1,
                                img = 1,
                            ),
                        profileImages = emptyList(),
                    ),
                onClick = {},
            )
        }

    @JvmField
    val lambda6: @Composable () -> Unit =
        @Composable {
            Surface {
                lambda5.invoke()
            }
        }
}
