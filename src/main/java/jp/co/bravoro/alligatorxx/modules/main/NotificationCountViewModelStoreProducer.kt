/*
 * Yields the activity's view model store, fetched from the activity anew on every invocation.
 */
package jp.co.bravoro.alligatorxx.modules.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class NotificationCountViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
