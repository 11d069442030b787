/*
 * Shows a paged, vertical list of likes from the like/follower endpoint and, after each load,
 * saves the follower count the server returns. getUrl and params build the request, paging by the
 * adapter's start and limit. onLoadEnd passes any count down through LikeFollowerViewModel,
 * LikeModel and LikeRepository, keyed by the public key stored in User.
 */
package jp.co.bravoro.alligatorxx.modules.like

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import jp.co.bravoro.alligatorxx.config.Config
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.net.Parameters
import jp.co.bravoro.alligatorxx.net.ResponseData
import jp.co.bravoro.alligatorxx.scene.app.adapter.LikeAdapter
import jp.co.bravoro.alligatorxx.scene.app.entity.Like
import jp.co.bravoro.alligatorxx.scene.app.interfaces.ILike

import org.json.JSONObject

@AndroidEntryPoint
class LikeFollowerFragment:Hilt_LikeFollowerFragment<ILike, LikeAdapter>() {
    companion object{
        fun newInstance(publicKey:String): LikeFollowerFragment = LikeFollowerFragment().apply {
            arguments = bundleOf("public_key" to publicKey)
        }
    }

    private val likeFollowerViewModel: LikeFollowerViewModel by viewModels()

    /**
     * Read once, when the fragment object is built, from User and not from the arguments bundle;
     * onLoadEnd saves the count under this key.
     */
    private var publicKey = User.getString("public_key")

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(activity)
    }

    override fun createAdapter(): LikeAdapter {
        return LikeAdapter(activity, recyclerView)
    }

    override fun getUrl(): String {
        return Config.APPLICATION_URL + "like/follower"
    }

    /**
     * Paging values come from the adapter, so it must exist before this runs, or the !! throws.
     */
    override fun params(params: Parameters): Parameters {
        params.add("auth_key", User.getString("auth_key"))
        params.add("start", adapter!!.start)
        params.add("limit", adapter!!.limit)
        return params
    }

    override fun createItem(data: JSONObject): ILike {
        return Like()
    }

    override fun createBanner(): ILike {
        return Like.Banner()
    }

    override fun onLoadEnd(responseData: ResponseData) {
        super.onLoadEnd(responseData)
        val data = responseData.data
        // A response without a count key leaves the stored value as it was; optInt gives 0 when
        // the value is not a number.
        if (data.has("count")) {
            val count = data.optInt("count")
            likeFollowerViewModel.setLikeFollowerCount(publicKey, count)
        }
    }
}
