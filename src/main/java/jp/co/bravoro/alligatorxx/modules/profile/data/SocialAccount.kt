/*
 * Opens a social account's profile from its type and id. open dispatches on the type to a helper
 * that first sends a VIEW intent pinned to that network's app package. If no activity handles it,
 * the helper retries with an unpinned VIEW intent for a web address.
 */
package jp.co.bravoro.alligatorxx.modules.profile.data

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

data class SocialAccount(
    val type: Type,
    val accountId: String
) {

    /**
     * value holds a lowercase key, with X keeping "twitter"; label is the text shown to users.
     */
    enum class Type(
        val value: String,
        val label: String
    ) {
        FACEBOOK("facebook", "Facebook"),
        X("twitter", "X"),
        LINE("line", "LINE"),
        INSTAGRAM("instagram", "Instagram"),
    }

    fun open(context: Context) {
        when (type) {
            Type.FACEBOOK -> openFacebook(context)
            Type.X -> openX(context)
            Type.INSTAGRAM -> openInstagram(context)
            Type.LINE -> openLine(context)
        }
    }

    private fun openFacebook(context: Context) {
        val url = "https://www.facebook.com/$accountId"
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setPackage("com.facebook.katana")
                data = Uri.parse("fb://facewebmodal/f?href=$url")
            }
            context.startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    private fun openX(context: Context) {
        val url = "https://x.com/$accountId"
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setPackage("com.twitter.android")
                data = Uri.parse(url)
            }
            context.startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    private fun openInstagram(context: Context) {
        val url = "http://instagram.com/$accountId"
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setPackage("com.instagram.android")
                data = Uri.parse(url)
            }
            context.startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    private fun openLine(context: Context) {
        val deepUrl = "line://ti/p/$accountId"
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setPackage("jp.naver.line.android")
                data = Uri.parse(deepUrl)
            }
            context.startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://line.me/ti/p/$accountId")))
        }
    }
}
