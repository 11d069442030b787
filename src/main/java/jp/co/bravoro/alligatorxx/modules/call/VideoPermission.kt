/*
 * Picks the runtime permissions for a video call by API level, and the grant check and both
 * rationale checks run over that one list, so a permission added there is checked everywhere.
 */
package jp.co.bravoro.alligatorxx.modules.call

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * The permissions a video call needs: camera, microphone and, from API 31, bluetooth connect.
 */
object VideoPermission {
    /**
     * From API 31 the list holds three entries, below it two, and it is built anew on each call.
     */
    @JvmStatic
    fun getPermissionStrings(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        }

    /**
     * True only if all are granted; one denied permission, such as the microphone, makes it false.
     */
    @JvmStatic
    fun checkPermission(context: Context): Boolean =
        getPermissionStrings().all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * True as soon as any one permission needs a rationale.
     */
    @JvmStatic
    fun shouldShowRequestPermissionRationale(activity: Activity): Boolean =
        getPermissionStrings().any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }

    /** The same, asked through the fragment (its host activity answers). */
    @JvmStatic
    fun shouldShowRequestPermissionRationale(fragment: Fragment): Boolean =
        getPermissionStrings().any { fragment.shouldShowRequestPermissionRationale(it) }
}
