/*
 * Shows the followed favorites as a paged list loaded from the favorite/follow endpoint, using
 * filter values read from a shared view model, and lets the user delete entries while in edit
 * mode. The toolbar menu toggles editMode, and the adapter is told the same state. In edit mode,
 * tapping an item opens a confirm dialog, whose answer comes back through onClick with the row
 * position. After each load, the server's count is stored in the view model under a public key.
 */
package jp.co.bravoro.alligatorxx.modules.favorite

import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.Bar
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.config.Config
import jp.co.bravoro.alligatorxx.dialog.DeleteConfirmDialogFragment
import jp.co.bravoro.alligatorxx.net.JSONLoaderListener
import jp.co.bravoro.alligatorxx.net.Parameters
import jp.co.bravoro.alligatorxx.net.ResponseData
import jp.co.bravoro.alligatorxx.scene.app.adapter.FavoriteAdapter
import jp.co.bravoro.alligatorxx.scene.app.entity.Favorite
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IFavorite
import org.json.JSONObject

@AndroidEntryPoint
class FavoriteFollowFragment: Hilt_FavoriteFollowFragment<IFavorite, FavoriteAdapter>(),
    DeleteConfirmDialogFragment.OnDeleteConfirmDialogListener{
    /**
     * Read by onCreateMenu each time the menu is rebuilt and passed to the adapter, so the menu
     * and the rows stay in step.
     */
    private var editMode = false
    private val favoriteFollowViewModel: FavoriteFollowViewModel by viewModels()

    companion object{
        fun newInstance(publicKey: String): FavoriteFollowFragment{
            return FavoriteFollowFragment().apply {
                // onLoadEnd falls back to the signed-in user's public_key when this argument is
                // absent.
                arguments = bundleOf("public_key" to publicKey)
            }
        }
    }

    override fun onResume(){
        super.onResume()
        // The flag's value is asserted non-null. Resetting it after refresh keeps a later resume
        // from reloading again.
        if (favoriteFollowViewModel.isFilterChangedFollow.value!!){
            refresh()
            favoriteFollowViewModel.setIsFilterChangedFollow(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)
        val toolbar: Toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbar)
        // Tied to viewLifecycleOwner at RESUMED, so the provider is present only while this view
        // is resumed and is removed with it.
        toolbar.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.edit, menu)
                menu.findItem(R.id.edit).isVisible = !editMode
                menu.findItem(R.id.cancel).isVisible = editMode
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.edit) editMode = true
                else if (menuItem.itemId == R.id.cancel) editMode = false
                adapter!!.setEditing(editMode)
                adapter!!.notifyDataSetChanged()
                // Rebuilds the menu through onCreateMenu, which swaps which of edit and cancel is
                // visible.
                toolbar.invalidateMenu()
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(activity)

    override fun createAdapter() = FavoriteAdapter(activity, recyclerView)

    override fun getUrl(): String = Config.APPLICATION_URL + "favorite/follow"

    override fun params(params: Parameters): Parameters {
        params.add("auth_key", User.getString("auth_key"))
        params.add("start", adapter!!.start)
        params.add("limit", adapter!!.limit)

        // Each filter is sent only when the master switch and its own switch are both on. For
        // example, with the master on, the keyword off and the sort on, only sort is added.
        if (favoriteFollowViewModel.favoriteFilterEnabled.value!! && favoriteFollowViewModel.favoriteFilterKeywordEnabled.value!!) {
            params.add("name", favoriteFollowViewModel.favoriteFilterKeyword.value)
        }
        if (favoriteFollowViewModel.favoriteFilterEnabled.value!! && favoriteFollowViewModel.favoriteFilterSortEnabled.value!!) {
            params.add("sort", favoriteFollowViewModel.favoriteFilterSort.value!!.toInt())
        }
        return params
    }

    override fun createItem(data: JSONObject) = Favorite()

    override fun createBanner() = Favorite.Banner()

    override fun onLoadEnd(responseData: ResponseData){
        super.onLoadEnd(responseData)
        val data: JSONObject = responseData.data
        if (data.has("count")){
            val args: Bundle = requireArguments()
            // The server count is stored under this key, or under the user's own key if no
            // argument was given.
            val public_key = args.getString("public_key", User.getString("public_key"))
            val count = data.optInt("count")
            favoriteFollowViewModel.setFavoriteFollowCount(public_key!!, count)
        }
    }

    override fun onItemClick(view: View, item: IFavorite, position: Int): Boolean {
        if (editMode) {
            val tag: String = DeleteConfirmDialogFragment::class.java.name
            // If a confirm dialog is already showing, no second one is stacked and the tap gets
            // the default handling.
            if (childFragmentManager.findFragmentByTag(tag) != null) return super.onItemClick(view, item, position)
            val dialogFragment: DeleteConfirmDialogFragment = DeleteConfirmDialogFragment()
            val bundle = Bundle()
            // The position travels to the dialog so that onClick knows which row to act on.
            bundle.putInt("position", position)
            dialogFragment.arguments = bundle
            dialogFragment.show(childFragmentManager, tag)
            return true
        }
        return super.onItemClick(view, item, position)
    }

    override fun onClick(which: Int, position: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The item is read before removeAt so that its publicKey is still available for the
            // delete request.
            val favorite: Favorite = adapter!!.get(position) as Favorite
            adapter!!.removeAt(position)
            adapter!!.notifyItemRemoved(position)
            // The local list has already changed, so the cache is cleared to keep a stale copy
            // from being shown.
            clearCache()
            deleteFavorite(favorite.publicKey)
        } else {
            // On any other button the row is only redrawn and stays in the list.
            adapter!!.notifyItemChanged(position)
        }
    }

    private fun deleteFavorite(public_key: String){
        val params = Parameters()
        params.add("auth_key", User.getString("auth_key"))
        params.add("public_key", public_key)
        loader.load(Config.APPLICATION_URL + "favorite/delete", params, object : JSONLoaderListener(){
            override fun onResponse(responseData: ResponseData) {
                // The response can arrive after the view is gone. In that case no message is
                // shown.
                val view: View = view ?: return
                Bar.make(view, R.string.delete_message, -1).show()
            }
        })
    }
}
