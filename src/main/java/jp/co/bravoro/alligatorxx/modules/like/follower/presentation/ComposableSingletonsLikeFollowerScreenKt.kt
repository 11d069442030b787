/*
 * Holds fixed Compose content for the like-follower list: a centered empty-list message, a bottom
 * spacer and a sample follower row. The sample row is also wrapped in a Surface. Each value is
 * created once and reused, so a caller invokes it instead of rebuilding the lambda.
 */
package jp.co.bravoro.alligatorxx.modules.like.follower.presentation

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
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.like.follower.data.LikeFollower
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

internal object ComposableSingletonsLikeFollowerScreenKt {
  /**
   * Fills the row width with 16dp padding and centers the text, so the empty message sits in the
   * middle of a list item.
   */
  @JvmField
  internal val lambda1: @Composable() LazyItemScope.() -> Unit = {
    val modifier = Modifier.fillMaxWidth().padding(16.dp)
    Text(text = stringResource(R.string.empty_text), modifier = modifier, textAlign = TextAlign.Center)
  }

  /**
   * Adds a 76dp blank list item.
   */
  @JvmField
  internal val lambda2: @Composable() LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(76.dp))
  }

  /**
   * Builds one follower with a single image and pairs it with a not-loading, metric, protected UI
   * state. It then renders that row with a click handler that does nothing.
   */
  @JvmField
  internal val lambda3: @Composable() () -> Unit = {
    val uiState =
      LikeFollowerUiState(isLoading = false, unitSystem = UnitSystem.METRIC, isUserProtection = true)
    val data = LikeFollower.Data(token = "", userId = "aaa", country =
      Country.JAPAN, height = 170, age = 60, heartCount = 25, hasStory = 1, lastTime = DateObject(timestamp
      = "2024-12-04 14:01:27.0", timezone = "UTC", offset = 3), subscribe = false, isMuted =
      true, howlingType = HowlingType.NONE, storyUploadAt = DateObject())
    val image = LikeFollower.ProfileImage(token = "", number = 1, nsfw = false, url = "", createdAt = DateObject())
    val item = LikeFollower(data = data, images = listOf(element = image))
    LikeFollowerItem(uiState = uiState, item = item, onClick = {})
  }

  /**
   * Runs lambda3 inside a Surface, so the sample row draws on the Surface's background.
   */
  @JvmField
  internal val lambda4: @Composable() () -> Unit = {Surface() { lambda3() }}
}
