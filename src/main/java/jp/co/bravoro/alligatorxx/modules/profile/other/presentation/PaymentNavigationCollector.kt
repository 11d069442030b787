/*
 * Navigates to the payment screen through a global action on every Unit emission, passing no
 * arguments.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation

import android.app.Activity
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

class PaymentNavigationCollector(
    private val activity: Activity
) : FlowCollector<Unit> {
    /**
     * The emitted value carries no data; each emission results in one navigate call.
     */
    override suspend fun emit(value: Unit) {
        val navController = activity.findNavController(R.id.nav_host_fragment)
        navController.navigate(
            R.id.action_global_paymentFragment
        )
    }
}
