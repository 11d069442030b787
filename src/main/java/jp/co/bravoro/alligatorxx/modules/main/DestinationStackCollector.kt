/*
 * Debug-logs the navigation back stack each time it is emitted: a separator line, then each
 * entry's destination display name in list order.
 */
package jp.co.bravoro.alligatorxx.modules.main

import android.util.Log
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector

object DestinationStackCollector : FlowCollector<List<NavBackStackEntry>> {
    override suspend fun emit(value: List<NavBackStackEntry>) {
        Log.d("BackStack", "----------------------------------------------")
        value.forEach { backStackEntry ->
            Log.d("BackStack", backStackEntry.destination.displayName)
        }
    }

}
