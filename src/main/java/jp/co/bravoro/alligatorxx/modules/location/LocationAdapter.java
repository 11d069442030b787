/*
 * Displays paged Location entries as user rows in a RecyclerView. A DiffUtil callback tells the
 * paging adapter when an updated item is the same row, judged by geolocation id, and when its
 * visible content changed, so only changed rows are rebound. Each holder made in
 * onCreateViewHolder owns one data-binding layout and its own LocationUserItemViewModel, and
 * onBindViewHolder puts the current item into that view model. Every item must be a Location.User,
 * because both callbacks and the bind step cast to it.
 */
package jp.co.bravoro.alligatorxx.modules.location;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.databinding.LocationUserItemBinding;
import jp.co.bravoro.alligatorxx.modules.database.UserWithProfileImage;
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage;

public class LocationAdapter extends PagingDataAdapter<Location, LocationAdapter.UserViewHolder> {
    @Inject
    public LocationAdapter() {
        super(new DiffUtil.ItemCallback<Location>() {
            @Override
            public boolean areItemsTheSame(@NonNull Location oldItem, @NonNull Location newItem) {
                // Identity is the geolocation id alone, so a row whose other fields change keeps
                // its position and is only rebound.
                Location.User oldUser = (Location.User) oldItem;
                Location.User newUser = (Location.User) newItem;
                return oldUser.getGeolocationId() == newUser.getGeolocationId();
            }

            @Override
            public boolean areContentsTheSame(@NonNull Location oldItem, @NonNull Location newItem) {
                Location.User oldUser = (Location.User) oldItem;
                Location.User newUser = (Location.User) newItem;
                // Each check below covers one field the row shows, and the first difference ends
                // the comparison with false.
                if (oldUser.getDistance() != newUser.getDistance()) {
                    return false;
                }
                UserWithProfileImage oldUserWithProfileImage = oldUser.getUserWithProfileImage();
                UserWithProfileImage newUserWithProfileImage = newUser.getUserWithProfileImage();
                if (oldUserWithProfileImage.user.getHowlingType() != newUserWithProfileImage.user.getHowlingType()) {
                    return false;
                }
                // Compares the login category that Utils derives from the date, not the raw date,
                // so a newer login in the same category does not rebind the row.
                if (Utils.getLatestLoginType(oldUserWithProfileImage.user.getLoginDate()) != Utils.getLatestLoginType(newUserWithProfileImage.user.getLoginDate())) {
                    return false;
                }
                if (oldUserWithProfileImage.user.isBreedingFollower() != newUserWithProfileImage.user.isBreedingFollower()) {
                    return false;
                }
                if (oldUserWithProfileImage.user.isFavoriteFollower() != newUserWithProfileImage.user.isFavoriteFollower()) {
                    return false;
                }
                // The shown thumbnail is the profile image whose imageNumber equals the user's
                // thumbnail number; with thumbnail 2 and images numbered 1 and 2, the second
                // image's fileName is compared.
                ProfileImage oldProfileImage = oldUserWithProfileImage.profileImages.stream().filter(profileImage -> profileImage.imageNumber == oldUserWithProfileImage.user.getThumbnail()).findFirst().orElse(null);
                ProfileImage newProfileImage = newUserWithProfileImage.profileImages.stream().filter(profileImage -> profileImage.imageNumber == newUserWithProfileImage.user.getThumbnail()).findFirst().orElse(null);
                // A user with no matching image counts as an empty file name, so two users who
                // both lack one compare equal here.
                String urlOld = oldProfileImage == null ? "" : oldProfileImage.fileName;
                String urlNew = newProfileImage == null ? "" : newProfileImage.fileName;
                return (urlOld.equals(urlNew));
            }
        });
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LocationUserItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.location_user_item, parent, false);
        // The image's minimum height is a fraction of the list's height: a 900-pixel parent gives
        // 300 on a phone and 180 on a tablet, and a parent not yet measured reports 0.
        int denominatorHeight = Utils.isTablet() ? 5 : 3;
        binding.imageView.setMinimumHeight(parent.getMeasuredHeight() / denominatorHeight);
        // The view model is made once per holder and reused each time the holder is recycled for
        // another item.
        UserViewHolder viewHolder = new UserViewHolder(binding, new LocationUserItemViewModel());
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id serves as the view type, and every position returns the same one.
        return ItemViewType.USER.getValue();
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        Location.User user = (Location.User) getItem(position);
        holder.viewModel.setUser(user);
        holder.binding.setViewModel(holder.viewModel);
        // Applies the new item to the views at once instead of on the next frame, so a recycled
        // row does not briefly show the previous user.
        holder.binding.executePendingBindings();
    }

    public static class UserViewHolder extends BaseViewHolder {
        LocationUserItemBinding binding;
        LocationUserItemViewModel viewModel;

        public UserViewHolder(LocationUserItemBinding binding, LocationUserItemViewModel viewModel) {
            super(binding.getRoot());
            this.binding = binding;
            this.viewModel = viewModel;
        }
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public enum ItemViewType {
        USER(R.layout.location_user_item),
        ;

        private final int value;

        ItemViewType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Returns the kind whose layout id matches value, or null when none does.
         */
        public static ItemViewType get(int value) {
            for (ItemViewType s : values()) {
                if (s.getValue() == value) {
                    return s;
                }
            }
            return null;
        }
    }
}
