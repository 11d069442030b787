/*
 * Exposes FavoriteModel's filter settings and the follow-tab "uncheck" flag to the UI as read-only
 * StateFlows, and passes writes back to the model. Each setter launches a coroutine on the main
 * dispatcher in viewModelScope and returns its Job.
 */
package jp.co.bravoro.alligatorxx.modules.favorite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Holds no state of its own: each property is the model's own StateFlow instance, so a value the
 * model emits is seen here as is.
 */
class FavoriteFollowViewModel @Inject constructor(private val favoriteModel: FavoriteModel): ViewModel() {
	/**
	 * フィルタによる絞り込みON/OFF
	 */
	val favoriteFilterEnabled: StateFlow<Boolean> = favoriteModel.favoriteFilterEnabled

	/**
	 * フィルタによる絞り込み [キーワード] ON/OFF
	 */
	val favoriteFilterKeywordEnabled: StateFlow<Boolean> = favoriteModel.favoriteFilterKeywordEnabled

	/**
	 * フィルタによる絞り込み [キーワード]
	 */
	val favoriteFilterKeyword: StateFlow<String> = favoriteModel.favoriteFilterKeyword

	/**
	 * フィルタによる絞り込み [並び順] ON/OFF
	 */
	val favoriteFilterSortEnabled: StateFlow<Boolean> = favoriteModel.favoriteFilterSortEnabled

	/**
	 * フィルタによる絞り込み [並び順]
	 */
	val favoriteFilterSort: StateFlow<Int> = favoriteModel.favoriteFilterSort

	/**
	 * メモリ上に保存されている `チェックを外す`
	 */
	var isFilterChangedFollow: StateFlow<Boolean> = favoriteModel.isFilterChangedFollow

	/**
	 * メモリ上に フォロー中のユーザー数 をセットする
	 */
	fun setFavoriteFollowCount(publicKey: String, count: Int): Job {
		// Launching in viewModelScope cancels the write if the ViewModel is cleared first; the
		// returned Job lets a caller join or cancel it.
		return viewModelScope.launch(Dispatchers.Main) {
			favoriteModel.setFavoriteFollowCount(publicKey, count)
		}
	}

	/**
	 * 「チェックを外す」ボタンON/OFF
	 *
	 * @param enabled 「チェックを外す」ボタンを有効化するか
	 */
	fun setIsFilterChangedFollow(enabled: Boolean): Job {
		// Same pattern as the count setter: the flag is changed on the main dispatcher and only
		// while this ViewModel is alive.
		return viewModelScope.launch(Dispatchers.Main) {
			favoriteModel.setIsFilterChangedFollow(enabled)
		}
	}
}
