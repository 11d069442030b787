/*
 * Records an ad being shown by logging its id and sending a view_ad analytics event.
 */
package jp.co.bravoro.alligatorxx.modules.advertisement.domain

import android.util.Log
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.analytics.Analytics
import jp.co.bravoro.alligatorxx.modules.advertisements.data.Advertisement

class ImpressionAdvertisementUseCase @Inject constructor(
    private val analytics: Analytics
) {

    operator fun invoke(advertisement: Advertisement){
        Log.i(ImpressionAdvertisementUseCase::class.simpleName,"広告表示 ${advertisement.id}")
        // The id is sent as a string, as the event's only parameter.
        analytics.event("view_ad", hashMapOf("id" to advertisement.id.toString()))
    }
}
