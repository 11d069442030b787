/*
 * Acts as a navigation sink for a String flow: each emitted value is used as a public key and
 * opens the profile destination with it as the "public_key" argument.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.presentation

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

class NavigateToProfileCollector(private val activity: Activity) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.findNavController(R.id.nav_host_fragment).navigate(
            R.id.action_global_profile, bundleOf("public_key" to value)
        )
    }

}
