/*
 * Shows search history entries as rows; ListAdapter diffs each new list on a background thread
 * using the DiffUtil callback given in the constructor. Each view holder gets its own
 * SearchHistoryItemViewModel when it is created. Binding a position swaps the entry inside that
 * model and rebinds the row, so a recycled row reuses its model for whichever entry it now shows.
 */
package jp.co.bravoro.alligatorxx.modules.search;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.databinding.SearchHistoryItemBinding;
import jp.co.bravoro.alligatorxx.modules.database.search.SearchHistory;

public class SearchHistoriesAdapter extends ListAdapter<SearchHistory, SearchHistoriesAdapter.SearchHistroyViewHolder> {
    public SearchHistoriesAdapter() {
        super(new DiffUtil.ItemCallback<SearchHistory>() {
            @Override
            public boolean areItemsTheSame(@NonNull SearchHistory oldItem, @NonNull SearchHistory newItem) {
                // Identity, not equality: an entry counts as the same item only when the same
                // object is in both lists. A freshly loaded list with equal words is therefore
                // diffed as removals and inserts.
                return oldItem == newItem;
            }

            @Override
            public boolean areContentsTheSame(@NonNull SearchHistory oldItem, @NonNull SearchHistory newItem) {
                return oldItem.getWord().equals(newItem.getWord());
            }
        });
    }

    @NonNull
    @Override
    public SearchHistroyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SearchHistoryItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.search_history_item, parent, false);
        // A plain constructor call, not ViewModelProvider, so the model is tied to no lifecycle
        // owner and lives as long as its holder.
        SearchHistoryItemViewModel viewModel = new SearchHistoryItemViewModel();
        return new SearchHistroyViewHolder(binding, viewModel);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHistroyViewHolder holder, int position) {
        holder.searchHistoryItemViewModel.setSearchHistory(getItem(position));
        holder.binding.setViewmodel(holder.searchHistoryItemViewModel);
        // Applies the binding now rather than on the next frame, so a recycled row never shows its
        // previous entry.
        holder.binding.executePendingBindings();
    }

    public static class SearchHistroyViewHolder extends RecyclerView.ViewHolder {
        SearchHistoryItemBinding binding;
        SearchHistoryItemViewModel searchHistoryItemViewModel;

        public SearchHistroyViewHolder(@NonNull SearchHistoryItemBinding binding, SearchHistoryItemViewModel searchHistoryItemViewModel) {
            super(binding.getRoot());
            this.binding = binding;
            this.searchHistoryItemViewModel = searchHistoryItemViewModel;
        }
    }
}
