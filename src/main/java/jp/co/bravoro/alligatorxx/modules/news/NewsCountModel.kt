/*
 * Hands callers the repository's article-count flow and forwards new counts to the repository,
 * which saves them.
 */
package jp.co.bravoro.alligatorxx.modules.news

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow

class NewsCountModel @Inject constructor(
    private val newsCountRepository: NewsCountRepository
) {
    val count: StateFlow<Int> = newsCountRepository.count

    suspend fun setCount(newsCount: Int) {
        newsCountRepository.setCount(newsCount)
    }
}
