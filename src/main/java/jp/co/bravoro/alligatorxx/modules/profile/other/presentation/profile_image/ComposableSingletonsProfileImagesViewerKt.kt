/*
 * Keeps composable lambdas as single shared instances. Two render gray icons with no content
 * description. lambda_4 wraps lambda_3 in a Surface, and lambda_3 shows ProfileImagesViewer with
 * fixed sample data. lambda_4 reads lambda_3 while the object initializes, so lambda_3 must stay
 * declared above it.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation.profile_image

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ReportProblem
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage

// Icons used by ProfileImagesViewer and its preview content.
internal object `ComposableSingletons$ProfileImagesViewerKt` {
  /**
   * A null contentDescription marks the icon as decorative, so accessibility services skip it.
   */
  val lambda_1: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.ReportProblem, contentDescription = null, tint = Color.Gray)
  }

  val lambda_2: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Close, contentDescription = null, tint = Color.Gray)
  }

  /**
   * Sample ids 1 and 2 with starting index 0 open the viewer on the first of two images, and the
   * callbacks are no-ops.
   */
  val lambda_3: @Composable () -> Unit = {
    ProfileImagesViewer(
      listOf(ProfileImage(1, "", true, 0L), ProfileImage(2, "", true, 0L)),
      0,
      {},
      {},
      true,
      SnackbarHostState(),
    )
  }

  val lambda_4: @Composable () -> Unit = {
    Surface(content = lambda_3)
  }
}
