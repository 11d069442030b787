/*
 * Suspends the caller while logging each emitted navigation back stack.
 */
package jp.co.bravoro.alligatorxx.modules.main

suspend fun MainActivity.observeDestination() {
    navController.currentBackStack.collect(DestinationStackCollector)
}
