package jp.co.bravoro.alligatorxx.modules.main

import kotlinx.coroutines.flow.combine

suspend fun observeMediaCount(activity: MainActivity) {
    combine(activity.newsCountViewModel.count, activity.videoLinkCountViewModel.count) { newsCount, videoLinkCount ->
        Pair(newsCount, videoLinkCount)
    }.collect(
        MediaCountCollector(activity)
    )
}
