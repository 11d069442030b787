/*
 * Holds composable lambdas used as preview content for the domestic popular screen. lambda-3
 * builds 39 fake entries, turns them into one fixed PagingData flow collected as lazy paging
 * items, and renders DomesticPopularContent with metric units and no-op callbacks; lambda-4 wraps
 * it in a Surface. lambda-5 renders one PopularUserItem in imperial units with an empty image
 * list, and lambda-6 wraps it. lambda-1 and lambda-2 are list item slots for a centered
 * empty-state text and a 76dp spacer.
 */
package jp.co.bravoro.alligatorxx.modules.popular.domestic.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.popular.domestic.data.DomesticPopular
import jp.co.bravoro.alligatorxx.modules.popular.domestic.data.DomesticPopularData
import jp.co.bravoro.alligatorxx.modules.popular.domestic.data.DomesticPopularProfileImage
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem
import kotlinx.coroutines.flow.flowOf
import java.util.Date

object ComposableSingletonsDomesticPopularScreenKt {

    internal val `lambda-3`: (@Composable
    () -> Unit) = {
        val builder = ArrayList<DomesticPopular>()
        for (index in 1..39) {
            // Indices 2, 5 and 8 set the first boolean and 3, 6 and 9 set the second, so the list
            // shows each combination. Index 5, for example, gets the first boolean true and the
            // current time below.
            val data = DomesticPopularData(index.toLong(), index.toString(), "名前" + index, 1, index, index + 170, index + 60, index + 18, index == 2 || index == 5 || index == 8, index == 3 || index == 6 || index == 9, if (index == 4 || index == 5 || index == 6) {
                Date().time
            } else {
                if (index == 7 || index == 8 || index == 9) {
                    // Indices 7 to 9 get a time 10,000,000 ms, about 2.8 hours, before now.
                    // Indices 4 to 6 get now, and every other index gets 0.
                    Date().time - 10000000
                } else {
                    0L
                }
            }, 1921500067003L, index, index)
            // Each entry gets exactly one profile image, whose second argument repeats the index
            // string.
            builder.add(DomesticPopular(data, listOf(DomesticPopularProfileImage(0L, index.toString(), 1, false, "", 1000L))))
        }
        val fakePager = flowOf(PagingData.from(builder)).collectAsLazyPagingItems()
        DomesticPopularContent(DomesticPopularUiState(UnitSystem.METRIC, false), fakePager, remember {
            {

            }
        }, remember {
            { _: DomesticPopular ->
                // empty
            }
        }, false)
    }

    internal val `lambda-1`: (@Composable
    LazyItemScope.() -> Unit) = {
        Text(text = stringResource(R.string.empty_text), modifier = Modifier.fillMaxWidth().padding(16.dp), textAlign = TextAlign.Center)
    }

    internal val `lambda-2`: (@Composable
    LazyItemScope.() -> Unit) = {
        Spacer(modifier = Modifier.height(76.dp))
    }

    internal val `lambda-4`: (@Composable
    () -> Unit) = {
        Surface(content = `lambda-3`)
    }

    internal val `lambda-5`: (@Composable
    () -> Unit) = {
        PopularUserItem(DomesticPopularUiState(UnitSystem.IMPERIAL, false), DomesticPopular(DomesticPopularData(1L, "", "なまえ", 1, 2, 170, 60, 25, false, false, 0L, 0L, 1, 1), emptyList()), remember {
            { _: DomesticPopular ->
                // empty
            }
        })
    }

    internal val `lambda-6`: (@Composable
    () -> Unit) = {
        Surface(content = `lambda-5`)
    }
}
