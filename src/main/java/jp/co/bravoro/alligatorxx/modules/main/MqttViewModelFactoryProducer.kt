/*
 * Exposes the activity's default view model factory as a function object, for code that takes a
 * factory-supplying lambda.
 */
package jp.co.bravoro.alligatorxx.modules.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** Supplies the activity's default ViewModelProvider.Factory. */
class MqttViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    /**
     * Looked up on each call, not captured at construction, so it is fetched only when invoked.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
