/*
 * Builds the user-agent text once per instance from OS release, model (spaces become underscores),
 * locale and a fixed build label.
 */
package jp.co.bravoro.alligatorxx.modules.user_agent

import android.os.Build
import java.util.Locale
import javax.inject.Inject

class UserAgent @Inject constructor(
) {
    val text: String = "Android ${Build.VERSION.RELEASE} ${Build.MODEL.replace(" ", "_")} ${Locale.getDefault().language}_${Locale.getDefault().country} 4.8.3 (3286)"
}
