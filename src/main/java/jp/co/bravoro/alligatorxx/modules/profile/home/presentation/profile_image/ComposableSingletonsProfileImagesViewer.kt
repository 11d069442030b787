/*
 * Builds four composable lambdas once, as object fields. lambda_1 and lambda_2 draw gray Edit and
 * Close icons. lambda_4 wraps lambda_3, the ProfileImagesViewer call, in a Surface. lambda_3 is
 * declared above lambda_4, so its field is already set when lambda_4 reads it.
 */
package jp.co.bravoro.alligatorxx.modules.profile.home.presentation.profile_image

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage

object `ComposableSingletons$ProfileImagesViewerKt` {
  internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
      -1_431_224_672, false) @Composable {
    // With contentDescription set to null, accessibility services get no label for this icon, and
    // the same holds for the Close icon below.
    Icon(imageVector = Icons.Default.Edit, contentDescription = null, tint = Color.Gray)
  } as @Composable () -> Unit

  internal val lambda_2: @Composable () -> Unit = composableLambdaInstance(
      -487_983_607, false) @Composable {
    Icon(imageVector = Icons.Default.Close, contentDescription = null, tint = Color.Gray)
  } as @Composable () -> Unit

  // Preview content for ProfileImagesViewer with two placeholder images.
  internal val lambda_3: @Composable () -> Unit = composableLambdaInstance(
      1_924_899_774, false) @Composable {
    // The two images differ only in id (1 and 2), so the viewer has a distinct entry to step
    // between. startIndex 0 points at the first of them, and the delete and add callbacks do
    // nothing.
    ProfileImagesViewer(
        images = listOf(
            ProfileImage(
                id = 1,
                url = "",
                validity = true,
                createdAt = 0),
            ProfileImage(
                id = 2,
                url = "",
                validity = true,
                createdAt = 0)),
        startIndex = 0,
        onDelete = {},
        onAddImg = {})
  } as @Composable () -> Unit

  internal val lambda_4: @Composable () -> Unit = composableLambdaInstance(
      33_175_907, false) @Composable {
    Surface(content = lambda_3)
  } as @Composable () -> Unit
}
