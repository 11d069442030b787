/*
 * Stores premium state through User keys: an enabled flag held as 1 or 0 under "premium", an
 * expiry time under "premium_limit", and a purchasable flag under "is_purchasable". Every setter
 * writes its key and then calls User.save().
 */
package jp.co.bravoro.alligatorxx.common

import android.content.Context

import jp.co.bravoro.alligatorxx.helper.ProfileHelper

@Deprecated("")
class Premium {
    companion object {
        @JvmStatic
        fun isEnabled(): Boolean {
            // Only the exact value 1 counts as enabled, and a missing key reads as 0, so premium
            // defaults to off.
            return User.getLong("premium", 0) == 1L;
        }
        @JvmStatic
        fun setEnable(enable: Boolean) {
            User.setLong("premium", if (enable) 1L else 0L);
            User.save();
        }
        @JvmStatic
        fun isDisabled(): Boolean {
            return !isEnabled();
        }
        @JvmStatic
        fun getLimitString(context: Context): String {
            // A missing limit reads as 0 and is still passed on for formatting.
            val time = User.getLong("premium_limit", 0);
            return ProfileHelper.getDateTimeString(context, time)
        }
        @JvmStatic
        fun setLimit(limit: Long) {
            User.setLong("premium_limit", limit);
            User.save();
        }
        @JvmStatic
        fun isPurchasable(): Boolean {
            // Defaults to true when the key was never written.
            return User.getBoolean("is_purchasable", true);
        }
        @JvmStatic
        fun setPurchasable(purchasable: Boolean) {
            User.setBoolean("is_purchasable", purchasable)
            User.save();
        }
    }

}
