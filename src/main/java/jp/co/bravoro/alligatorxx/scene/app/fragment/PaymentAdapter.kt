/*
 * Supplies one ViewPager2 page per PaymentTab entry and builds the fragment for a position by
 * matching it against each entry's ordinal.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import jp.co.bravoro.alligatorxx.modules.payment.breeding_slot.BreedingSlotFragment
import jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketFragment
import jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumFragment
import jp.co.bravoro.alligatorxx.modules.payment.shadow.ShadowFragment

class PaymentAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        // The page count follows the enum, so a new entry adds a page, but it still needs a branch
        // below.
        return PaymentTab.values().size
    }

    override fun createFragment(position: Int): Fragment {
        // Positions map to PaymentTab ordinals, for example 2 maps to POPULAR_TICKET. Any position
        // without a branch falls back to a PremiumFragment.
        return when (position) {
            PaymentTab.PREMIUM.ordinal       -> PremiumFragment()
            PaymentTab.SHADOW.ordinal        -> ShadowFragment()
            PaymentTab.POPULAR_TICKET.ordinal-> PopularTicketFragment()
            PaymentTab.BREEDING_SLOT.ordinal -> BreedingSlotFragment()
            else     -> PremiumFragment()
        }
    }
}
