/*
 * Holds four composable lambdas that each draw a single Text from a string resource: two field
 * labels and two button captions. Each is created once and kept as a stored value rather than
 * rebuilt on each use. The last two have a RowScope receiver, so they fit row-scoped content
 * slots.
 */
package jp.co.bravoro.alligatorxx.modules.auth.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

object `ComposableSingletons$LoginFragmentKt` {

    /**
     * Mail field label, read from resources at composition time.
     */
    @Suppress("FunctionName", "ktlint:standard:function-naming")
    internal val `lambda-1`: @Composable () -> Unit =
        composableLambdaInstance(1845981455, false) {
            Text(
                stringResource(R.string.login_mail_label)
            )
        }

    /**
     * Password field label, built the same way.
     */
    @Suppress("FunctionName", "ktlint:standard:function-naming")
    internal val `lambda-2`: @Composable () -> Unit =
        composableLambdaInstance(-1914815674, false) {
            Text(
                stringResource(R.string.login_password_label)
            )
        }

    /**
     * Entry button caption.
     */
    @Suppress("FunctionName", "ktlint:standard:function-naming")
    internal val `lambda-3`: @Composable RowScope.() -> Unit = composableLambdaInstance(-977708132, false) {
        Text(
            text = stringResource(R.string.entry_button),
        )
    }

    /**
     * Password change button caption.
     */
    @Suppress("FunctionName", "ktlint:standard:function-naming")
    internal val `lambda-4`: @Composable RowScope.() -> Unit = composableLambdaInstance(1778668978, false) {
        Text(
            text = stringResource(R.string.password_change_button),
        )
    }
}
