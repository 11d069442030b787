package jp.co.bravoro.alligatorxx.modules.entry.image.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R

// Composable lambdas used by the RegistrationImageFragment UI
internal object `ComposableSingletons$RegistrationImageFragmentKt` {

  /** Lambda 1 (RowScope): outlined button label for posting from the camera */
  internal val lambda_1: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.post_from_camera))
  }

  /** Lambda 2 (RowScope): outlined button label for posting from the gallery */
  internal val lambda_2: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.post_from_gallery))
  }

  /** Lambda 3 (ColumnScope): card text guiding the user to the settings */
  internal val lambda_3: @Composable ColumnScope.() -> Unit = {
    Text(
      text = stringResource(R.string.guidance_to_settings),
      modifier = Modifier.padding(16.dp)
    )
  }

  /** Lambda 4 (ColumnScope): card text describing the image terms */
  internal val lambda_4: @Composable ColumnScope.() -> Unit = {
    Text(
      text = stringResource(R.string.description_image_terms),
      modifier = Modifier.padding(16.dp)
    )
  }

  /** Lambda 5 (RowScope): text button label for the terms of posts */
  internal val lambda_5: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.title_terms_of_posts))
  }

  /** Lambda 6 (RowScope): button label "Next" */
  internal val lambda_6: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.next))
  }
}
