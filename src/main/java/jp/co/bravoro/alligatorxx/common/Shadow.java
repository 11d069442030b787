/*
 * Reads and writes two boolean flags per shadow in User, keyed by a prefix plus the shadow number;
 * shadow 2, for example, uses has_shadow_2. Both setters save after writing.
 */
package jp.co.bravoro.alligatorxx.common;

public class Shadow {

    public static void setEnable(int shadow, boolean flag) {
        User.setBoolean("has_shadow_" + shadow, flag);
        User.save();
    }

    public static boolean isEnabled(int shadow) {
        return User.getBoolean("has_shadow_" + shadow, false);
    }

    public static void setPurchasable(int shadow, boolean flag) {
        User.setBoolean("is_purchasable_shadow_" + shadow, flag);
        User.save();
    }

    /**
     * Defaults to true when unset, unlike isEnabled, which defaults to false.
     */
    public static boolean isPurchasable(int shadow) {
        return User.getBoolean("is_purchasable_shadow_" + shadow, true);
    }
}
