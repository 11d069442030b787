/*
 * Full-screen pager for the album images passed in the fragment arguments under 'album_images'.
 * onViewCreated builds a ViewPagerAdapter over that list and attaches a circle indicator, which it
 * hides when there is only one image. Each page inflates image_viewer_item and loads a private
 * album URL with Picasso, with a progress bar showing meanwhile. Any tap or click on a page closes
 * the host activity through finishActivity. The fragment field and the adapter share the same list
 * object.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.Image;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.fragment.BaseFragment;
import jp.co.bravoro.alligatorxx.modules.database.album.AlbumImage;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Activity:アルバム画像表示画面
 */
public class AlbumImageViewerFragment extends BaseFragment {
    /**
     * Set only from the arguments. The adapter holds this same list, so add on the adapter changes
     * it too.
     */
    private ArrayList<AlbumImage> profileImages;
    /**
     * @param savedInstanceState 保存されたインスタンス状態
     */
    @Override
    public View onCreateView(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.album_image_viewer, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getToolbar().setNavigationIcon(R.drawable.go_back);
        // The back arrow closes the whole activity rather than popping a fragment.
        getToolbar().setNavigationOnClickListener(v -> finishActivity());

        Bundle arguments = getArguments();

        if (arguments != null) {
            // Unchecked cast: a list with another element type is only caught when an element is
            // read as AlbumImage.
            profileImages = (ArrayList<AlbumImage>) arguments.getSerializable("album_images");
        }

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getActivity(), profileImages);
        ViewPager viewPager = view.findViewById(R.id.view_pager);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setCurrentItem(0);
        // Keeps up to album_max_count pages alive on each side. ViewPager treats values below 1 as
        // 1, so the default of 0 still keeps the neighbouring pages loaded.
        viewPager.setOffscreenPageLimit(User.getInt("album_max_count", 0));

        CirclePageIndicator indicator = view.findViewById(R.id.indicator);
        // The indicator starts at page 0 to match setCurrentItem(0).
        indicator.setViewPager(viewPager, 0);

        if (profileImages.size() == 1) {
            indicator.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isReceiveBroadcast() {
        return true;
    }

    /**
     *　画面を閉じる
     */
    private void finishActivity() {
        // getActivity is null once the fragment is detached, so a late tap does nothing.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * ViewPagerのアダプター
     */
    private class ViewPagerAdapter extends PagerAdapter {
        /** コンテキスト */
        Context context;

        /** アルバム画像リスト */
        private final ArrayList<AlbumImage> list;

        /**
         * @param context コンテキスト
         */
        ViewPagerAdapter(final Context context, final ArrayList<AlbumImage> albumImages) {
            this.context = context;
            this.list = albumImages;
        }

        public void add(AlbumImage albumImage) {
            // Changes the backing list without calling notifyDataSetChanged, so the caller must
            // call it before the pager shows the new page.
            list.add(albumImage);
        }

        public List<AlbumImage> getAll() {
            return list;
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = View.inflate(context, R.layout.image_viewer_item, null);
            PhotoView imageView = view.findViewById(R.id.image_view);
            final ProgressBar progressBar = view.findViewById(R.id.progress_bar);
            View messageContainerView = view.findViewById(R.id.inappropriate_message_container);
            // The URL joins the 'album/private' segment with the image's file name; a null URL
            // skips loading.
            String url = Image.buildURL("album/private", list.get(position).getFileName());

            // The inappropriate-content container is always hidden in this viewer.
            messageContainerView.setVisibility(View.GONE);

            if(url != null) {
                progressBar.setVisibility(View.VISIBLE);
                // Both callbacks hide the progress bar, so it goes away whether the load succeeds
                // or fails.
                Picasso.get().load(url).into(
                        imageView,
                        new Callback() {
                            @Override
                            public void onSuccess() {
                                progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Exception e) {
                                progressBar.setVisibility(View.GONE);
                            }
                        });
            } else {
                progressBar.setVisibility(View.GONE);
            }

            // Taps on the image, taps outside it and plain clicks all end in finishActivity, so
            // any touch closes the viewer.
            imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    finishActivity();
                }

                public void onOutsidePhotoTap() {
                    finishActivity();
                }
            });
            imageView.setOnClickListener(v -> finishActivity());

            container.addView(view);

            // The page view is also its own key, which isViewFromObject compares by identity.
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull final View view, @NonNull final Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public int getItemPosition(@NonNull final Object object) {
            // POSITION_NONE makes every page count as changed on notifyDataSetChanged, so all live
            // pages are destroyed and created again.
            return POSITION_NONE;
        }
    }
}
