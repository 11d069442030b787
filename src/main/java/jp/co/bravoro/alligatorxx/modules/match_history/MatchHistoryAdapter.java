/*
 * Shows match-history users from a paged list as a grid of square thumbnails under sticky day
 * headers. PagedListAdapter supplies items and diffing, with the DiffUtil callback deciding which
 * rows change, while the StickyRecyclerHeadersAdapter methods group positions by the day number
 * from getHeaderId and label each group through getHeaderDate. Each grid cell owns its binding and
 * a view model; binding a row only hands the item to that view model and flushes the binding.
 */
package jp.co.bravoro.alligatorxx.modules.match_history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.Calendar;
import java.util.Date;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.CalenderUtils;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.databinding.MatchHistoryDateHeaderBinding;
import jp.co.bravoro.alligatorxx.databinding.MatchHistoryGridBinding;
import jp.co.bravoro.alligatorxx.helper.ProfileHelper;
import jp.co.bravoro.alligatorxx.modules.database.match_history.MatchHistoryUser;

public class MatchHistoryAdapter extends PagedListAdapter<MatchHistoryUser, RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * View type codes; onCreateViewHolder throws for any other value.
     */
    public static final int MATCH_HISTORY = 10001;
    public static final int LOAD_MORE = 10002;

    static class TargetViewHolder extends RecyclerView.ViewHolder {
        MatchHistoryGridBinding binding;
        MatchHistoryItemViewModel viewModel;

        TargetViewHolder(MatchHistoryGridBinding binding, MatchHistoryItemViewModel viewModel) {
            super(binding.getRoot());
            this.binding = binding;
            this.viewModel = viewModel;
            initTargetViewHolder();
        }

        private void initTargetViewHolder() {
            resize();
        }


        /**
         * Makes the thumbnail container square at one column's width, e.g. a 1080 px display with
         * 3 columns gives 360 px; integer division drops any remainder.
         */
        private void resize() {
            Context context = binding.getRoot().getContext();
            if (context == null) {

                throw new RuntimeException("null returned from getContext()");
            }
            int size = Utils.getDisplayWidth(context) / getColumnCount();
            ViewGroup.LayoutParams thumbnailHolderLayoutParams = binding.thumbnailContainer.getLayoutParams();
            thumbnailHolderLayoutParams.height = size;
            thumbnailHolderLayoutParams.width = size;
            binding.executePendingBindings();
        }
    }


    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        LoadMoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    public MatchHistoryAdapter() {
        // Rows are matched by target public key, and a row is redrawn only when its evaluation
        // type changes; other field changes for the same key do not rebind it.
        super(new DiffUtil.ItemCallback<MatchHistoryUser>() {

            @Override
            public boolean areItemsTheSame(@NonNull MatchHistoryUser oldItem, @NonNull MatchHistoryUser newItem) {
                return oldItem.getTargetPublicKey().equals(newItem.getTargetPublicKey());
            }

            @Override
            public boolean areContentsTheSame(@NonNull MatchHistoryUser oldItem, @NonNull MatchHistoryUser newItem) {
                return oldItem.getEvaluationType().equals(newItem.getEvaluationType());
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // LOAD_MORE only for the position equal to getItemCount(), one past the last paged item;
        // every real position is MATCH_HISTORY.
        if (position == getItemCount())
            return LOAD_MORE;
        return MATCH_HISTORY;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case LOAD_MORE:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more, parent, false);
                holder = new LoadMoreViewHolder(view);
                break;
            case MATCH_HISTORY:
                MatchHistoryGridBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()), R.layout.match_history_grid, parent, false);
                MatchHistoryItemViewModel viewModel = new MatchHistoryItemViewModel();
                holder = new TargetViewHolder(binding, viewModel);
                break;
            default:
                throw new RuntimeException("Unknown viewType. viewType = " + viewType);
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The load-more row has nothing to bind.
        if (holder instanceof LoadMoreViewHolder) {
            return;
        }

        TargetViewHolder historyHolder = ((TargetViewHolder) holder);
        historyHolder.binding.setViewModel(historyHolder.viewModel);
        // getItem returns null for a placeholder not yet loaded; the null is passed to the view
        // model as is.
        MatchHistoryUser item = getItem(position);
        historyHolder.viewModel.setMatchHistoryUser(item);
        // Applies the bindings now rather than on the next frame, so a recycled cell never shows
        // the previous user.
        historyHolder.binding.executePendingBindings();
    }


    static int getColumnCount() {
        // Five columns on tablets, three otherwise.
        return Utils.isTablet() ? 5 : 3;
    }

    boolean isLastItemInSection(int position) {
        // Compares this day with the next one; the last position always differs because
        // getHeaderId returns -1 past the end, unless its own id is -1 too.
        return getHeaderId(position) != getHeaderId(position + 1);
    }

    // Header id is the number of whole days since the epoch in local time
    @Override
    public long getHeaderId(int position) {

        // Out-of-range positions and unloaded placeholders return -1, so they never join a real
        // day's section.
        if (position >= getItemCount())
            return -1;

        MatchHistoryUser targetViewModel = getItem(position);
        if (targetViewModel == null) {
            return -1;
        }
        long time = Utils.convertLocalTimezoneDatetime(targetViewModel.getEvaluatedDate());
        // For example 200,000,000 ms divided by 86,400,000 gives day 2, so every item on that
        // local day shares one header.
        return time / (1000L * 60 * 60 * 24);

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        MatchHistoryDateHeaderBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.match_history_date_header, parent, false);
        return new HeaderViewHolder(binding);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
        holder.binding.setHeader(getHeaderDate(position));
        holder.binding.executePendingBindings();
    }

    private String getHeaderDate(int position) {
        // Clamps to the last item so a position past the end still finds a date.
        position = Math.min(getItemCount() - 1, position);
        MatchHistoryUser targetViewModel = getItem(position);
        if (targetViewModel == null) {
            return "";
        }
        String headerText = "";

        Date date = new Date(targetViewModel.getEvaluatedDate());
        Calendar calender = CalenderUtils.createCalendar(date);
        CalenderUtils.initializeTime(calender);
        // Uses the application context for string resources, so no view context is needed here.
        final Context context = App.Companion.getInstance().getApplicationContext();

        // Other years and future days use getYearDateString, earlier days of this year use
        // getDateString, and yesterday and today use fixed string resources; a day matching none
        // of these checks gets an empty header.
        if (CalenderUtils.isOldYear(calender) || CalenderUtils.isFutureDay(calender)) {
            headerText = ProfileHelper.getYearDateString(context, date.getTime());
        } else {

            if (CalenderUtils.isBeforeYesterdayAndSameYear(calender)) {
                headerText = ProfileHelper.getDateString(context, date.getTime());
            } else {

                if (CalenderUtils.isYesterday(calender))
                    headerText = context.getResources().getString(R.string.match_history_date_yesterday);
                else if (CalenderUtils.isToday(calender))
                    headerText = context.getResources().getString(R.string.match_history_date_today);
            }
        }
        return headerText;
    }


    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        MatchHistoryDateHeaderBinding binding;

        HeaderViewHolder(MatchHistoryDateHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
