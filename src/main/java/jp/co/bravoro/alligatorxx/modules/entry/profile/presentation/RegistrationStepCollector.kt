/*
 * Turns each emitted Boolean into a navigation on the activity's nav host, choosing the target
 * from the view model's current registrationStep. Step 1 leads to the registration image screen,
 * and any other value leads to the contents destination.
 */
package jp.co.bravoro.alligatorxx.modules.entry.profile.presentation

import android.app.Activity
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * 値を受け取るたびに、現在の登録ステップに応じた画面遷移を実行するコレクター。
 * ステップが 1 の場合は画像アップロード画面へ進み、
 * それ以外の場合はメイン画面へ遷移します。
 */
class RegistrationStepCollector(
    private val viewModel: RegistrationProfileViewModel,
    private val activity: Activity
) :
    FlowCollector<Boolean> {
    /**
     * The emitted flag itself is ignored, and only registrationStep.value at emission time picks
     * the route, so the step must already be updated when the flow emits.
     */
    override suspend fun emit(registerComplete: Boolean) {
        if (viewModel.registrationStep.value == 1) {
            activity.findNavController(R.id.nav_host_fragment)
                .navigate(R.id.action_global_registrationImageFragment)
        } else {
            activity.findNavController(R.id.nav_host_fragment)
                .navigate(R.id.action_global_contents)
        }
    }
}
