/*
 * Each field refers to the one declared before it, so the order matters: object properties
 * initialize top to bottom, and lambda_3 reading a later field would see null. The chain runs
 * lambda_3 to lambda_2 to lambda_1.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation.profile_image

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.bravoro.alligatorxx.modules.album.common.api.AlbumStatus
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType
import jp.co.bravoro.alligatorxx.modules.profile.data.Monster
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Wallpaper

// Preview content for ProfileImages: an empty grid on a wolf wallpaper inside a Surface.
internal object `ComposableSingletons$ProfileImagesKt` {
  /**
   * Arguments are positional and must follow ProfileImages' parameter order. The empty list, no-op
   * callbacks, nulls and zero give a grid with no items.
   */
  val lambda_1: @Composable () -> Unit = {
    ProfileImages(
      Modifier,
      emptyList(),
      1,
      {},
      false,
      false,
      DateObject(),
      HowlingType.DEFAULT,
      null,
      null,
      0,
      AlbumStatus.OK,
      {},
      false,
    )
  }

  val lambda_2: @Composable () -> Unit = {
    Wallpaper(Modifier, Monster.WOLF, lambda_1)
  }

  /**
   * Outermost entry: Surface draws the theme background behind the wallpaper and grid.
   */
  val lambda_3: @Composable () -> Unit = {
    Surface(content = lambda_2)
  }
}
