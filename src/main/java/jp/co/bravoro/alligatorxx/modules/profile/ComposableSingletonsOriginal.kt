/*
 * Stores two composable lambdas: one renders Original with fixed arguments, and the other hands
 * that lambda to a material3 Surface as its content.
 */
package jp.co.bravoro.alligatorxx.modules.profile

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import java.util.Date

// Sample content for Original, shown inside a Surface.
@Suppress("ClassName", "ObjectPropertyName")
internal object `ComposableSingletons$OriginalKt` {
    /**
     * safetyOfflineDate reads the current epoch milliseconds on each invocation, and imageCount is
     * 1 while images stays empty.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Original(
            imageCount = 1,
            images = emptyList(),
            hasVoice = true,
            isFemale = true,
            safetyOfflineDate = Date().time,
            voiceDuration = 1024,
            userCoverCount = 1,
            shape = RoundedCornerShape(32.dp),
        )
    }

    /**
     * lambda-1 is read through the object only when this lambda runs, not when the object is
     * built.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        Surface(content = `ComposableSingletons$OriginalKt`.`lambda-1`)
    }
}
