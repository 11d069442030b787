package jp.co.bravoro.alligatorxx.modules.main

suspend fun observeMessageCount(activity: MainActivity) {
    activity.messageCountViewModel.count.collect(MessageCountCollector(activity))
}
