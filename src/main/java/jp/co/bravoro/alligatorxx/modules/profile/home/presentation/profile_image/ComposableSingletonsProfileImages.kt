/*
 * Builds three composable lambdas once, as object fields, and nests them: lambda_3 draws a Surface
 * whose content is lambda_2, which draws a Wallpaper for Monster.WOLF around lambda_1, the
 * ProfileImages call. Each outer lambda reads the field above it. Object fields initialise top to
 * bottom, so that field is already set when it is read.
 */
package jp.co.bravoro.alligatorxx.modules.profile.home.presentation.profile_image

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType
import jp.co.bravoro.alligatorxx.modules.profile.data.Monster
import jp.co.bravoro.alligatorxx.modules.profile.home.presentation.HomeUiState
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Wallpaper

// Preview content for ProfileImages: a Surface holding a Wallpaper that holds the image grid.
object `ComposableSingletons$ProfileImagesKt` {
  internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
      1_636_009_737, false) @Composable {
    // Every argument is an empty, default or no-op value (no rows, spanCount of 1, null form and
    // suggest area, zero friends), so drawing this needs no loaded data.
    ProfileImages(state = HomeUiState(),
        rows = emptyList(),
        spanCount = 1,
        setShowImageFullId = {},
        isShowEditMode = false,
        isPreviewMode = false,
        date = DateObject(),
        howlingType = HowlingType.DEFAULT,
        form = null,
        suggestArea = null,
        friendsAmount = 0,
        setShowImageUploadOption = {})
  } as @Composable () -> Unit

  internal val lambda_2: @Composable () -> Unit = composableLambdaInstance(
      965_741_310, false) @Composable {
    Wallpaper(
        monster = Monster.WOLF,
        content = lambda_1)
  } as @Composable () -> Unit

  internal val lambda_3: @Composable () -> Unit = composableLambdaInstance(
      2_095_984_675, false) @Composable {
    Surface(content = lambda_2)
  } as @Composable () -> Unit
}
