/*
 * Yields the passed producer's creation extras, or the activity's defaults when no producer was
 * passed or it returned null.
 */
package jp.co.bravoro.alligatorxx.modules.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class MessageCountViewModelCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
