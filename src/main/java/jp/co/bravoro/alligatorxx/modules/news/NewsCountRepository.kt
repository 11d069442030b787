package jp.co.bravoro.alligatorxx.modules.news

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.common.User

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class NewsCountRepository @Inject constructor() {
    /**
     * Seeded once from the stored article count at construction, or 0 if none is saved.
     */
    private val _count = MutableStateFlow(User.getInt("article_count", 0))
    val count: StateFlow<Int> = _count.asStateFlow()

    suspend fun setCount(count: Int) {
        // Persist the new value off the main thread before publishing it
        withContext(Dispatchers.IO) {
            User.setInt("article_count", count)
            User.save()
        }

        _count.emit(count)
    }
}
