/*
 * Turns weight values into display strings in the profile's unit and stores them in a Compose
 * state.
 */
package jp.co.bravoro.alligatorxx.modules.entry.profile.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import jp.co.bravoro.alligatorxx.helper.ProfileHelper

private fun weightItemLabels(
  weightValues: List<Int>,
  context: Context,
  uiState: ProfileUiState,
  weightLabels: MutableState<List<String>>,
) {
  val labels = weightValues.map { value -> ProfileHelper.getWeightString(context, value, uiState.profile.unit) }
  // Index i labels weightValues[i], and empty input stores an empty list.
  weightLabels.value = labels
}
