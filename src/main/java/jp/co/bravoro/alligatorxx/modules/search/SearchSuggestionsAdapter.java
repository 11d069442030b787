/*
 * Shows keyword suggestions in a RecyclerView. The ListAdapter diffs old and new lists with the
 * callback built in the constructor. It gives each view holder one row binding and its own item
 * view model, and on each bind it points that view model at the suggestion for the position.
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
import jp.co.bravoro.alligatorxx.databinding.SuggestionItemBinding;
import jp.co.bravoro.alligatorxx.modules.database.search.KeywordSuggest;

public class SearchSuggestionsAdapter extends ListAdapter<KeywordSuggest, SearchSuggestionsAdapter.SuggestViewHolder> {

    public SearchSuggestionsAdapter() {
        // Items match only by object identity, so a freshly loaded list of new KeywordSuggest
        // objects is diffed as removals and insertions even when the words repeat. The word
        // comparison is consulted only for objects that are identical.
        super(new DiffUtil.ItemCallback<KeywordSuggest>() {
            @Override
            public boolean areItemsTheSame(@NonNull KeywordSuggest oldItem, @NonNull KeywordSuggest newItem) {
                return oldItem == newItem;
            }
            @Override
            public boolean areContentsTheSame(@NonNull KeywordSuggest oldItem, @NonNull KeywordSuggest newItem) {
                return oldItem.getWord().equals(newItem.getWord());
            }
        });
    }

    @NonNull
    @Override
    public SuggestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SuggestionItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.suggestion_item, parent, false);
        // Each holder owns this view model for its whole life, and binding reuses it by swapping
        // in the new suggestion instead of creating one per bind.
        SearchSuggestionItemViewModel searchSuggestionItemViewModel = new SearchSuggestionItemViewModel();
        return new SuggestViewHolder(binding, searchSuggestionItemViewModel);
    }

    @Override
    public void onBindViewHolder(@NonNull SuggestViewHolder holder, int position) {
        holder.searchSuggestionItemViewModel.setKeywordSuggest(getItem(position));
        holder.binding.setViewmodel(holder.searchSuggestionItemViewModel);
        // Applies the binding right away so a recycled row shows its new word before it is drawn,
        // rather than on a later frame.
        holder.binding.executePendingBindings();
    }

    public static class SuggestViewHolder extends RecyclerView.ViewHolder {
        SuggestionItemBinding binding;
        SearchSuggestionItemViewModel searchSuggestionItemViewModel;

        public SuggestViewHolder(@NonNull SuggestionItemBinding binding, SearchSuggestionItemViewModel searchSuggestionItemViewModel) {
            super(binding.getRoot());
            this.binding = binding;
            this.searchSuggestionItemViewModel = searchSuggestionItemViewModel;
        }
    }
}
