/*
 * Turns height values into display strings in the profile's unit and stores them in a Compose
 * state.
 */
package jp.co.bravoro.alligatorxx.modules.entry.profile.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import jp.co.bravoro.alligatorxx.helper.ProfileHelper

private fun heightItemLabels(
  heightValues: List<Int>,
  context: Context,
  uiState: ProfileUiState,
  heightLabels: MutableState<List<String>>,
) {
  val labels = heightValues.map { value -> ProfileHelper.getHeightString(context, value, uiState.profile.unit) }
  // Index i labels heightValues[i], and empty input stores an empty list.
  heightLabels.value = labels
}
