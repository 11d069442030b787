/*
 * Suspends the caller while feeding every app state into a new AppStateCollector.
 */
package jp.co.bravoro.alligatorxx.modules.main

suspend fun MainActivity.observeAppState() {
    mainViewModel.appState.collect(AppStateCollector(this))
}
