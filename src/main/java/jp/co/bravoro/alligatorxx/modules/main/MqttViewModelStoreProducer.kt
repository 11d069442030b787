package jp.co.bravoro.alligatorxx.modules.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/** Supplies the activity's ViewModelStore to a lazily created view model. */
class MqttViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    /**
     * Read on every call, not cached, so the store always belongs to this activity instance.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
