/*
 * Shows the sensitive-howling warning mask and passes it an empty trailing lambda.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.presentation

import androidx.compose.runtime.Composable

val HowlingSensitiveWarningMaskContent: @Composable () -> Unit = {
    HowlingSensitiveWarningMask {}
}
