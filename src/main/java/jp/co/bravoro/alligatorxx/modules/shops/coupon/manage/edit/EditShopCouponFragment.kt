/*
 * Lets the user edit a shop coupon's name, terms of use and expiry date, then save or delete it
 * through the view model. onCreate reads the serialized coupon from the arguments and stores it in
 * the view model as a saved snapshot. Each keystroke in the two text fields, and each confirmed
 * pick in the date-time dialog, updates the view model's live copy. Cancel compares the snapshot
 * with the current values to decide whether to ask before discarding. Save and delete check that
 * the ids are present, then pass the work to the view model. The view model's status, message,
 * picker and close events come back through observers set up in onViewCreated.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.edit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.regex.Pattern
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.Bar
import jp.co.bravoro.alligatorxx.common.DialogUtils
import jp.co.bravoro.alligatorxx.common.Utils
import jp.co.bravoro.alligatorxx.common.extension.BundleInterface
import jp.co.bravoro.alligatorxx.common.extension.DateInterface
import jp.co.bravoro.alligatorxx.common.extension.TimePickerInterface
import jp.co.bravoro.alligatorxx.databinding.DateTimePickerBinding
import jp.co.bravoro.alligatorxx.databinding.EditShopCouponFragmentBinding
import jp.co.bravoro.alligatorxx.dialog.ConnectionFailureDialogFragment
import jp.co.bravoro.alligatorxx.modules.common.AppStatusViewModel
import jp.co.bravoro.alligatorxx.modules.common.dagger.shop.DaggerShopComponent
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCoupon
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopStatus
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.ShopCouponData

@AndroidEntryPoint
class EditShopCouponFragment : Hilt_EditShopCouponFragment(),
    BundleInterface,
    DateInterface,
    TimePickerInterface {
    /**
     * Assigned in onCreateView; cancel and save read the text fields through it, so they only work
     * once the view exists.
     */
    private lateinit var binding: EditShopCouponFragmentBinding
    /**
     * Assigned in onCreate, which runs before onCreateView, where this instance is bound to the
     * layout.
     */
    private lateinit var editShopCouponViewModel: EditShopCouponViewModel
    /**
     * Scoped to this fragment by viewModels(), so the fragment gets its own instance.
     */
    private val appStatusViewModel: AppStatusViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DaggerShopComponent.create().inject(this)

        // A missing arguments bundle or coupon stops fragment creation with a RuntimeException
        // instead of showing an empty form.
        val arguments = arguments ?: throw RuntimeException("arguments is null.")
        val shopCoupon = arguments.getSerialize("shop_coupon", ShopCoupon::class.java) ?: throw RuntimeException("shop_coupon is null")

        // The view model is fragment-scoped and outlives configuration changes, but onCreate runs
        // again after one and resets the saved snapshot from the arguments.
        editShopCouponViewModel = ViewModelProvider(this).get(EditShopCouponViewModel::class.java)
        editShopCouponViewModel.setSavedShopCouponData(ShopCouponData().also { shopCouponData ->
            shopCouponData.shopId = shopCoupon.shopId
            shopCouponData.shopCouponId = shopCoupon.id
            shopCouponData.name = shopCoupon.name
            shopCouponData.termsOfUse = shopCoupon.termsOfUse
            // A coupon with no expiry falls back to the current time. Cancel later compares
            // against this value, down to the millisecond.
            shopCouponData.expiresDate = shopCoupon.expiresAt?.convertDate() ?: Date()
        })

        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.edit_shop_coupon_fragment, container, false)
        binding.editShopCouponViewModel = editShopCouponViewModel
        // Each change pushes the whole untrimmed field text into the view model, so the live copy
        // always matches the field.
        binding.name.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                editShopCouponViewModel.updateShopCouponName(s.toString())
            }
        })
        binding.termsOfUse.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                editShopCouponViewModel.updateShopCouponTermsOfUse(s.toString())
            }
        })
        // Lets LiveData-backed expressions in the layout refresh while the fragment is alive.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and added again when it is recreated.
        observeLiveData()

        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        activity?.let {
            (it as AppCompatActivity).apply {
                setSupportActionBar(binding.toolBar)
                binding.toolBar.setNavigationOnClickListener {
                    cancel()
                }
            }
        }
    }

    private fun cancel() {
        // A null saved value counts as an empty string. For example, a null saved name and an
        // empty field count as unchanged, so no prompt is shown.
        if ((editShopCouponViewModel.getSavedShopCouponData()?.name ?: "") != binding.name.text.toString()) {
            showConfirmCancelDialogFragment()
            return
        }

        if ((editShopCouponViewModel.getSavedShopCouponData()?.termsOfUse ?: "") != binding.termsOfUse.text.toString()) {
            showConfirmCancelDialogFragment()
            return
        }

        // If the saved snapshot is null, the safe-call chain yields null, which is not 0, so the
        // discard prompt is shown.
        if (editShopCouponViewModel.getSavedShopCouponData()?.expiresDate?.compareTo(editShopCouponViewModel.shopCouponLiveData.value?.expiresDate) != 0) {
            showConfirmCancelDialogFragment()
            return
        }

        // Reached only when name, terms and expiry all match the snapshot, so the screen closes
        // without asking.
        activity?.finish()
    }

    private fun showConfirmCancelDialogFragment() {
        context?.let { context ->
            AlertDialog.Builder(context).apply {
                setMessage(R.string.setting_discard_message)
                // Yes closes the activity and drops the edits. No only dismisses the dialog and
                // keeps the user on the form.
                setPositiveButton(R.string.yes) { _, _ ->
                    activity?.finish()
                }
                setNegativeButton(R.string.no, null)
                show()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.edit_shop_coupon, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.update_shop_coupon_data -> {
                activity?.let { Utils.hideKeyboard(it) }
                save()
            }
            R.id.delete_shop_coupon_data -> showConfirmDeleteShopCouponDialog()
        }

        // Every item, handled here or not, returns whatever the superclass returns.
        return super.onOptionsItemSelected(item)
    }

    private fun save() {
        // The trimmed name is used only for this check. The request sends shopCoupon.name from the
        // live copy, which this code does not trim.
        val name = binding.name.text.toString().trim()

        // Passes only if the name has at least one character that is not whitespace, an ASCII
        // space or an ideographic space. For example, a name of only full-width spaces fails and
        // shows the snackbar. The 1 and 100 only fill the message; length is not checked here.
        if (!Pattern.compile("[^\\s 　]").matcher(name).find()) {
            val message = getString(
                R.string.shop_coupon_setting_invalid_name,
                1, 100)
            Bar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
            return
        }

        // An empty live copy, or a missing coupon or shop id, ends the save without any message.
        val shopCoupon = editShopCouponViewModel.shopCouponLiveData.value ?: return
        val shopCouponId = shopCoupon.shopCouponId
        val shopId = shopCoupon.shopId

        if (shopCouponId == null || shopId == null) {
            return
        }

        // The expiry is sent formatted in UTC. The picker, by contrast, reads and builds dates in
        // the device's default time zone.
        val expiresAt = shopCoupon.expiresDate.getFormattedDateText(timeZoneId = "UTC")
        editShopCouponViewModel.saveShopCoupon(shopCouponId, shopId, shopCoupon.name, shopCoupon.termsOfUse, expiresAt)
    }

    private fun showConfirmDeleteShopCouponDialog() {
        context?.let { context ->
            AlertDialog.Builder(context).apply {
                setMessage(R.string.shop_coupon_setting_delete_shop_coupon_confirm_message)
                setPositiveButton(R.string.delete) { _, _ ->
                    delete()
                }
                setNegativeButton(R.string.cancel, null)
                show()
            }
        }
    }

    private fun delete() {
        val shopCoupon = editShopCouponViewModel.shopCouponLiveData.value ?: return
        val shopCouponId = shopCoupon.shopCouponId
        val shopId = shopCoupon.shopId

        if (shopCouponId == null || shopId == null) {
            return
        }

        editShopCouponViewModel.deleteShopCoupon(shopCouponId, shopId)
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    override fun onResume() {
        super.onResume()
    }

    private fun observeLiveData() {
        observeAppStatus()
        observeShopStatus()
        observeShouldShowSelectDateTimePicker()
        observeToastMessage()
        observeShouldClose()
    }

    private fun observeAppStatus() {
        appStatusViewModel.appStatusLiveData.observe(viewLifecycleOwner) { event ->
            val appStatus = event.getContentIfNotHandled() ?: return@observe
            val act = activity ?: return@observe
            DialogUtils.showAppError(
                act,
                appStatus,
                appStatusViewModel.getStatusCode(),
                appStatusViewModel.getInductionUrl(),
                this
            )
            // Clears the error in the view model after the dialog is requested.
            appStatusViewModel.resetError()
        }
    }

    private fun observeShopStatus() {
        editShopCouponViewModel.shopStatus.observe(viewLifecycleOwner) { event ->
            val shopStatus = event.getContentIfNotHandled() ?: return@observe
            showShopCouponError(shopStatus)
        }
    }

    private fun showShopCouponError(shopStatus: ShopStatus) {
        val act = activity ?: return

        // SUCCESS is ignored. Any other status shows the same connection-failure dialog.
        if (shopStatus == ShopStatus.SUCCESS) {
            return
        }

        DialogUtils.show(act, ConnectionFailureDialogFragment::class.java)
    }

    private fun observeShouldShowSelectDateTimePicker() {
        editShopCouponViewModel.shouldShowSelectDateTimePicker.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { shouldShowSelectedDateTimePicker ->
                if (shouldShowSelectedDateTimePicker) {
                    showDateTimePickerDialogFragment()
                }
            }
        }
    }

    private fun observeToastMessage() {
        editShopCouponViewModel.toastMessage.observe(viewLifecycleOwner) { event ->
            val message = event.getContentIfNotHandled() ?: return@observe
            // An empty message produces no snackbar.
            if (message.isEmpty()) {
                return@observe
            }

            Bar.make(requireView(), message, Snackbar.LENGTH_SHORT).show()
        }
    }

    private fun observeShouldClose() {
        editShopCouponViewModel.shouldClose.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // Only true closes the activity; a false value is ignored.
                if (it) {
                    activity?.finish()
                }
            }
        }
    }

    private fun showDateTimePickerDialogFragment() {
        context?.let { context ->
            val layoutInflater = LayoutInflater.from(context)
            // This local binding shadows the fragment's binding, so the picker views referenced
            // below belong to the dialog layout.
            val binding = DataBindingUtil.inflate<DateTimePickerBinding>(
                layoutInflater, R.layout.date_time_picker, null, false
            )
            val calendar = Calendar.getInstance().also {
                // The picker opens on the expiry being edited, falling back to the arguments'
                // expiry, then to now.
                val date = editShopCouponViewModel.shopCouponLiveData.value?.expiresDate
                    ?: editShopCouponViewModel.getSavedShopCouponData()?.expiresDate
                    ?: Date()
                it.time = date
            }
            binding.datePicker.also { datePicker ->
                datePicker.minDate = Calendar.getInstance().timeInMillis
                datePicker.updateDate(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )
            }

            // Starts the time picker on the hour and minute of the date chosen above, in 24-hour
            // form.
            binding.timePicker.also { timePicker ->
                timePicker.setSelectedHour(calendar.get(Calendar.HOUR_OF_DAY))
                timePicker.setSelectedMinute(calendar.get(Calendar.MINUTE))
            }

            val alertDialog = AlertDialog.Builder(context).create().also {
                it.setView(binding.root)
            }

            binding.decideButton.setOnClickListener { _ ->
                val date = GregorianCalendar(binding.datePicker.year, binding.datePicker.month, binding.datePicker.dayOfMonth,
                    binding.timePicker.getSelectedHour(), binding.timePicker.getSelectedMinute())

                // Changing the live expiry makes it differ from the snapshot, so cancel will then
                // ask before discarding.
                editShopCouponViewModel.updateShopCouponExpiredDate(date.time)

                alertDialog.dismiss()
            }
            // The dialog has no buttons of its own; only decideButton applies the pick, and
            // closing the dialog any other way keeps the old expiry.
            alertDialog.show()
        }
    }
}
