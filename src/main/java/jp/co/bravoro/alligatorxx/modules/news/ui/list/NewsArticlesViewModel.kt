/*
 * Wraps the model for the UI. It caches both paging flows in the view model's scope, starts a
 * pickup refresh on creation and runs model calls on the IO dispatcher.
 */
package jp.co.bravoro.alligatorxx.modules.news.ui.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import jp.co.bravoro.alligatorxx.modules.news.data.NewsArticle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import javax.inject.Inject

class NewsArticlesViewModel @Inject constructor(
    private val model: NewsArticlesModel
) : ViewModel() {

    /**
     * cachedIn shares one paging stream among collectors and keeps loaded pages while
     * viewModelScope lives.
     */
    val pickupNewsArticles: Flow<PagingData<NewsArticle>> =
        model.pickupNewsArticlePager.flow.cachedIn(viewModelScope)

    var latestNewsArticles: Flow<PagingData<NewsArticle>> =
        model.latestNewsArticlePager.flow.cachedIn(viewModelScope)

    /**
     * Every new instance refetches pickups from the API.
     */
    init {
        loadPickupNews()
    }

    /**
     * The returned Job lets callers wait for the refresh or cancel it.
     */
    fun loadPickupNews(): Job = viewModelScope.launch(Dispatchers.IO) {
        model.loadPickupNews()
    }

    fun markAsRead(newsArticle: NewsArticle): Job =
        viewModelScope.launch(Dispatchers.IO) {
            model.markAsRead(newsArticle)
        }
}
