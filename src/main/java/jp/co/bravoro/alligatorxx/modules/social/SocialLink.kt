/*
 * Opens an account profile in the native app when its package is installed, or in the browser
 * otherwise. The package lookup only picks the URI. Launch failures are printed, not thrown, so
 * callers never see them.
 */
package jp.co.bravoro.alligatorxx.modules.social

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import javax.inject.Inject

class SocialLink @Inject constructor() {

    companion object {
        const val officialXAccount = "NineMonsters"
    }

    private val xUrl = "https://www.twitter.com/"

    fun openX(context: Context, accountId: String) {
        val uri =
            try {
                // アプリが入っていれば、アプリで開く
                context.packageManager.getApplicationInfo(
                    "com.twitter.android",
                    PackageManager.GET_META_DATA
                )
                // The lookup's result is unused; reaching this line only means the package exists.
                Uri.parse("twitter://user?screen_name=$accountId")
            } catch (e: PackageManager.NameNotFoundException) {
                // アプリが入っていなければ、Webで開く
                Uri.parse("$xUrl$accountId")
            }
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
