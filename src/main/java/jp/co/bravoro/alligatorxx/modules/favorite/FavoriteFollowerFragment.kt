/*
 * Lists favorites from the "favorite/follower" endpoint in a paged RecyclerView and sends the
 * filter settings from FavoriteFollowerViewModel with each request. After each load, it stores the
 * returned count under the fragment's public key. When Premium is disabled, it clears the list and
 * shows the payment message. On resume, it reloads only if the shared "uncheck" flag is set, then
 * clears that flag.
 */
package jp.co.bravoro.alligatorxx.modules.favorite

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.Dialogs
import jp.co.bravoro.alligatorxx.common.Premium
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.config.Config
import jp.co.bravoro.alligatorxx.net.Parameters
import jp.co.bravoro.alligatorxx.net.ResponseData
import jp.co.bravoro.alligatorxx.scene.app.adapter.FavoriteAdapter
import jp.co.bravoro.alligatorxx.scene.app.entity.Favorite
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IFavorite
import org.json.JSONObject

/**
 * お気に入り（いいね された一覧）
 */
@AndroidEntryPoint
class FavoriteFollowerFragment : Hilt_FavoriteFollowerFragment<IFavorite, FavoriteAdapter>() {
	private val favoriteFollowerViewModel: FavoriteFollowerViewModel by viewModels()

	/**
	 * The flag is reset right after refresh(), so later resumes do not reload again until
	 * something sets it to true.
	 */
	override fun onResume() {
		super.onResume()

		// メモリ上に保存されている `チェックを外す`
		val isFilterChangedFollower = favoriteFollowerViewModel.isFilterChangedFollower.value as Boolean

		// 「いいね された一覧」タブが `チェックを外す` を実行した場合のみ、コンテンツ再読込
		if (isFilterChangedFollower) {
			// コンテンツ再読込
			refresh()

			// 「チェックを外す」ボタン をOFF
			favoriteFollowerViewModel.setIsFilterChangedFollower(false)
		}
	}

	override fun getLayoutManager(): RecyclerView.LayoutManager {
		return LinearLayoutManager(activity)
	}

	override fun createAdapter(): FavoriteAdapter {
		return FavoriteAdapter(activity, recyclerView)
	}

	override fun getUrl(): String {
		return Config.APPLICATION_URL + "favorite/follower"
	}

	/**
	 * Paging uses the adapter's current start and limit. Filter parameters are sent only when the
	 * master filter flag and the specific flag are both true. For example, if the filter is on and
	 * keyword is off but sort is on, only "sort" is added.
	 */
	override fun params(params: Parameters): Parameters {
		params.add("auth_key", User.getString("auth_key"))
		params.add("start", (adapter!! as FavoriteAdapter).start)
		params.add("limit", (adapter!! as FavoriteAdapter).limit)

		// フィルタによる絞り込み（キーワード）
		if (favoriteFollowerViewModel.favoriteFilterEnabled.value as Boolean && favoriteFollowerViewModel.favoriteFilterKeywordEnabled.value as Boolean) {
			params.add("name", favoriteFollowerViewModel.favoriteFilterKeyword.value)
		}

		// フィルタによる絞り込み（並び順）
		if (favoriteFollowerViewModel.favoriteFilterEnabled.value as Boolean && favoriteFollowerViewModel.favoriteFilterSortEnabled.value as Boolean) {
			params.add("sort", favoriteFollowerViewModel.favoriteFilterSort.value)
		}

		return params
	}

	override fun createItem(data: JSONObject): IFavorite {
		return Favorite()
	}

	override fun createBanner(): IFavorite {
		return Favorite.Banner()
	}

	override fun load() {
		// 有料版無効
		if (Premium.isDisabled()) {
			// With Premium disabled, the cache is cleared before loading, so earlier results are
			// not shown.
			clearCache()
		}
		super.load()
	}

	override fun onLoadEnd(responseData: ResponseData) {
		super.onLoadEnd(responseData)

		val data = responseData.data

		// フォロワー数を保存
		if (data.has("count")) {
			// requireArguments() throws if no arguments bundle was set, so create the fragment
			// through newInstance. If "public_key" is missing, the logged-in user's key is used.
			val publicKey = requireArguments().getString("public_key", User.getString("public_key"))
			// optInt yields 0 when "count" is not a number; has() already ensures the key exists.
			val followerCount = data.optInt("count")
			favoriteFollowerViewModel.setFavoriteFollowerCount(publicKey!!, followerCount)
		}

		// 有料版無効時の処理
		if (Premium.isDisabled()) {
			// This runs after super.onLoadEnd, so the adapter is emptied after the response is
			// handled and the message replaces any rows.
			emptyTextView.setText(R.string.induction_payment_message)
			emptyTextView.visibility = View.VISIBLE
			(adapter!! as FavoriteAdapter).clear()
			(adapter!! as FavoriteAdapter).notifyDataSetChanged()

			// 引き戻し処理
			if (responseData.isRefreshed) {
				// The premium dialog is shown only when the response is marked as refreshed.
				Dialogs.showInductionPremiumDialog(childFragmentManager)
			}
		}
	}

	companion object {
		/**
		 * Returns a new instance of this fragment
		 */
		fun newInstance(publicKey: String): FavoriteFollowerFragment {
			// Stores the key under "public_key", the argument onLoadEnd reads back when saving the
			// count.
			val instance = FavoriteFollowerFragment()
			val params = bundleOf("public_key" to publicKey)
			instance.arguments = params
			return instance
		}
	}
}
