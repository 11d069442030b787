/*
 * Remembers, for each public key, the sensitive-howling end timestamp that was allowed, using
 * User's long storage.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.data

import jp.co.bravoro.alligatorxx.common.User
import javax.inject.Inject

class HowlingSensitiveMaskRepository @Inject constructor() {
    fun save(publicKey: String, timestamp: Long) {
        // This key must match the one read in isMask, or saved values are never found.
        User.setLong("allowed_sensitive_howling_ended_at_${publicKey}", timestamp)
        User.save()
    }

    // Masked unless the stored value matches the given timestamp
    fun isMask(publicKey: String, timestamp: Long): Boolean =
        User.getLong("allowed_sensitive_howling_ended_at_${publicKey}", 0L) != timestamp
}
