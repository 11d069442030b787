package jp.co.bravoro.alligatorxx.modules.profile.home.api

import jp.co.bravoro.alligatorxx.modules.net.ApiException
import javax.inject.Inject

class HomeApiService @Inject constructor(private val api: HomeApi) {

    // Returns null on an unsuccessful response or an ApiException.
    suspend fun get(): HomeGetResponse? {
        return try {
            // A successful response with an empty body also gives null. Exceptions other than
            // ApiException propagate.
            api.get().let { if (it.isSuccessful) it.body() else null }
        } catch (_: ApiException) {
            null
        }
    }

    // Returns null on an unsuccessful response or an ApiException.
    suspend fun getNotifies(): HomeGetNotifyResponse? {
        return try {
            api.getNotifies().let { if (it.isSuccessful) it.body() else null }
        } catch (_: ApiException) {
            null
        }
    }

}
