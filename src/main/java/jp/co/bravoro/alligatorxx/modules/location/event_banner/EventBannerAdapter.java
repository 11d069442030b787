/*
 * Shows a list of Location.EventBanner items in a RecyclerView. Each new view holder inflates the
 * location_event_banner layout through data binding and pairs it with its own
 * LocationEventBannerItemViewModel. Binding a position hands that item to the holder's view model
 * and pushes it into the layout at once.
 */
package jp.co.bravoro.alligatorxx.modules.location.event_banner;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.databinding.LocationEventBannerBinding;
import jp.co.bravoro.alligatorxx.modules.location.Location;
import jp.co.bravoro.alligatorxx.modules.location.LocationAdapter;
import jp.co.bravoro.alligatorxx.modules.location.LocationEventBannerItemViewModel;

public class EventBannerAdapter
    extends ListAdapter<Location.EventBanner, EventBannerAdapter.EventBannerViewHolder> {

  @Inject
  public EventBannerAdapter() {
    // Items match only by reference, and their contents never count as equal, so each item kept
    // across submitList calls is reported as changed and rebound.
    super(new DiffUtil.ItemCallback<Location.EventBanner>() {
      @Override
      public boolean areItemsTheSame(Location.EventBanner oldItem,
          Location.EventBanner newItem) {
        return oldItem == newItem;
      }

      @Override
      public boolean areContentsTheSame(Location.EventBanner oldItem,
          Location.EventBanner newItem) {
        return false;
      }
    });
  }

  @Override
  public EventBannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    LocationEventBannerBinding binding = DataBindingUtil.inflate(
        LayoutInflater.from(parent.getContext()),
        R.layout.location_event_banner,
        parent,
        false);
    LocationEventBannerItemViewModel viewModel = new LocationEventBannerItemViewModel();
    return new EventBannerViewHolder(binding,viewModel);
  }

  @Override
  public void onBindViewHolder(EventBannerViewHolder holder, int position) {
    holder.viewModel.setEventBanner(getItem(position));
    holder.binding.setViewModel(holder.viewModel);
    // Applies the binding now rather than on the next frame, so a recycled view does not briefly
    // show the previous banner.
    holder.binding.executePendingBindings();
  }

  @Override
  public int getItemViewType(int position) {
    // Every position returns the same layout id, so the adapter has one view type and
    // onCreateViewHolder does not need to check it.
    return R.layout.location_event_banner;
  }

  public static class EventBannerViewHolder extends LocationAdapter.BaseViewHolder {
    LocationEventBannerBinding binding;
    LocationEventBannerItemViewModel viewModel;

    public EventBannerViewHolder(LocationEventBannerBinding binding, LocationEventBannerItemViewModel viewModel) {
      super(binding.getRoot());
      this.binding = binding;
      this.viewModel = viewModel;
    }
  }
}
