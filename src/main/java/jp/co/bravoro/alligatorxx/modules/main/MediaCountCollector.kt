package jp.co.bravoro.alligatorxx.modules.main

import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

class MediaCountCollector(private val activity: MainActivity): FlowCollector<Pair<Int, Int>> {

    override suspend fun emit(value: Pair<Int, Int>) {
        val nav = activity.contentBottomNavigationView
        val mediaUnread = nav.getOrCreateBadge(R.id.content_media_nav_graph)
        mediaUnread.isVisible = value.first + value.second  > 0
        mediaUnread.number = value.first + value.second
    }
}
