package jp.co.bravoro.alligatorxx.modules.main

import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

class NotificationCountCollector(private val activity: MainActivity): FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        val nav = activity.contentBottomNavigationView
        val notificationUnread = nav.getOrCreateBadge(R.id.content_notify_nav_graph)

        // The notify tab badge shows unread notifications and messages together
        val unread =value + activity.messageCountViewModel.count.value
        notificationUnread.isVisible = unread > 0
        notificationUnread.number = unread
    }
}
