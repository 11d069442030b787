/*
 * Shows one match's profile photos as ViewPager pages, one page per image number queued through
 * add(). Each page maps its position to a number in imageNumbers, looks up the ProfileImage with
 * that number, and loads it with Picasso while a spinner shows. A masked photo gets an overlay
 * whose button clears the mask and calls notifyDataSetChanged. Because getItemPosition always
 * answers POSITION_NONE, every page is then rebuilt from the current data. sortProfileImages
 * reorders imageNumbers, so it belongs after the add() calls.
 */
package jp.co.bravoro.alligatorxx.scene.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.Image;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.modules.match.model.Match;
import jp.co.bravoro.alligatorxx.scene.app.entity.ProfileImage;

public class MatchPagerAdapter extends PagerAdapter {

    private final static String TAG = MatchPagerAdapter.class.getSimpleName();
    /**
     * Lookup pool for getProfileImage. The overlay button clears the mask flag on these objects in
     * place.
     */
    private final ArrayList<ProfileImage> profileImages;
    private LayoutInflater inflater;
    private int resource;
    /**
     * Image numbers in page order: the page at position i shows the image whose number is
     * imageNumbers.get(i).
     */
    private ArrayList<Integer> imageNumbers;

    public MatchPagerAdapter(Context context, int resource, Match target) {
        this.resource = resource;
        imageNumbers = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        profileImages = target.getProfileImages();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(resource, container, false);

        ImageView imageView = view.findViewById(R.id.pager_image);
        final ProgressBar progress = view.findViewById(R.id.pager_progress);
        View maskContainer = view.findViewById(R.id.inappropriate_message_container);
        Button maskDisplayButton = view.findViewById(R.id.inappropriate_display_button);

        ProfileImage profileImage = getProfileImage(position);
        // The mask flag goes into buildURL, so a page rebuilt after unmasking builds its URL with
        // false.
        String url = Image.buildURL("original", profileImage.getFileName(), profileImage.isMask());

        // The overlay shows only when the protection setting is on and this image is masked. The
        // setting counts as on when it was never stored. In every other case the container is
        // GONE.
        if (User.getBoolean("is_user_protection", true) && profileImage.isMask()) {
            maskContainer.setVisibility(View.VISIBLE);
            // The position travels in the button tag and is read back in onClick, so the listener
            // finds the image through the same position mapping.
            maskDisplayButton.setTag(position);
            maskDisplayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (int)view.getTag();
                    getProfileImage(position).setMask(false);
                    // This makes the pager ask getItemPosition for each live page. POSITION_NONE
                    // has it destroy and re-instantiate them, and the new page sees isMask false
                    // and skips the overlay.
                    notifyDataSetChanged();
                }
            });
        } else {
            maskContainer.setVisibility(View.GONE);
        }

        // The spinner is hidden in both callbacks, so a failed load leaves an empty ImageView
        // instead of a spinner that keeps turning.
        progress.setVisibility(View.VISIBLE);
        Picasso.get().load(url).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                progress.setVisibility(View.GONE);
            }
        });

        // The pager expects instantiateItem to attach the view itself. The returned view is the
        // key later compared in isViewFromObject and removed in destroyItem.
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        // The page count comes only from values passed to add(); positions index imageNumbers,
        // whose values are the image numbers of profileImages.
        return imageNumbers.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View)object;
        container.removeView(view);
    }

    public void add(int imageNumber) {
        imageNumbers.add(imageNumber);
    }

    /**
     * Returns the first ProfileImage whose number equals imageNumbers.get(position). If none
     * matches, it falls back to profileImages.get(position). For example, with numbers [5, 7] and
     * images numbered 1 and 2, position 1 yields the second image. A position outside either list
     * throws IndexOutOfBoundsException.
     */
    private ProfileImage getProfileImage(int position) {
        int imageNumber = imageNumbers.get(position);
        for (ProfileImage profileImage : profileImages) {
            if (profileImage.getImageNumber() == imageNumber) {
                return profileImage;
            }
        }
        return profileImages.get(position);
    }

    /**
     * Moves the first occurrence of firstProfileImage to the front and keeps the rest in order, so
     * [3, 5, 7] with 5 becomes [5, 3, 7]. A number that isn't present leaves the list unchanged.
     * The return ends the loop right after the list has been changed.
     */
    public void sortProfileImages(int firstProfileImage) {
        int num = imageNumbers.size();

        for (int i = 0; i < num; i++) {
            // The Integer from the list is unboxed against the int, so this compares values, not
            // references.
            if (imageNumbers.get(i) != firstProfileImage) {
                continue;
            }

            int image = imageNumbers.remove(i);
            imageNumbers.add(0, image);
            return;
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page counts as changed, so each notifyDataSetChanged rebuilds all pages. The
        // unmask button depends on this to take effect.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
