/*
 * Holds app state for the whole process through the companion instance. Each status update goes
 * both to a flow that always holds the latest state and to LiveData as a one-shot event. Login and
 * logout always set the two flags to opposite values.
 */
package jp.co.bravoro.alligatorxx.modules.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class AppStatus {
    // 非同期の成功失敗通知
    private val _appStatus = MutableStateFlow(AppState.SUCCESS)
    /**
     * Read-only view of the state flow: new collectors get the current state at once, and a state
     * equal to the previous one is not emitted again.
     */
    val appStatus: SharedFlow<AppState> = _appStatus.asSharedFlow()
    // 非同期の成功失敗通知 (LiveData、一度だけ処理するイベント)
    private val _appStatusLiveData = MutableLiveData<LiveDataEvent<AppState>>()
    val appStatusLiveData: LiveData<LiveDataEvent<AppState>> = _appStatusLiveData
    // 直近のHTTPステータスコード
    private var statusCode: Int = 0
    // ログイン状態
    private val _isLogin = MutableStateFlow<Boolean>(false)
    val isLogin: StateFlow<Boolean> = _isLogin.asStateFlow()
    // ログアウト状態
    private val _isLogout = MutableStateFlow<Boolean>(false)
    val isLogout: StateFlow<Boolean> = _isLogout.asStateFlow()
    // 誘導ページURL
    var inductionUrl: String? = null

    fun setAppStatus(state: AppState) {
        _appStatus.value = state
        // postValue can be called from any thread, but if several posts arrive before the main
        // thread runs, only the last may be delivered.
        _appStatusLiveData.postValue(LiveDataEvent(state))
    }

    suspend fun setAppStatusSuspend(state: AppState) {
        _appStatus.emit(state)
        _appStatusLiveData.postValue(LiveDataEvent(state))
    }

    fun setStatusCode(code: Int) {
        statusCode = code
    }

    fun getStatusCode(): Int = statusCode

    suspend fun login() {
        _isLogin.emit(true)
        _isLogout.emit(false)
    }

    suspend fun logout() {
        _isLogin.emit(false)
        _isLogout.emit(true)
    }

    companion object {
        @JvmStatic
        var instance: AppStatus = AppStatus()
    }
}
