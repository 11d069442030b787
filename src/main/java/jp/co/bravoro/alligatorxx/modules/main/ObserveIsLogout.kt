/*
 * Suspends the caller while passing each logout flag to IsLogoutCollector.
 */
package jp.co.bravoro.alligatorxx.modules.main

suspend fun MainActivity.observeIsLogout() {
    mainViewModel.isLogout().collect(IsLogoutCollector(this))
}
