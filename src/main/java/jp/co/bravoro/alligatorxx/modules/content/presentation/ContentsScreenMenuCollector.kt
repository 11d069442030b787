/*
 * Handles menu item ids collected from a Flow. Two ids open external destinations: a social
 * account and a web page through ACTION_VIEW. Every other id is passed to the NavController of
 * R.id.nav_host_fragment in the given Activity as an action or destination id.
 */
package jp.co.bravoro.alligatorxx.modules.content.presentation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.profile.data.SocialAccount
import kotlinx.coroutines.flow.FlowCollector

class ContentsScreenMenuCollector(private val context: Context, private val activity: Activity) :
    FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        when (value) {
            R.id.menu_twitter -> {
                SocialAccount(SocialAccount.Type.X, "ExampleAccount").open(context)
            }

            R.id.official -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://official.example/"))
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // If no app can handle the URL, the error is only printed and nothing is
                    // opened.
                    e.printStackTrace()
                }
            }

            else -> {
                // navigate throws if the id is neither an action nor a destination known to the
                // current graph.
                activity
                    .findNavController(R.id.nav_host_fragment)
                    .navigate(value)
            }
        }
    }
}
