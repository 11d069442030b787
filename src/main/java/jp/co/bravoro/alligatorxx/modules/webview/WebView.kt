/*
 * Joins the configuration's locales, in their given order, with commas, using Locale.toString.
 */
package jp.co.bravoro.alligatorxx.modules.webview

import android.content.Context
import javax.inject.Inject

class WebView @Inject constructor() {
    fun getAcceptLanguage(context: Context): String {
        val locales = context.resources.configuration.locales

        // Two locales, en_US and ja_JP, give "en_US,ja_JP".
        return (0 until locales.size()).joinToString(",") {
            locales[it].toString()
        }
    }
}
