/*
 * Feeds paged DomesticPopularUser rows into a RecyclerView and groups them under sticky date
 * headers. The diff callback treats rows with equal public-key-with-count values as the same item
 * and rebinds them only when their date changes. Each row holder owns an item view model that
 * receives the current row on every bind. The sticky-headers library calls getHeaderId to find
 * where each day's group starts and onBindHeaderViewHolder to fill that header with the date of
 * the row at that position.
 */
package jp.co.bravoro.alligatorxx.modules.popular.domestic;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.databinding.DomesticPopularItemBinding;
import jp.co.bravoro.alligatorxx.databinding.PopularHeaderBinding;
import jp.co.bravoro.alligatorxx.helper.ProfileHelper;
import jp.co.bravoro.alligatorxx.modules.database.popular.domestic.DomesticPopularUser;

public class DomesticPopularUserAdapter extends PagedListAdapter<DomesticPopularUser, RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    @Inject
    public DomesticPopularUserAdapter() {
        super(new DiffUtil.ItemCallback<DomesticPopularUser>() {
            @Override
            public boolean areItemsTheSame(DomesticPopularUser oldItem, DomesticPopularUser newItem) {
                // equals is called on the old row's key, so that key must be non-null for every
                // loaded row.
                return oldItem.domesticPopular.getPublicKeyWithCount().equals(newItem.domesticPopular.getPublicKeyWithCount());
            }

            @Override
            public boolean areContentsTheSame(DomesticPopularUser oldItem, DomesticPopularUser newItem) {
                // Only the date is compared, so a row whose date is unchanged is not rebound even
                // if its other fields differ.
                return oldItem.domesticPopular.getDate() == newItem.domesticPopular.getDate();
            }
        });
    }

    /**
     * A holder and its view model are created together and stay paired while RecyclerView recycles
     * the holder for other rows.
     */
    public static class PopularViewHolder extends RecyclerView.ViewHolder {
        public DomesticPopularItemBinding binding;
        public DomesticPopularUserItemViewModel viewModel;

        public PopularViewHolder(@NonNull DomesticPopularItemBinding binding, @NonNull DomesticPopularUserItemViewModel viewModel) {
            super(binding.getRoot());
            this.binding = binding;
            this.viewModel = viewModel;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DomesticPopularItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.domestic_popular_item, parent, false);
        // Each holder gets a fresh item view model. Its constructor builds a Dagger component, so
        // every holder creation does one injection.
        return new PopularViewHolder(binding, new DomesticPopularUserItemViewModel());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PopularViewHolder viewHolder = (PopularViewHolder) holder;
        // executePendingBindings applies the new row at once instead of on the next frame, so a
        // recycled holder does not briefly show the previous row's data.
        viewHolder.binding.setViewModel(viewHolder.viewModel);
        // getItem gives null for a placeholder row that has not loaded yet. The view model then
        // holds null, and its visitUser does nothing.
        DomesticPopularUser domesticPopularUser = getItem(position);
        viewHolder.viewModel.setDomesticPopular(domesticPopularUser);
        viewHolder.binding.executePendingBindings();
    }

    @Override
    public long getHeaderId(int position) {
        DomesticPopularUser questionUser = getItem(position);
        // Unloaded rows get -1 instead of a day number. Example: a converted time of 90,000,000 ms
        // divided by 86,400,000 gives day 1, so rows on the same local day share id 1.
        if (questionUser == null) return -1;
        // one header per local calendar day
        return Utils.convertLocalTimezoneDatetime(questionUser.domesticPopular.getDate()) / (24 * 60 * 60 * 1000);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        PopularHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.popular_header, parent, false);
        return new HeaderViewHolder(binding);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int i) {
        // Called with the position of the row the header sits above, so the title is that row's
        // date. A placeholder leaves the header unbound.
        DomesticPopularUser questionUser = getItem(i);
        if (questionUser == null) return;
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewholder;
        long date = questionUser.domesticPopular.getDate();
        // The title is built with the application context from App, not the parent view's context.
        headerViewHolder.binding.setHeaderTitle(ProfileHelper.getDateString(App.getInstance().getContext(), date));
        headerViewHolder.binding.executePendingBindings();
    }

    /**
     * Holds the header binding so onBindHeaderViewHolder can set the title without looking the
     * view up again.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        PopularHeaderBinding binding;

        HeaderViewHolder(@Nonnull PopularHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
