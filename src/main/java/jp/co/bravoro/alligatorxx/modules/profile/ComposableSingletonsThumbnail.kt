/*
 * Stores two composable lambdas: one renders Thumbnail with fixed arguments and no shape argument,
 * and the other passes that lambda to a material3 Surface as content.
 */
package jp.co.bravoro.alligatorxx.modules.profile

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import java.util.Date

// Sample content for Thumbnail, shown inside a Surface.
@Suppress("ClassName", "ObjectPropertyName")
internal object `ComposableSingletons$ThumbnailKt` {
    /**
     * Date().time is read on each invocation, so safetyOfflineDate is the current epoch
     * milliseconds.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Thumbnail(
            imageCount = 1,
            images = emptyList(),
            hasVoice = true,
            isFemale = true,
            safetyOfflineDate = Date().time,
            voiceDuration = 1024,
            userCoverCount = 1,
        )
    }

    /**
     * lambda-1 is looked up through the object only when this lambda runs.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        Surface(content = `ComposableSingletons$ThumbnailKt`.`lambda-1`)
    }
}
