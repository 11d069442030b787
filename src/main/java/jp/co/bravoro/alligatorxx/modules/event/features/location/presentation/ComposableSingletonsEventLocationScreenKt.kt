package jp.co.bravoro.alligatorxx.modules.event.features.location.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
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
import jp.co.bravoro.alligatorxx.modules.event.features.location.data.EventLocation
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType
import kotlinx.coroutines.flow.flowOf

/**
 * Holds composable lambdas as single shared instances, so each is created once rather than on
 * every recomposition.
 */
object `ComposableSingletons$EventLocationScreenKt` {
  
  /**
   * Grid item shown when the list is empty: full-width, centered text with 16dp padding.
   */
  internal val `lambda-1`: @Composable LazyGridItemScope.() -> Unit = {
    Text(
      text = stringResource(id = R.string.empty_text),
      modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp),
      textAlign = TextAlign.Center
    )
  }
  
  /**
   * Renders the content with 21 fixed items (eventId 1..21, all sharing the same public key) from
   * static paging data, so nothing is loaded; every callback is a no-op.
   */
  internal val `lambda-2`: @Composable () -> Unit = {
    val uiState = EventLocationUiState()
    
    val pagingItems = flowOf(
      PagingData.from(
        (1..21).map { eventId ->
          EventLocation(
            EventLocation.Data(eventId, 1, "public_key", 0, DateObject(), 0, false, false, HowlingType.DEFAULT),
            emptyList()
          )
        }
      )
    ).collectAsLazyPagingItems()
    
    // Content with fixed data
    EventLocationContent(
      uiState = uiState,
      pagingItems = pagingItems,
      onNavigateBack = {},
      onEventLocationClick = {},
      onProfileClick = {},
      onTweetClick = {},
      onTitleClick = {}
    )
  }
  
  /**
   * Wraps the fixed content in a Surface so the theme's background and content colors apply.
   */
  internal val `lambda-3`: @Composable () -> Unit = {
    Surface(content = `lambda-2`)
  }
}
