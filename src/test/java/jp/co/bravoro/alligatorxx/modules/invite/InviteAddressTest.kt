/*
 * Checks that the invite screen does not send an address without a top-level domain. The first
 * attempt leaves its text in the field. The second types the full address over that field, and the
 * account's stored invitations must then hold only the full address.
 */
package jp.co.bravoro.alligatorxx.modules.invite

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.invitations

/** Addresses the invite screen checks before it sends them. */
@RunWith(RobolectricTestRunner::class)
class InviteAddressTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun anAddressWithoutATopLevelDomainIsNotSent() {
        val activity = enterContents()
        activity.node(activity.getString(R.string.invite_label)).click()

        activity.invite("jiro@example")
        // The field is found by the text it now shows, the rejected address, rather than by its
        // default placeholder.
        activity.invite("jiro@example.com", shown = "jiro@example")
        waitUntil { server.server.invitations("p7k2m9x4").isNotEmpty() }
        // Had the first address also been sent, it would be in this list too and the equality
        // would fail.
        assertEquals(listOf("jiro@example.com"), server.server.invitations("p7k2m9x4"))
    }
}
