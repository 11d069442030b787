/*
 * Defines the three tabs of the notification screen, each holding the string resource id for its
 * title.
 */
package jp.co.bravoro.alligatorxx.modules.notification.presentation

import androidx.annotation.StringRes
import jp.co.bravoro.alligatorxx.R

enum class NotifyTab(
    @StringRes val nameId: Int
) {
    NOTIFICATION(R.string.title_notify),
    TALK(R.string.message),
    FOOTPRINT(R.string.title_footprint)
}
