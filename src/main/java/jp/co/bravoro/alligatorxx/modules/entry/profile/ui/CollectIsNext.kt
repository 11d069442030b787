/*
 * Collects the view model's isNext flow and, for each emission, navigates through the activity's
 * nav_host_fragment controller to a destination chosen by the registration step.
 */
package jp.co.bravoro.alligatorxx.modules.entry.profile.ui

import androidx.navigation.Navigation
import jp.co.bravoro.alligatorxx.R

/**
 * 登録ステップに応じてナビゲーション先を分岐する
 *
 * @param fragment Navigation に使用するフラグメント
 */
private suspend fun collectIsNext(
  fragment: RegistrationProfileFragment,
  viewModel: Lazy<RegistrationProfileViewModel>,
) {
  viewModel.value.isNext.collect {
    // The step is read at each emission: 1 goes to the image screen, and any other value goes to
    // location.
    if (viewModel.value.registrationStep.value == 1) {
      Navigation.findNavController(
        fragment.requireActivity(), R.id.nav_host_fragment
      ).navigate(R.id.action_global_registrationImageFragment)
    } else {
      Navigation.findNavController(
        fragment.requireActivity(), R.id.nav_host_fragment
      )
        .navigate(R.id.action_global_content_location)
    }
  }
}
