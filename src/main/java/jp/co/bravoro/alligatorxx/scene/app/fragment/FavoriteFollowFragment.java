/*
 * Lists the user's followed favorites page by page; the base list fragment does the loading while
 * this class supplies the URL, parameters, layout, adapter and item types. The keyword and sort
 * filters are sent only when both the master filter flag and that filter's own flag are stored as
 * true, and they use the same User keys that FavoriteFilterFragment writes. After a load, a
 * returned count is saved and passed to the parent tab. An edit mode switched from the menu turns
 * item taps into delete confirmations. A confirmed delete removes the row locally, then sends the
 * delete request.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.util.Locale;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.Bar;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.dialog.DeleteConfirmDialogFragment;
import jp.co.bravoro.alligatorxx.fragment.LeafListFragment;
import jp.co.bravoro.alligatorxx.fragment.OnUpdateTabListener;
import jp.co.bravoro.alligatorxx.net.JSONLoaderListener;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;
import jp.co.bravoro.alligatorxx.scene.app.adapter.FavoriteAdapter;
import jp.co.bravoro.alligatorxx.scene.app.entity.Favorite;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IFavorite;

import org.json.JSONObject;

public class FavoriteFollowFragment
        extends LeafListFragment<IFavorite, FavoriteAdapter>
        implements DeleteConfirmDialogFragment.OnDeleteConfirmDialogListener {

    /**
     * Set by the menu's edit and cancel items; it decides which of them shows, the adapter's
     * editing state and whether a tap asks to delete.
     */
    private boolean editMode = false;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.edit, menu);
        // Exactly one of edit and cancel is visible, matching the current mode.
        menu.findItem(R.id.edit).setVisible(!editMode);
        menu.findItem(R.id.cancel).setVisible(editMode);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Activity activity = getActivity();
        if (activity == null) {
            return super.onOptionsItemSelected(item);
        }

        int itemId = item.getItemId();
        if (itemId == R.id.edit) {
            editMode = true;
        } else if (itemId == R.id.cancel) {
            editMode = false;
        }
        // Rebuilds the menu so onCreateOptionsMenu swaps edit and cancel.
        activity.invalidateOptionsMenu();

        getAdapter().setEditing(editMode);
        // Redraws every row so each enters or leaves the editing state.
        getAdapter().notifyDataSetChanged();

        return super.onOptionsItemSelected(item);
    }

    protected String getTabText() {
        // Uses the count stored by onLoadEnd, or 0 before any load, put in parentheses after the
        // label.
        return String.format(Locale.getDefault(), "%s ( %d )", getString(R.string.favorite_follow), User.getInt("favorite_follow_count", 0));
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected FavoriteAdapter createAdapter() {
        return new FavoriteAdapter(getActivity(), getRecyclerView());
    }

    @Override
    protected String getUrl() {
        return Config.APPLICATION_URL + "favorite/follow";
    }

    @Override
    protected Parameters params(Parameters params) {
        params.add("auth_key", User.getString("auth_key"));
        // Paging values come from the adapter's current start and limit.
        params.add("start", getAdapter().getStart());
        params.add("limit", getAdapter().getLimit());

        // Example: with master on and keyword off no name is sent; with master off neither filter
        // is sent, whatever the per-filter flags.
        if (User.getBoolean("favorite_filter_enable") && User.getBoolean("favorite_filter_enable_keyword")) {
            params.add("name", User.getString("favorite_filter_keyword", ""));
        }
        if (User.getBoolean("favorite_filter_enable") && User.getBoolean("favorite_filter_enable_sort")) {
            params.add("sort", User.getInt("favorite_filter_sort", 0));
        }

        return params;
    }

    @Override
    protected IFavorite createItem(JSONObject object) {
        return new Favorite();
    }

    @Override
    protected IFavorite createBanner() {
        return new Favorite.Banner();
    }

    @Override
    protected void onLoadEnd(ResponseData response) {
        super.onLoadEnd(response);

        // 件数をセット
        JSONObject data = response.getData();
        // "count" is optional; without it the stored count and the tab label stay as they were.
        if (data.has("count")) {
            int count = data.optInt("count");
            User.setInt("favorite_follow_count", count);
            if (getParentFragment() instanceof OnUpdateTabListener) {
                ((OnUpdateTabListener) getParentFragment()).onUpdate(FavoriteFragment.TAB_FOLLOW, count);
            }
        }
    }

    @Override
    public boolean onItemClick(View view, IFavorite item, int position) {
        if (editMode) {
            String tag = DeleteConfirmDialogFragment.class.getName();
            // While a confirmation is already showing, the tap falls back to normal handling and
            // no second dialog is stacked.
            Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
            if (fragment != null) {
                return super.onItemClick(view, item, position);
            }
            DialogFragment dialogFragment = new DeleteConfirmDialogFragment();
            Bundle arguments = new Bundle();
            // Only the position goes to the dialog; onClick gets it back and looks the item up
            // again.
            arguments.putInt("position", position);
            dialogFragment.setArguments(arguments);
            dialogFragment.show(getChildFragmentManager(), tag);
            return true;
        }
        return super.onItemClick(view, item, position);
    }

    @Override
    public void onClick(int which, int position) {
        // On confirm the row is removed and the cache cleared before the server replies, so the
        // list changes at once.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Favorite favorite = (Favorite) getAdapter().get(position);
            getAdapter().removeAt(position);
            getAdapter().notifyItemRemoved(position);
            clearCache();
            deleteFavorite(favorite.publicKey);
        } else {
            // For any other button the row is kept and just redrawn.
            getAdapter().notifyItemChanged(position);
        }
    }

    private void deleteFavorite(String publicKey) {
        Parameters params = new Parameters();
        params.add("auth_key", User.getString("auth_key"));
        params.add("public_key", publicKey);
        getLoader().load(Config.APPLICATION_URL + "favorite/delete", params, new JSONLoaderListener(getActivity()) {
            @Override
            public void onResponse(ResponseData response) {
                // The snackbar needs a view; if the fragment has none by the time the response
                // comes, nothing is shown.
                View v = FavoriteFollowFragment.this.getView();
                if (v == null) {
                    return;
                }
                Bar.make(v, R.string.delete_message, Snackbar.LENGTH_SHORT).show();
            }
        });
    }
}
