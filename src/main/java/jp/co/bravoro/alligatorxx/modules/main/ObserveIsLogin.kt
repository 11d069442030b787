/*
 * Suspends the caller while passing each login flag to IsLoginCollector.
 */
package jp.co.bravoro.alligatorxx.modules.main

suspend fun MainActivity.observeIsLogin() {
    mainViewModel.isLogin().collect(IsLoginCollector(this))
}
