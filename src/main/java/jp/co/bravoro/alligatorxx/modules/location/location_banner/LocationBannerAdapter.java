/*
 * Displays a list of Location.LocationBanner items in a RecyclerView, giving each row the
 * location_banner data-binding layout. Each row is built in onCreateViewHolder with its own item
 * view model. onBindViewHolder loads the current item into that view model and applies the binding
 * at once. ListAdapter diffs each newly submitted list using the callback set up in the
 * constructor.
 */
package jp.co.bravoro.alligatorxx.modules.location.location_banner;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.databinding.LocationBannerBinding;
import jp.co.bravoro.alligatorxx.modules.location.Location;
import jp.co.bravoro.alligatorxx.modules.location.LocationAdapter;
import jp.co.bravoro.alligatorxx.modules.location.LocationBannerItemViewModel;

public class LocationBannerAdapter extends ListAdapter<Location.LocationBanner, LocationBannerAdapter.LocationBannerViewHolder> {

    @Inject
    public LocationBannerAdapter() {
        // Items match only when they are the same object, so an equal but newly built banner
        // counts as one removal plus one insertion.
        super(new DiffUtil.ItemCallback<Location.LocationBanner>() {
            @Override
            public boolean areItemsTheSame(@NonNull Location.LocationBanner oldItem, @NonNull Location.LocationBanner newItem) {
                return oldItem == newItem;
            }

            @Override
            public boolean areContentsTheSame(@NonNull Location.LocationBanner oldItem, @NonNull Location.LocationBanner newItem) {
                // Every matched item is reported as changed, so each item kept across a list
                // submission is bound again.
                return false;
            }
        });
    }

    @Override
    public LocationBannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself.
        LocationBannerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.location_banner, parent, false);
        // There is one view model per holder, kept for the holder's life and refilled on each
        // bind.
        LocationBannerItemViewModel viewModel = new LocationBannerItemViewModel();
        return new LocationBannerViewHolder(binding, viewModel);
    }

    @Override
    public void onBindViewHolder(@NonNull LocationBannerViewHolder holder, int position) {
        holder.viewModel.setLocationBanner(getItem(position));
        holder.binding.setViewModel(holder.viewModel);
        // The binding is applied now rather than on the next frame, so a recycled row does not
        // briefly show its previous banner.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id is used as the view type; onCreateViewHolder ignores viewType because
        // there is only this one layout.
        return R.layout.location_banner;
    }

    /**
     * Extends LocationAdapter.BaseViewHolder so it can be used wherever that holder type is
     * expected.
     */
    public static class LocationBannerViewHolder extends LocationAdapter.BaseViewHolder {
        LocationBannerBinding binding;
        LocationBannerItemViewModel viewModel;

        public LocationBannerViewHolder(@NonNull LocationBannerBinding binding, LocationBannerItemViewModel viewModel) {
            super(binding.getRoot());
            this.binding = binding;
            this.viewModel = viewModel;
        }
    }
}
