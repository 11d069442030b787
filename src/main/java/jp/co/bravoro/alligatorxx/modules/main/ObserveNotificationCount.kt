package jp.co.bravoro.alligatorxx.modules.main

suspend fun observeNotificationCount(activity: MainActivity) {
    activity.notificationCountViewModel.count.collect(NotificationCountCollector(activity))
}
