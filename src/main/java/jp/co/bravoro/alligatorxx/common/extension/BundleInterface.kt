/*
 * Reads a Serializable of a given class from a Bundle: typed lookup on API 33 and up, otherwise an
 * instance check and cast, with null on a mismatch.
 */
package jp.co.bravoro.alligatorxx.common.extension

import android.os.Build
import android.os.Bundle
import java.io.Serializable

interface BundleInterface {
    fun <T : Serializable> Bundle.getSerialize(
        key: String?,
        m_class: Class<T>
    ): T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            this.getSerializable(key, m_class)
        else
            this.getSerializable(key)?.takeIf { m_class.isInstance(it) }?.let { m_class.cast(it) }
    }
}
