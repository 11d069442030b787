/*
 * Wraps the Retrofit interface so that callers get either a parsed body or null. Each call checks
 * the HTTP status and catches ApiException, so to the caller a non-2xx reply, a missing body and a
 * caught failure all look the same.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_setting.api

import jp.co.bravoro.alligatorxx.modules.howling.howling_setting.api.response.HowlingSettingGetResponse
import jp.co.bravoro.alligatorxx.modules.howling.howling_setting.api.response.HowlingSettingStartResponse
import jp.co.bravoro.alligatorxx.modules.howling.howling_setting.api.response.HowlingSettingStopResponse
import jp.co.bravoro.alligatorxx.modules.net.ApiException
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType
import javax.inject.Inject

class HowlingSettingApiService @Inject constructor(private val api: HowlingSettingApi) {

    suspend fun getSetting(): HowlingSettingGetResponse? {
        return try {
            val response = api.getSetting()
            if (response.isSuccessful) {
                response.body()
            } else {
                // A non-2xx status gives null, and the error body is never read.
                null
            }
        } catch (e: ApiException) {
            null
        }
    }

    suspend fun start(type: HowlingType, message: String): HowlingSettingStartResponse? {
        return try {
            // Sends the enum's integer type field, which matches the Int form field the interface
            // declares.
            val response = api.start(type.type, message)
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (e: ApiException) {
            null
        }
    }

    suspend fun stop(): HowlingSettingStopResponse? {
        return try {
            val response = api.stop()
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (e: ApiException) {
            null
        }
    }
}
