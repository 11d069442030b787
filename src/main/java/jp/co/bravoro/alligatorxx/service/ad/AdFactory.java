package jp.co.bravoro.alligatorxx.service.ad;

import java.util.EnumMap;

/**
 * One advertise object per AdType for the whole process, so the turn order of get() carries over
 * between screens. Callers cast the result to the type's class.
 */
public final class AdFactory {
    private static final EnumMap<AdType, Ad> advertises = new EnumMap<>(AdType.class);

    private AdFactory() {
    }

    public static synchronized Ad create(AdType type) {
        Ad ad = advertises.get(type);
        if (ad == null) {
            switch (type) {
                case LOCATION:
                    ad = new LocationAdvertise();
                    break;
                case STARTUP:
                    ad = new StartupAdvertise();
                    break;
                default:
                    ad = new CommonAdvertise();
                    break;
            }
            advertises.put(type, ad);
        }
        return ad;
    }
}
