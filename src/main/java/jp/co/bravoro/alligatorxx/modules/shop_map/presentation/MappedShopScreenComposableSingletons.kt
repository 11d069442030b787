/*
 * Holds reusable composable lambdas for the shop map screen: a one-line title, a back-arrow icon
 * and a search-again label.
 */
package jp.co.bravoro.alligatorxx.modules.shop_map.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import jp.co.bravoro.alligatorxx.R

internal object MappedShopScreenComposableSingletons {
  /**
   * Keeps the title on a single unwrapped line and cuts long text with an ellipsis.
   */
  val lambda1: @Composable () -> Unit = {
      Text(text = stringResource(id = R.string.explore_the_map), overflow = TextOverflow.Ellipsis,
          softWrap = false, maxLines = 1)
  }

  val lambda2: @Composable () -> Unit = {
      Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
  }

  /**
   * Has a RowScope receiver, so it fits only slots whose content lambda runs inside a row.
   */
  val lambda3: @Composable RowScope.() -> Unit = {
      Text(text = stringResource(id = R.string.search_again_in_this_area))
  }
}
