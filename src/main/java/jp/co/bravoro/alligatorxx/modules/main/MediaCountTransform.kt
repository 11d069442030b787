/*
 * Pairs a video count and a pass count, in that order, unchanged.
 */
package jp.co.bravoro.alligatorxx.modules.main

val mediaCountTransform: suspend (Int, Int) -> Pair<Int, Int> = { videoCount, passCount ->
    Pair(videoCount, passCount)
}
