/*
 * Links the view model's close events to the fragment; invoke suspends for as long as collection
 * runs, until it completes or is cancelled.
 */
package jp.co.bravoro.alligatorxx.modules.startup.information

import kotlin.Lazy

// ViewModelのcloseが流れるたびにダイアログを閉じる
internal class StartupInformationScreenLambda(
    private val viewModelDelegate: Lazy<StartupInformationViewModel>,
    private val fragment: StartupInformationFragment,
){
    suspend operator fun invoke(){
        viewModelDelegate.value.close.collect {
            fragment.dismiss()
        }
    }
}
