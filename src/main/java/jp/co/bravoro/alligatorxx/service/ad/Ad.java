package jp.co.bravoro.alligatorxx.service.ad;

import jp.co.bravoro.alligatorxx.common.Premium;
import jp.co.bravoro.alligatorxx.common.User;

/**
 * Base of the advertisement kinds AdFactory creates.
 */
public abstract class Ad {

    /**
     * Ads are off only for a premium user who switched the "ad" setting off; the same rule the
     * list screens use to decide whether to show a banner.
     */
    public static boolean isDisabled() {
        return !(User.getBoolean("ad", true) || Premium.isDisabled());
    }
}
