/*
 * Lists the users the given account follows, loading pages from the like/follow endpoint through
 * its base class. Paging values come from the list adapter. When a response carries a count, it is
 * saved through the view model so anything observing that count updates.
 */
package jp.co.bravoro.alligatorxx.modules.like

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.config.Config
import jp.co.bravoro.alligatorxx.net.Parameters
import jp.co.bravoro.alligatorxx.net.ResponseData
import jp.co.bravoro.alligatorxx.scene.app.adapter.LikeAdapter
import jp.co.bravoro.alligatorxx.scene.app.entity.Like
import jp.co.bravoro.alligatorxx.scene.app.interfaces.ILike
import org.json.JSONObject

@AndroidEntryPoint
class LikeFollowFragment : Hilt_LikeFollowFragment<ILike, LikeAdapter>() {

    companion object {
        /**
         * The public key travels in the arguments so it survives fragment recreation, and
         * onLoadEnd reads it back.
         */
        fun newInstance(publicKey: String) = LikeFollowFragment().apply {
            arguments = bundleOf("public_key" to publicKey)
        }
    }

    private val likeFollowViewModel: LikeFollowViewModel by viewModels()

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(activity)
    }

    override fun createAdapter(): LikeAdapter {
        return LikeAdapter(activity, recyclerView)
    }

    protected override fun getUrl(): String {
        return Config.APPLICATION_URL + "like/follow"
    }

    /**
     * start and limit are read from the adapter, so it must exist before a request is built, or
     * the !! throws.
     */
    override fun params(params: Parameters): Parameters {
        params.add("auth_key", User.getString("auth_key"))
        params.add("start", (adapter!! as LikeAdapter).start)
        params.add("limit", (adapter!! as LikeAdapter).limit)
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
        if (data.has("count")) {
            val bundle = requireArguments()
            // Falls back to the signed-in user's stored key when no argument was given.
            val publicKey = bundle.getString("public_key", User.getString("public_key"))
            // optInt yields 0 when count is not numeric.
            val count = data.optInt("count")
            likeFollowViewModel.setLikeFollowCount(publicKey!!, count)
        }
    }
}
