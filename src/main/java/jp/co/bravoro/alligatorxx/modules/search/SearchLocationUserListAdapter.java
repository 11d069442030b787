/*
 * Shows search results as a paged grid. Each SearchLocationUser from the PagedList is bound to one
 * inflated grid row through that row's own SearchLocationUserItemViewModel. The diff callback lets
 * the paging adapter update only the rows whose identity or content changed when a new list
 * arrives.
 */
package jp.co.bravoro.alligatorxx.modules.search;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.databinding.SearchLocationUserGridBinding;
import jp.co.bravoro.alligatorxx.modules.database.search.SearchLocationUser;

public class SearchLocationUserListAdapter extends PagedListAdapter<SearchLocationUser, RecyclerView.ViewHolder> {

    public SearchLocationUserListAdapter() {
        // Two items are the same row when their search locations share a public key. The old
        // item's location and key must be non-null, since equals is called on that key.
        super(new DiffUtil.ItemCallback<SearchLocationUser>() {

            @Override
            public boolean areItemsTheSame(SearchLocationUser oldItem, SearchLocationUser newItem) {
                return oldItem.getSearchLocation().getPublicKey().equals(newItem.getSearchLocation().getPublicKey());
            }

            @Override
            public boolean areContentsTheSame(SearchLocationUser oldItem, SearchLocationUser newItem) {
                // Items with the same key that differ under Objects.equals are rebound in place
                // rather than removed and added again.
                return Objects.equals(oldItem, newItem);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SearchLocationUserGridBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.search_location_user_grid, parent, false);
        // Each holder gets its own view model, created once here and reused for every item the
        // holder later shows.
        SearchLocationUserItemViewModel searchLocationUserItemViewModel = new SearchLocationUserItemViewModel();
        return new SearchLocationUserViewHolder(binding, searchLocationUserItemViewModel);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever returns
        // SearchLocationUserViewHolder.
        SearchLocationUserViewHolder viewHolder = ((SearchLocationUserViewHolder) holder);
        viewHolder.binding.setViewModel(viewHolder.searchLocationUserItemViewModel);
        SearchLocationUser item = getItem(position);
        viewHolder.searchLocationUserItemViewModel.setSearchLocationUser(item);
        // Runs the binding now rather than on the next frame, so a recycled row does not briefly
        // show its previous item.
        viewHolder.binding.executePendingBindings();
    }

    public static class SearchLocationUserViewHolder extends RecyclerView.ViewHolder {
        SearchLocationUserItemViewModel searchLocationUserItemViewModel;
        SearchLocationUserGridBinding binding;

        public SearchLocationUserViewHolder(SearchLocationUserGridBinding binding, SearchLocationUserItemViewModel searchLocationUserItemViewModel) {
            super(binding.getRoot());
            this.binding = binding;
            this.searchLocationUserItemViewModel = searchLocationUserItemViewModel;
        }
    }
}
