/*
 * Static helpers that each take a view plus one or more values and apply them to it. They load
 * profile, shop and banner images through Picasso or Fresco, show or hide status badges, and set
 * text, colors, enabled and selected states, and listeners. They keep no state of their own. Some
 * read stored user settings through User, and bindAdvertisement reports each banner it shows back
 * to its view model.
 */
package jp.co.bravoro.alligatorxx.modules.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.ncorti.slidetoact.SlideToActView;
import com.squareup.picasso.Picasso;

import java.util.List;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.Image;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.helper.ProfileHelper;
import jp.co.bravoro.alligatorxx.modules.advertisement.DeprecatedAdvertisementViewModel;
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopImage;
import jp.co.bravoro.alligatorxx.modules.location.Location;
import jp.co.bravoro.alligatorxx.modules.shops.setting.edit.image.ShopSettingImageAdapter;
import jp.co.bravoro.alligatorxx.service.ad.CommonBanner;

public class BindingAdapters {
    public static void loadProfileImage(ImageView imageView, List<ProfileImage> profileImages, int thumbNo) {
        // A null or empty list, or no image whose number matches thumbNo, leaves the view
        // untouched.
        if (CollectionUtils.isEmpty(profileImages)) return;
        ProfileImage selected = null;
        for (ProfileImage profileImage : profileImages) {
            // The first image whose number equals thumbNo is used.
            if (profileImage.imageNumber == thumbNo) {
                selected = profileImage;
                break;
            }
        }
        if (selected == null) return;

        String profile = Image.buildURL("square", selected.fileName, selected.isMask);
        if (TextUtils.isEmpty(profile)) {
            // An empty URL clears the view rather than starting a load.
            imageView.setImageResource(android.R.color.transparent);
        } else {
            Picasso.get().load(profile).into(imageView);
        }
    }

    public static void loadFollowerIcon(ImageView imageView, boolean isBreeding, boolean isFavorite) {
        long premiumLimit = User.getLong("premium_limit");
        // The badge is hidden while premium_limit lies in the future and shown once it has passed
        // or is unset.
        int visibility = premiumLimit > System.currentTimeMillis() ? View.GONE : View.VISIBLE;
        imageView.setVisibility(visibility);

        // Breeding wins over favorite, and neither flag gives a transparent image.
        if (isBreeding) {
            imageView.setImageResource(R.drawable.breeding_icon);
        } else if (isFavorite) {
            imageView.setImageResource(R.drawable.favorite_icon);
        } else {
            imageView.setImageResource(android.R.color.transparent);
        }
    }

    public static void loadHowlingIcon(ImageView imageView, int howlingType) {
        int howlingIconId = Image.getHowlingIconResourceId(HowlingType.get(howlingType));

        // A resource ID of 0 means this howling type has no icon, so the view is hidden.
        if (howlingIconId == 0) {
            imageView.setVisibility(View.GONE);
            return;
        }

        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(howlingIconId);
    }

    public static void loadLoginIcon(ImageView imageView, long latestLoginDate) {
        int loginResId;

        // 1: logged in within the hour, 2: within the day
        int type = Utils.getLatestLoginType(latestLoginDate);
        switch (type) {
            case 1:
                loginResId = R.drawable.login_hour;
                break;
            case 2:
                loginResId = R.drawable.login_day;
                break;
            default:
                // Any other login type hides the badge.
                imageView.setVisibility(View.GONE);
                return;
        }

        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(loginResId);
    }

    public static void loadFollowerStatus(View view, Context context, boolean isBreeding, boolean isFavorite) {
        // The breeding frame wins over the favorite frame, and neither flag clears the background
        // to null.
        Drawable frame = isBreeding ? ContextCompat.getDrawable(context, R.drawable.breeding_frame) :
                isFavorite ? ContextCompat.getDrawable(context, R.drawable.favorite_frame) :
                        null;
        view.setBackground(frame);
    }

    public static void loadCountryLabel(AppCompatTextView textView, Context context, int country) {
        String countryEn = ProfileHelper.getCountryEN(context, country);
        textView.setText(countryEn);

        // The same country value picks the English name and indexes the country_flag array, so the
        // array order must follow the country codes.
        TypedArray typedArray = context.getResources().obtainTypedArray(R.array.country_flag);
        Drawable drawable = typedArray.getDrawable(country);
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        // The TypedArray must be recycled after its drawable is read.
        typedArray.recycle();
    }

    public static void bindDistance(TextView textView, Context context, long distance) {
        // The distance is formatted in the user's stored unit, which defaults to 0.
        String value = ProfileHelper.getDistanceString(context, distance, User.getInt("unit", 0));
        textView.setText(value);
    }

    public static void bindOnEditorActionListener(android.widget.EditText editText, TextView.OnEditorActionListener listener) {
        editText.setOnEditorActionListener(listener);
    }

    public static void bindFab(FloatingActionButton floatingActionButton, Boolean show) {
        // The FAB's own show and hide calls handle the visibility change.
        if (show) {
            floatingActionButton.show();
        } else {
            floatingActionButton.hide();
        }
    }

    public static void bindAdvertisement(SimpleDraweeView simpleDraweeView, DeprecatedAdvertisementViewModel advertisementBannerModel, CommonBanner commonBanner) {
        // With no banner, the view is hidden and nothing is loaded or reported.
        if (commonBanner == null) {
            simpleDraweeView.setVisibility(View.GONE);
            return;
        } else {
            simpleDraweeView.setVisibility(View.VISIBLE);
        }

        AbstractDraweeController controller =
                Fresco.newDraweeControllerBuilder().setUri(Config.RESOURCE_URL + "images/ad/" + commonBanner.getFile())
                .setAutoPlayAnimations(true)
                .build();
        // The float cast keeps the fraction: a 320 by 50 banner gives 6.4 rather than 6.
        simpleDraweeView.setAspectRatio(commonBanner.getBannerWidth() / (float) commonBanner.getBannerHeight());
        simpleDraweeView.setController(controller);
        // The banner's link is kept on the view under transition_url for whatever handles its
        // click.
        simpleDraweeView.setTag(R.id.transition_url, commonBanner.getUrl());
        // This is called after every successful bind, so each rebind reports the banner again.
        advertisementBannerModel.onDisplayed(commonBanner);
    }

    // The location list's banners (location_banner, location_event_banner): the image from the ad
    // images, at the banner's own aspect ratio.
    public static void bindLocationBanner(SimpleDraweeView simpleDraweeView, Location.LocationBanner locationBanner) {
        if (locationBanner == null) {
            return;
        }
        simpleDraweeView.setAspectRatio(locationBanner.getWidth() / (float) locationBanner.getHeight());
        simpleDraweeView.setImageURI(Config.RESOURCE_URL + "images/ad/" + locationBanner.getFileName());
    }

    public static void bindEventBanner(SimpleDraweeView simpleDraweeView, Location.EventBanner eventBanner) {
        // A null banner leaves the view as it was, and otherwise it works like bindLocationBanner.
        if (eventBanner == null) {
            return;
        }
        simpleDraweeView.setAspectRatio(eventBanner.getWidth() / (float) eventBanner.getHeight());
        simpleDraweeView.setImageURI(Config.RESOURCE_URL + "images/ad/" + eventBanner.getFileName());
    }

    public static void bindSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout, @ColorRes int backgroundColor, @ColorRes int color) {
        // Both arguments are color resource IDs, not color values.
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(backgroundColor);
        swipeRefreshLayout.setColorSchemeResources(color);
    }

    public static void bindRecyclerView(RecyclerView recyclerView, RecyclerView.OnScrollListener scrollListener) {
        // Each call adds another scroll listener rather than replacing one.
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * The shop setting screen's image grid: its ShopSettingImageAdapter (set by ShopSettingFragment
     * before the first binding) shows the shop's images.
     */
    public static void bindShopImages(RecyclerView recyclerView, List<ShopImage> shopImages) {
        ((ShopSettingImageAdapter) recyclerView.getAdapter()).submitList(shopImages);
    }

    public static void bindScrollView(ScrollView scrollView, View.OnTouchListener onTouchListener) {
        scrollView.setOnTouchListener(onTouchListener);
    }

    public static void bindShadowLimit(MaterialTextView materialTextView, int remainingNumber, long remainingDateTime) {
        // The application context is used for the strings instead of the view's own context.
        Context context = App.Companion.getInstance().getApplicationContext();
        String dateTime = ProfileHelper.getDateTimeString(context, remainingDateTime);
        // The text reads as the enable_limit string, then " : ", then the formatted remaining
        // time.
        String remaining = String.format(context.getString(R.string.enable_limit) + " : %s", dateTime);
        materialTextView.setText(remaining);
    }

    public static void setTouchListener(View view, View.OnTouchListener onTouchListener) {
        // A null listener keeps whatever listener the view already has.
        if (onTouchListener == null) return;
        view.setOnTouchListener(onTouchListener);
    }

    public static void bindMic(AppCompatImageButton button, boolean micSelected) {
        // Each toggle only sets the selected state, and the drawable decides how it looks.
        button.setSelected(micSelected);
    }

    public static void bindSpeaker(AppCompatImageButton button, boolean speakerSelected) {
        button.setSelected(speakerSelected);
    }

    public static void bindCamera(AppCompatImageButton button, boolean cameraSelected) {
        button.setSelected(cameraSelected);
    }

    public static void bindCanScroll(EditText editText, boolean enable) {
        // When disabled, any earlier touch listener is left in place.
        if (!enable) return;

        // Keep the parent from stealing the scroll gesture while the field is focused
        editText.setOnTouchListener((view, event) -> {
            if (editText.hasFocus()) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // The end of the gesture hands interception back to the parent.
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
            }
            // Returning false lets the EditText still handle the touch itself.
            return false;
        });
    }

    public static void setSlideCompleteListener(SlideToActView slideToActView, SlideToActView.OnSlideCompleteListener completeListener) {
        slideToActView.setOnSlideCompleteListener(completeListener);
    }

    public static void set24HourView(TimePicker timePicker, boolean to24HourView) {
        timePicker.setIs24HourView(to24HourView);
    }

    public static void setEnabled(View view, Boolean enabled) {
        // A null value leaves the enabled state unchanged.
        if (enabled == null) return;
        view.setEnabled(enabled);
    }

    public static void loadShopImage(ImageView imageView, ShopImage shopImage) {
        // A null ShopImage becomes a null file name, which clears the view.
        loadShopImage(imageView, shopImage != null ? shopImage.getFileName() : null);
    }

    public static void loadShopImage(ImageView imageView, String fileName) {
        // No file shows a transparent image instead of starting a load.
        if (TextUtils.isEmpty(fileName)) {
            imageView.setImageResource(android.R.color.transparent);
        } else {
            // The shop image's URL is built under "shops" from its file name.
            Picasso.get().load(Image.buildURL("shops", fileName)).into(imageView);
        }
    }
}
