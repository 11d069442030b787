/*
 * Feeds a paged list of popular-user rows into a RecyclerView and groups them under sticky date
 * headers. The DiffUtil callback given to the constructor decides which rows changed when a new
 * list is submitted. onCreateViewHolder gives each row holder its own item view model, and
 * onBindViewHolder points that model at the row's user. getHeaderId buckets rows by day, so
 * neighbouring rows with the same id share one header, and onBindHeaderViewHolder writes that
 * header's title.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international;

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
import jp.co.bravoro.alligatorxx.databinding.InternationalPopularItemBinding;
import jp.co.bravoro.alligatorxx.databinding.PopularHeaderBinding;
import jp.co.bravoro.alligatorxx.helper.ProfileHelper;
import jp.co.bravoro.alligatorxx.modules.database.popular.international.InternationalPopularUser;

public class InternationalPopularUserAdapter extends PagedListAdapter<InternationalPopularUser,
        RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * 世界ポップユーザーリストアダプター
     */
    @Inject
    public InternationalPopularUserAdapter() {
        super(new DiffUtil.ItemCallback<InternationalPopularUser>() {
            @Override
            public boolean areItemsTheSame(@NonNull InternationalPopularUser oldItem,
                                           @NonNull InternationalPopularUser newItem) {
                // Row identity rests only on equal getPublicKeyWithCount values.
                return oldItem.internationalPopular.getPublicKeyWithCount().equals(newItem.internationalPopular.getPublicKeyWithCount());
            }

            @Override
            public boolean areContentsTheSame(@NonNull InternationalPopularUser oldItem,
                                              @NonNull InternationalPopularUser newItem) {
                // A row already on screen is rebound only when its date differs; changes to its
                // other fields are not seen as content changes.
                return oldItem.internationalPopular.getDate() == newItem.internationalPopular.getDate();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself. viewType is not
        // read, so every row uses this layout.
        final InternationalPopularItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.international_popular_item, parent, false);
        return new PopularViewHolder(binding, new InternationalPopularUserItemViewModel());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only PopularViewHolder instances.
        final PopularViewHolder popularViewHolder = (PopularViewHolder) holder;
        popularViewHolder.binding.setViewModel(popularViewHolder.viewModel);

        // getItem can return null for a row not loaded yet; the view model then holds null and its
        // visitUser ignores taps.
        final InternationalPopularUser item = getItem(position);
        popularViewHolder.viewModel.setInternationalPopularUser(item);
        // Applies the new binding values at once, so a recycled row does not keep showing its
        // previous user until the next frame.
        popularViewHolder.binding.executePendingBindings();
    }

    @Override
    public long getHeaderId(int position) {
        final InternationalPopularUser item = getItem(position);
        // Rows not loaded yet all get header id -1.
        if (item == null) {
            return -1;
        }
        long date = Utils.convertLocalTimezoneDatetime(item.internationalPopular.getDate());
        // 86400000 is the number of milliseconds in a day, so the id counts whole days in the
        // converted time. For example, 172800000 gives 2 and 172799999 gives 1, and rows on the
        // same day share a header.
        return date / 86400000L;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        PopularHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.popular_header, parent, false);
        return new HeaderViewHolder(binding);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final InternationalPopularUser item = getItem(position);
        if (item == null) {
            return;
        }
        final HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
        // The title uses the raw date, while getHeaderId groups rows by the local-timezone
        // conversion of it.
        long date = item.internationalPopular.getDate();
        holder.binding.setHeaderTitle(ProfileHelper.getDateString(App.getInstance().getContext(), date));
        holder.binding.executePendingBindings();
    }

    public static class PopularViewHolder extends RecyclerView.ViewHolder {
        public InternationalPopularItemBinding binding;
        /**
         * One view model per holder, reused when the holder is rebound to another row.
         */
        public InternationalPopularUserItemViewModel viewModel;

        /**
         * 世界ポップユーザーリストビューホルダー
         * @param binding バインディング
         * @param viewModel ビューモデル
         */
        public PopularViewHolder(InternationalPopularItemBinding binding,
                          InternationalPopularUserItemViewModel viewModel) {
            super(binding.getRoot());
            this.binding = binding;
            this.viewModel = viewModel;
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        PopularHeaderBinding binding;

        HeaderViewHolder(@Nonnull PopularHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
