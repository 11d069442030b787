/*
 * Shows a paged list of footprint entries loaded from the footprint/follow endpoint, with an edit
 * mode in which tapping a row deletes it. The editMode flag drives three things together: which
 * menu item is visible, how the adapter draws its rows, and whether a tap deletes the row or goes
 * to the base click handling. A delete removes the row locally, clears the cached list and then
 * sends the request, so the screen changes before the server replies.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import java.util.Date;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.Bar;
import jp.co.bravoro.alligatorxx.common.Premium;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.dialog.InductionPremiumDialogFragment;
import jp.co.bravoro.alligatorxx.fragment.LeafListFragment;
import jp.co.bravoro.alligatorxx.net.JSONLoaderListener;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;
import jp.co.bravoro.alligatorxx.scene.app.adapter.FootprintAdapter;
import jp.co.bravoro.alligatorxx.scene.app.entity.Footprint;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IFootprint;

import org.json.JSONObject;

public class FootprintFollowFragment extends LeafListFragment<IFootprint, FootprintAdapter> {
    private boolean editMode = false;

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.edit, menu);
        // Only one of edit and cancel is visible at a time, so the menu always offers the switch
        // to the other mode.
        menu.findItem(R.id.edit).setVisible(!editMode);
        menu.findItem(R.id.cancel).setVisible(editMode);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        Activity activity = getActivity();
        if (activity == null) return super.onOptionsItemSelected(item);

        // Any other item leaves editMode unchanged but still goes through the refresh below.
        switch (item.getItemId()) {
            case R.id.cancel:
                editMode = false;
                break;
            case R.id.edit:
                editMode = true;
                break;
        }

        // Invalidating the menu makes onCreateOptionsMenu run again and swap the edit and cancel
        // items, and the adapter is then given the new mode and redrawn so every visible row
        // reflects it.
        activity.invalidateOptionsMenu();
        getAdapter().setEditing(editMode);
        getAdapter().notifyDataSetChanged();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected FootprintAdapter createAdapter() {
        return new FootprintAdapter(getActivity(), getRecyclerView());
    }

    @Override
    protected String getUrl() {
        return Config.APPLICATION_URL + "footprint/follow";
    }

    @Override
    protected Parameters params(Parameters params) {
        params.add("auth_key", User.getString("auth_key"));
        // start and limit are taken from the adapter's current paging state, so the request
        // matches what the list has loaded.
        params.add("start", getAdapter().getStart());
        params.add("limit", getAdapter().getLimit());
        return params;
    }

    @Override
    protected JSONObject useCache(JSONObject result) {
        if (!result.has("cacheDate")) return null;
        // A missing or zero cacheDate means the cached result is not reused, and null is returned
        // instead.
        long cacheDate = result.optLong("cacheDate", 0);
        if (cacheDate == 0) return null;

        // cache is valid for five minutes
        long now = new Date().getTime();
        // For example, a result stamped at 1,000,000 ms is still returned at 1,300,000 ms and
        // rejected from 1,300,001 ms on.
        if (now > (cacheDate + 300000L)) {
            return null;
        }
        return result;
    }

    @Override
    protected IFootprint createItem(JSONObject entity) {
        return new Footprint();
    }

    @Override
    protected IFootprint createBanner() {
        return new Footprint.Banner();
    }

    @Override
    public boolean onItemClick(View view, IFootprint item, int position) {
        // In edit mode every tap is consumed by returning true, even when nothing gets deleted.
        if (editMode) {
            if (Premium.isDisabled()) {
                String tag = InductionPremiumDialogFragment.class.getName();
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager == null) return true;
                // Returning early when a dialog with this tag already exists keeps repeated taps
                // from stacking several premium dialogs.
                if (fragmentManager.findFragmentByTag(tag) != null) {
                    return true;
                }
                InductionPremiumDialogFragment dialogFragment = new InductionPremiumDialogFragment();
                dialogFragment.show(getFragmentManager(), tag);
            } else if (item instanceof Footprint) {
                Footprint entity = (Footprint) item;
                // The cache is cleared after the local removal so a later load cannot bring the
                // deleted row back from cached data.
                getAdapter().removeAt(position);
                getAdapter().notifyItemRemoved(position);
                clearCache();
                deleteFootprint(entity.publicKey);
            }
            return true;
        } else {
            return super.onItemClick(view, item, position);
        }
    }

    private void deleteFootprint(String publicKey) {
        Parameters params = new Parameters();
        params.add("auth_key", User.getString("auth_key"));
        params.add("public_key", publicKey);

        getLoader().load(Config.APPLICATION_URL + "footprint/delete", params, new JSONLoaderListener(getActivity()) {
            @Override
            public void onResponse(ResponseData response) {
                // The reply can arrive after the fragment's view is gone, so the confirmation bar
                // is shown only while a view still exists.
                View view = FootprintFollowFragment.this.getView();
                if (view == null) return;
                Bar.make(view, R.string.delete_message, BaseTransientBottomBar.LENGTH_SHORT).show();
            }
        });
    }
}
