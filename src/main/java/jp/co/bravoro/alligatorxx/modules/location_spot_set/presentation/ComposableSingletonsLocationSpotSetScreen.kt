/*
 * Keeps composable UI pieces as fixed values in one object so that every use shares the same
 * lambda instances. They cover a back-arrow icon, an empty slot, two one-line titles and the pager
 * content, which picks a screen for each page index.
 */
package jp.co.bravoro.alligatorxx.modules.location_spot_set.presentation

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.howling.howling_spot.presentation.HowlingSpotScreen
import jp.co.bravoro.alligatorxx.modules.location_spot.presentation.LocationSpotScreen

// Composable lambdas shared by the location spot set screen.
@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsLocationSpotSetScreenKt {
  /**
   * The content description is a literal string, so it is not translated along with the string
   * resources.
   */
  val lambda_1: @Composable () -> Unit = {
      Icon(
          imageVector = Icons.AutoMirrored.Filled.ArrowBack,
          contentDescription = "Back",
      )
  }

  /**
   * Renders nothing and serves as an empty composable slot.
   */
  val lambda_2: @Composable () -> Unit = {}

  /**
   * Long titles are cut to one line and end with an ellipsis.
   */
  val lambda_3: @Composable () -> Unit = {
      Text(
          text = stringResource(R.string.people_near_me),
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
      )
  }

  /**
   * Same one-line ellipsized layout as the first title, so both titles stay the same height.
   */
  val lambda_4: @Composable () -> Unit = {
      Text(
          text = stringResource(R.string.howling),
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
      )
  }

  // Pager page content: 0 = nearby locations, 1 = howling.
  val lambda_5: @Composable PagerScope.(Int) -> Unit = { page ->
      when (page) {
          // The when has no else branch, so an index other than 0 or 1 renders an empty page.
          0 -> LocationSpotScreen()
          1 -> HowlingSpotScreen()
      }
  }
}
