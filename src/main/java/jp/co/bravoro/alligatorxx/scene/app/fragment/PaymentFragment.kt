/*
 * Hosts the payment screen: a ViewPager2 of PaymentAdapter pages, labelled by a TabLayoutMediator,
 * that opens on the tab index passed in the arguments. onCreate injects GooglePlayBilling and
 * registers it as a lifecycle observer. onViewCreated wires the pager and the tabs, and it watches
 * billingUnavailable to show an alert dialog whose close callback pops this screen. onDestroyView
 * detaches the mediator and drops the view references, so nothing outlives the view.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.Nullable
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.DialogUtils
import jp.co.bravoro.alligatorxx.modules.payment.BillingUnavailableAlertDialogFragment
import jp.co.bravoro.alligatorxx.modules.payment.GooglePlayBilling
import jp.co.bravoro.alligatorxx.modules.payment.premium.DaggerPaymentComponent

class PaymentFragment : Fragment(R.layout.payment), BillingUnavailableAlertDialogFragment.Listener {
    @Inject
    lateinit var googlePlayBilling: GooglePlayBilling

    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager2? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onCreate(@Nullable savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the next line, because googlePlayBilling is lateinit and reading it
        // before injection throws.
        DaggerPaymentComponent.create().inject(this)
        lifecycle.addObserver(googlePlayBilling)
    }

    override fun onViewCreated(view: View, @Nullable savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabLayout = view.findViewById(R.id.tab_layout)
        viewPager = view.findViewById(R.id.view_pager)
        // The child fragment manager and the view lifecycle tie the pages to this fragment's view
        // instead of to the activity.
        viewPager?.adapter = PaymentAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        // Tab labels are matched by PaymentTab ordinal, so they line up with the pages
        // PaymentAdapter creates for the same positions.
        tabLayoutMediator = TabLayoutMediator(tabLayout!!, viewPager!!,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                when (position) {
                    PaymentTab.PREMIUM.ordinal        -> tab.text = getString(R.string.premium_membership)
                    PaymentTab.SHADOW.ordinal         -> tab.text = getString(R.string.shadow)
                    PaymentTab.POPULAR_TICKET.ordinal -> tab.text = getString(R.string.title_popular_ticket_short)
                    PaymentTab.BREEDING_SLOT.ordinal  -> tab.text = getString(R.string.title_breeding_slot_short)
                }
            })
        // attach needs the pager adapter already set; the line above sets it first.
        tabLayoutMediator!!.attach()
        // Without arguments, or without a "tab" key, this falls back to 0, the PREMIUM page.
        val tab = arguments?.getInt("tab") ?: 0
        // false jumps straight to the page without a scroll animation.
        viewPager?.setCurrentItem(tab, false)
        googlePlayBilling.billingUnavailable.observe(viewLifecycleOwner) { event ->
            // Each event is handled only once
            val result = event.getContentIfNotHandled() ?: return@observe
            // Only a true value shows the dialog; false events are consumed and ignored.
            if (!result) {
                return@observe
            }
            // This fragment is passed as the listener, so the dialog's close leads to onClose
            // below.
            DialogUtils.showNow(
                activity,
                BillingUnavailableAlertDialogFragment::class.java,
                this@PaymentFragment,
                null
            )
        }
    }

    /**
     * Leaves the payment screen by popping the activity's navigation back stack.
     */
    override fun onClose() {
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        tabLayout = null
        // Clearing the adapter lets the pager drop its pages along with the destroyed view.
        viewPager?.adapter = null
        viewPager = null
    }
}
