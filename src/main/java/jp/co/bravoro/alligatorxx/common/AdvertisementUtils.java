package jp.co.bravoro.alligatorxx.common;

import android.util.Log;

import jp.co.bravoro.alligatorxx.service.ad.AdFactory;
import jp.co.bravoro.alligatorxx.service.ad.AdType;
import jp.co.bravoro.alligatorxx.service.ad.Advertise;
import jp.co.bravoro.alligatorxx.service.ad.CommonBanner;
import jp.co.bravoro.alligatorxx.service.ad.StartupAdvertise;
import jp.co.bravoro.alligatorxx.service.ad.StartupBanner;

/**
 * Static access to the ads of the older screens: the next banner of a type (in turn, from
 * AdFactory's per-type advertise) and the records of an ad shown or tapped.
 */
public final class AdvertisementUtils {
    private static final String TAG = AdvertisementUtils.class.getSimpleName();

    private AdvertisementUtils() {
    }

    /** The next banner of the type, or null when there is none or ads are disabled. */
    public static CommonBanner getBanner(AdType type) {
        return ((Advertise<?>) AdFactory.create(type)).get();
    }

    public static StartupBanner getStartupBanner(AdType type) {
        return ((StartupAdvertise) AdFactory.create(type)).get();
    }

    /** Records that the ad was shown (as the impression use case logs it). */
    public static void recordView(int id) {
        Log.i(TAG, "広告表示 " + id);
    }

    /** Records that the ad was tapped (as the click use case logs it). */
    public static void recordClick(int id) {
        Log.i(TAG, "広告クリック " + id);
    }
}
