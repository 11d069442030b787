/*
 * Records a click on an ad by logging its id and sending a click_ad analytics event.
 */
package jp.co.bravoro.alligatorxx.modules.advertisement.domain

import android.util.Log
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.analytics.Analytics
import jp.co.bravoro.alligatorxx.modules.advertisements.data.Advertisement

class ClickAdvertisementUseCase @Inject constructor(
    private val analytics: Analytics
) {

    operator fun invoke(advertisement: Advertisement){
        Log.i(ClickAdvertisementUseCase::class.simpleName,"広告クリック ${advertisement.id}")
        // The id is sent as a string, as the event's only parameter.
        analytics.event("click_ad", hashMapOf("id" to advertisement.id.toString()))
    }
}
