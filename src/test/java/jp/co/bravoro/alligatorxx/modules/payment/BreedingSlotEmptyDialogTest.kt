/*
 * Shows the breeding-slots-used-up dialog directly on the contents screen and presses its positive
 * button. It then checks that the payment screen opened on the breeding slot tab by waiting for
 * each breeding product's title.
 */
package jp.co.bravoro.alligatorxx.modules.payment

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.dialog.BreedingSlotEmptyMessageDialogFragment
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The dialog that tells the breeding slots are used up: its confirm opens the payment screen on the breeding slot tab. */
@RunWith(RobolectricTestRunner::class)
class BreedingSlotEmptyDialogTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun confirmingOpensTheBreedingSlotTab() {
        val activity = enterContents()
        // The dialog is shown by hand, so the test does not need an account that actually runs out
        // of slots.
        val dialog = BreedingSlotEmptyMessageDialogFragment()
        dialog.show(activity.supportFragmentManager, null)
        // The AlertDialog exists only once the fragment manager has run the show, so the test
        // waits for its text before reaching for the button.
        waitUntil { activity.getString(R.string.confirming) in activity.shownTexts() }
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Every breeding product's title must appear, which only the breeding tab lists.
        products("breeding").forEach { activity.waitForText(it.getString("title"), ::waitFramesUntil) }
    }
}
