/*
 * Collects open-official-X events and asks the view model to open official X with the held
 * context; false values are ignored.
 */
package jp.co.bravoro.alligatorxx.modules.media

import android.content.Context

import kotlinx.coroutines.flow.FlowCollector

/** 公式Xを開くイベントを受け取り、trueなら公式Xを開く。 */
class MediaScreenOfficialXCollector(
  private val mediaViewModel: MediaViewModel,
  private val context: Context,
) : FlowCollector<Boolean> {

  override suspend fun emit(shouldOpenOfficialX: Boolean) {
    if (shouldOpenOfficialX) mediaViewModel.openOfficialX(context)
  }
}
