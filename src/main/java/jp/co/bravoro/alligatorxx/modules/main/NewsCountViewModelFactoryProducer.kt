/*
 * Yields the activity's default view model factory, fetched from the activity anew on every
 * invocation.
 */
package jp.co.bravoro.alligatorxx.modules.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class NewsCountViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
