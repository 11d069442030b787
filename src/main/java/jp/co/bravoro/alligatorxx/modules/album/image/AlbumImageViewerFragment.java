/*
 * Shows a swipeable pager of the album images passed in the fragment arguments, with a tab strip
 * acting as a page indicator. The inner adapter loads each image's URL into a zoomable PhotoView
 * with Picasso and shows a progress bar until the load succeeds or fails. A tap on the image, a
 * tap outside it, or a click on the photo view pops the navigation back stack through close(). The
 * view holder is an inner class so that its listeners can reach the fragment's close().
 */
package jp.co.bravoro.alligatorxx.modules.album.image;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.Image;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.fragment.BaseFragment;
import jp.co.bravoro.alligatorxx.modules.database.album.AlbumImage;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class AlbumImageViewerFragment extends BaseFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.album_image_viewer, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is read from the arguments under the key album_images, and the cast expects an
        // ArrayList of AlbumImage to have been stored there.
        ArrayList<AlbumImage> albumImages = (ArrayList<AlbumImage>) requireArguments().getSerializable("album_images");
        AlbumImageAdapter albumImageAdapter = new AlbumImageAdapter(albumImages);
        ViewPager2 viewPager2 = view.findViewById(R.id.view_pager);
        viewPager2.setAdapter(albumImageAdapter);
        viewPager2.setCurrentItem(0);
        // A positive album_max_count user setting becomes the number of pages kept alive on each
        // side of the current one. Zero, a negative value or a missing setting falls back to the
        // pager default.
        int offscreenPageLimit = User.getInt("album_max_count", 0);
        viewPager2.setOffscreenPageLimit(offscreenPageLimit > 0 ? offscreenPageLimit : ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        TabLayout tabLayout = view.findViewById(R.id.view_pager_indicator);
        // The empty tab configurator leaves the tabs without text, so the strip only marks which
        // page is current.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager2, (tab, i) -> {});
        mediator.attach();
        // A single image needs no indicator. With zero images or with several, the strip stays
        // visible.
        if(albumImages != null && albumImages.size() == 1)  tabLayout.setVisibility(View.GONE);
    }

    /**
     * Pops the top entry off the main nav host's back stack, which returns to the previous screen.
     */
    private void close(){
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).popBackStack();
    }

    private class AlbumImageAdapter extends RecyclerView.Adapter<AlbumImageViewerFragment.AlbumImageViewHolder> {
        private final ArrayList<AlbumImage> albumImages;

        AlbumImageAdapter(ArrayList<AlbumImage> albumImages) {
            this.albumImages = albumImages;
        }

        @NonNull
        @Override
        public AlbumImageViewerFragment.AlbumImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.image_viewer_item, parent, false
            );
            return new AlbumImageViewerFragment.AlbumImageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull AlbumImageViewerFragment.AlbumImageViewHolder holder,
                                     int position) {
            // Each image is fetched from the album/private path by its file name.
            String url = Image.buildURL("album/private", albumImages.get(position).getFileName());
            // The indicator is shown again before every load, because a recycled holder may have
            // hidden it after its previous image finished.
            holder.getLoadingIndicator().setVisibility(View.VISIBLE);
            // Both callbacks hide the indicator, so it disappears whether the load succeeds or
            // fails.
            Picasso.get().load(url).into(holder.getPhotoView(), new Callback() {
                @Override
                public void onSuccess() {
                    holder.getLoadingIndicator().setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                    holder.getLoadingIndicator().setVisibility(View.GONE);
                }
            });
            // The bind hides this container every time, so a recycled holder never carries the
            // message over from an earlier row.
            holder.getInappropriateMessageContainer().setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            return albumImages.size();
        }
    }

    private class AlbumImageViewHolder extends RecyclerView.ViewHolder {
        private final PhotoView photoView;
        private final ProgressBar loadingIndicator;
        private final FrameLayout inappropriateMessageContainer;

        public AlbumImageViewHolder(@NonNull View view) {
            super(view);
            photoView = view.findViewById(R.id.image_view);
            // Taps on the image and taps outside it both close the viewer.
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(android.view.View view, float x, float y) {
                    close();
                }

                public void onOutsidePhotoTap() {
                    close();
                }
            });
            // A plain click on the photo view closes the viewer as well.
            photoView.setOnClickListener(view1->close());
            loadingIndicator = view.findViewById(R.id.progress_bar);
            inappropriateMessageContainer = view.findViewById(R.id.inappropriate_message_container);
        }

        public PhotoView getPhotoView() {
            return photoView;
        }

        public ProgressBar getLoadingIndicator() {
            return loadingIndicator;
        }

        public View getInappropriateMessageContainer() {
            return inappropriateMessageContainer;
        }
    }
}
