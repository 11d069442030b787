package jp.co.bravoro.alligatorxx.common;

import java.util.HashMap;

import jp.co.bravoro.alligatorxx.service.ad.Ad;
import jp.co.bravoro.alligatorxx.service.ad.AdFactory;
import jp.co.bravoro.alligatorxx.service.ad.AdType;
import jp.co.bravoro.alligatorxx.service.ad.Advertise;
import jp.co.bravoro.alligatorxx.service.ad.CommonBanner;
import jp.co.bravoro.alligatorxx.service.ad.StartupAdvertise;
import jp.co.bravoro.alligatorxx.service.ad.StartupBanner;

/**
 * The banner helpers of the older advertisement model: the next banner of a kind (from service.ad's lists, in
 * turn; null when ads are off or there is none), and the view/click records, sent as the "view_ad"/"click_ad"
 * analytics events with the banner id, as the newer impression and click use cases send them.
 */
public final class AdvertisementUtils {
    private AdvertisementUtils() {
    }

    public static CommonBanner getBanner(AdType type) {
        Ad ad = AdFactory.create(type);
        return ad instanceof Advertise ? ((Advertise<?>) ad).get() : null;
    }

    public static StartupBanner getStartupBanner(AdType type) {
        Ad ad = AdFactory.create(type);
        return ad instanceof StartupAdvertise ? ((StartupAdvertise) ad).get() : null;
    }

    public static void recordView(int id) {
        event("view_ad", id);
    }

    public static void recordClick(int id) {
        event("click_ad", id);
    }

    private static void event(String eventName, int id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        Analytics.getInstance().event(eventName, params);
    }
}
