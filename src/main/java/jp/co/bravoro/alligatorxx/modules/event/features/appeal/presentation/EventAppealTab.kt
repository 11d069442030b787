/*
 * Lists the tabs in display order, each with the string resource for its label, and each entry's
 * ordinal serves as its page index.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.appeal.presentation

import androidx.annotation.StringRes
import jp.co.bravoro.alligatorxx.R

enum class EventAppealTab(
    @param:StringRes val nameId: Int,
) {
  FOLLOWER(
      nameId = R.string.event_appeal_follower_label
  ),
  FOLLOW(
      nameId = R.string.event_appeal_follow_label
  )
}
