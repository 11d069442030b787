/*
 * Holds reusable composable lambdas: two gray icons with no content description, and a sample
 * ProfileImagesViewer with two images, which lambda_4 places inside a Surface.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.profile.presentation.profile_image

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ReportProblem
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage

// Composable lambdas shared by the profile image viewer previews
object `ComposableSingletons$ProfileImagesViewerKt` {

    /**
     * A null description leaves this warning icon without an accessibility label.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            Icons.Default.ReportProblem,
            null,
            tint = Color.Gray
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            Icons.Default.Close,
            null,
            tint = Color.Gray
        )
    }

    /**
     * Both sample images have empty strings, and index 0 points at the first list entry; remember
     * keeps the same no-op onClose and onHide lambdas across recompositions.
     */
    internal val lambda_3: @Composable () -> Unit = {
        ProfileImagesViewer(
            images = listOf(
                ProfileImage(1, "", true, 0L),
                ProfileImage(2, "", true, 0L),
            ),
            index = 0,
            onClose = remember{{}},
            onHide = remember{{}},
            own = true,
            snackbarHostState = SnackbarHostState(),
        )
    }

    internal val lambda_4: @Composable () -> Unit = {
        Surface (){
            // Calling lambda_3 here gives the viewer the Surface's themed background and content
            // colors.
            lambda_3()
        }
    }
}
