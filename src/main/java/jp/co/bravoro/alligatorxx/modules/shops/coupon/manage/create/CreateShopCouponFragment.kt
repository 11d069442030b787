/*
 * Edits one shop coupon (name, terms of use and expiry date), creating it when it has no
 * shopCouponId and otherwise offering update and delete. The shop id comes from the fragment
 * arguments, and onCreate stores a baseline ShopCouponData in the view model. Text watchers and
 * the date-time dialog push edits into the view model's shopCouponLiveData, which save() and
 * delete() then read. One-shot LiveData events from the view model drive snackbars, closing the
 * activity, menu refreshes and error dialogs. onCreate must run before onCreateView, because the
 * layout binds the view model it assigns.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.create

import android.app.Activity
import android.content.DialogInterface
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
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.BaseTransientBottomBar
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.regex.Pattern
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.Bar
import jp.co.bravoro.alligatorxx.common.DialogUtils
import jp.co.bravoro.alligatorxx.common.Utils
import jp.co.bravoro.alligatorxx.common.extension.BundleInterface
import jp.co.bravoro.alligatorxx.common.extension.DateInterface
import jp.co.bravoro.alligatorxx.common.extension.TimePickerInterface
import jp.co.bravoro.alligatorxx.databinding.CreateShopCouponFragmentBinding
import jp.co.bravoro.alligatorxx.databinding.DateTimePickerBinding
import jp.co.bravoro.alligatorxx.dialog.ConnectionFailureDialogFragment
import jp.co.bravoro.alligatorxx.modules.common.AppStatusViewModel
import jp.co.bravoro.alligatorxx.modules.common.dagger.shop.DaggerShopComponent
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopStatus
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.ShopCouponData

@AndroidEntryPoint
class CreateShopCouponFragment : Hilt_CreateShopCouponFragment(), BundleInterface, DateInterface, TimePickerInterface {
    private lateinit var binding: CreateShopCouponFragmentBinding
    /**
     * Assigned in onCreate, so onCreateView and later callbacks depend on that order having run
     * first.
     */
    private lateinit var createShopCouponViewModel: CreateShopCouponViewModel
    /**
     * Scoped to this fragment through viewModels(), separate from the coupon view model.
     */
    private val appStatusViewModel: AppStatusViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //DIの初期化
        val graph = DaggerShopComponent.create()
        // A new component graph is built on every onCreate and used to inject this fragment.
        graph.inject(this)

        //クーポン保存状態の初期化
        val shopId = arguments?.getInt("shop_id", -1) ?: throw RuntimeException("arguments is null.")
        // getInt returns the -1 default when the "shop_id" key is absent, so a Bundle without it
        // fails here; null arguments have already thrown on the line above.
        if (shopId == -1 ) throw RuntimeException("shop_id is null.")
        // ViewModelProvider(this) keeps the instance in the fragment's ViewModelStore, but the
        // next line still replaces the baseline with a fresh ShopCouponData on every onCreate.
        createShopCouponViewModel = ViewModelProvider(this).get(CreateShopCouponViewModel::class.java)
        createShopCouponViewModel.apply {
            savedShopCouponData = ShopCouponData().also { it.shopId = shopId }
        }

        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are never called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.create_shop_coupon_fragment, container, false)
        binding.createShopCouponViewModel = createShopCouponViewModel
        // Every keystroke copies the field into the view model, because save() sends the name from
        // shopCouponLiveData rather than from the EditText.
        binding.name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                createShopCouponViewModel.updateShopCouponName(text.toString())
            }
            override fun afterTextChanged(s: Editable?) = Unit
        })
        binding.termsOfUse.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                createShopCouponViewModel.updateShopCouponTermsOfUse(text.toString())
            }
            override fun afterTextChanged(s: Editable?) = Unit
        })
        // Needed so that LiveData expressions in the bound layout update while the view is alive.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData()

        // The cast throws if the host is not an AppCompatActivity; toolbar navigation goes through
        // cancel() so that unsaved edits are checked.
        activity?.let {
            val activity = it as AppCompatActivity
            activity.setSupportActionBar(binding.toolBar)
            binding.toolBar.setNavigationOnClickListener {
                cancel()
            }
        }
    }

    /**
     * Leaves at once only when name, terms and expiry all match the baseline. The lazy values
     * together with && short-circuiting mean later comparisons run only if the earlier ones
     * matched. For example, a baseline name of "" with the field still empty and unchanged terms
     * and date finishes directly, while any typed character shows the discard dialog.
     */
    private fun cancel() {
        val isSameName =
            this.createShopCouponViewModel.savedShopCouponData.name == this.binding.name.text.toString()
        val isSameTermsOfUse by lazy {
            this.createShopCouponViewModel.savedShopCouponData.termsOfUse == this.binding.termsOfUse.text.toString()
        }
        val isSameExpiredDate by lazy {
            this.createShopCouponViewModel.savedShopCouponData.expiresDate.compareTo(
                this.createShopCouponViewModel.shopCouponLiveData.value?.expiresDate
            ) == 0
        }

        if (isSameName && isSameTermsOfUse && isSameExpiredDate) {
            this.activity?.finish()
        } else {
            this.showConfirmCancelDialogFragment()
        }
    }

    /**
     * "Yes" finishes the activity, and "No" has a null listener, so it only dismisses; nothing is
     * shown while the fragment has no context.
     */
    private fun showConfirmCancelDialogFragment() {
        context?.let {
            AlertDialog.Builder(it)
                .setMessage(R.string.setting_discard_message)
                .setPositiveButton(R.string.yes) { _: DialogInterface?, _: Int ->
                    activity?.finish()
                }
                .setNegativeButton(R.string.no,null)
                .show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.create_shop_coupon, menu)
    }

    /**
     * A null shopCouponId marks a coupon that has not been stored yet, so only save is shown;
     * otherwise update and delete replace it. This is re-run whenever observeInvalidateOptionsMenu
     * invalidates the menu.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        if (createShopCouponViewModel.shopCouponLiveData.value?.shopCouponId == null) {
            menu.findItem(R.id.save_shop_coupon_data).isVisible = true
            menu.findItem(R.id.update_shop_coupon_data).isVisible = false
            menu.findItem(R.id.delete_shop_coupon_data).isVisible = false
        } else {
            menu.findItem(R.id.save_shop_coupon_data).isVisible = false
            menu.findItem(R.id.update_shop_coupon_data).isVisible = true
            menu.findItem(R.id.delete_shop_coupon_data).isVisible = true
        }
    }

    /**
     * Save and update share one path, and the keyboard is hidden first; super's result is returned
     * even when the item was handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.delete_shop_coupon_data -> {
                showConfirmDeleteShopCouponDialog()
            }
            R.id.save_shop_coupon_data, R.id.update_shop_coupon_data -> {
                activity?.let {
                    Utils.hideKeyboard(activity as Activity)
                }
                save()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun save() {
        // 空白のみではないか確認
        val regex = Pattern.compile("[^\\s 　]")
        val name: String = binding.name.text.toString().trim()
        val fitName = regex.matcher(name).find()
        if (!fitName) {
            // 1 and 100 are passed as format arguments to the invalid-name message.
            Bar.make(binding.root, getString(R.string.shop_coupon_setting_invalid_name, 1, 100), BaseTransientBottomBar.LENGTH_SHORT).show()
            return
        }

        this.createShopCouponViewModel.shopCouponLiveData.value?.let { shopCoupon ->
            shopCoupon.shopId?.let { shopId ->

                this.createShopCouponViewModel.saveShopCoupon(
                    shopCoupon.shopCouponId,
                    shopId,
                    shopCoupon.name,
                    shopCoupon.termsOfUse,
                    shopCoupon.expiresDate.getFormattedDateText(timeZoneId = "UTC")
                )
            }
        }
    }

    /**
     * Deletion only runs after the positive button; cancel just dismisses.
     */
    private fun showConfirmDeleteShopCouponDialog() {
        context?.let {
            AlertDialog.Builder(it)
                .setMessage(R.string.shop_coupon_setting_delete_shop_coupon_confirm_message)
                .setPositiveButton(R.string.delete) { _: DialogInterface?, _: Int ->
                    delete()
                }
                .setNegativeButton(R.string.cancel,null)
                .show()
        }
    }

    /**
     * Both ids must be non-null, so an unsaved coupon silently does nothing here.
     */
    private fun delete() {
        this.createShopCouponViewModel.shopCouponLiveData.value?.let { shopCoupon ->
            shopCoupon.shopCouponId?.let { shopCouponId ->
                shopCoupon.shopId?.let { shopId ->
                    this.createShopCouponViewModel.deleteShopCoupon(shopCouponId, shopId)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Each observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed
     * and registered again from onViewCreated.
     */
    private fun observeLiveData() {
        this.observeAppStatus()
        this.observeShopStatus()
        this.observeShouldShowSelectDateTimePicker()
        this.observeToastMessage()
        this.observeShouldClose()
        this.observeInvalidateOptionsMenu()
    }

    /**
     * After an error dialog is shown, resetError clears the state; both steps are skipped while no
     * activity is attached.
     */
    private fun observeAppStatus() {
        appStatusViewModel.appStatusLiveData.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let { appStatus ->
                activity?.let { activity ->
                    DialogUtils.showAppError(activity, appStatus, appStatusViewModel.getStatusCode(), appStatusViewModel.getInductionUrl(), this)
                    appStatusViewModel.resetError()
                }
            }
        }
    }

    /**
     * Events are unwrapped with getContentIfNotHandled, and a null result skips handling.
     */
    private fun observeShopStatus() {
        createShopCouponViewModel.getShopStatus().observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let { shopStatus ->
                this.showShopCouponError(shopStatus)
            }
        }
    }

    /**
     * Any status other than SUCCESS shows the generic connection-failure dialog.
     */
    private fun showShopCouponError(status: ShopStatus) {
        val activity = activity ?: return
        when (status) {
            ShopStatus.SUCCESS -> return
            else -> DialogUtils.show(activity, ConnectionFailureDialogFragment::class.java)
        }
    }

    private fun observeShouldShowSelectDateTimePicker() {
        createShopCouponViewModel.shouldShowSelectDateTimePicker.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let { shouldShowSelectDateTimePicker ->
                if (shouldShowSelectDateTimePicker) {
                    showDateTimePickerDialogFragment()
                }
            }
        }
    }

    /**
     * Empty messages are ignored; requireView is used because the observer only lives while the
     * view exists.
     */
    private fun observeToastMessage() {
        createShopCouponViewModel.toastMessage.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let { message ->
                if (message.isEmpty()) return@observe
                Bar.make(requireView(), message, BaseTransientBottomBar.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Closing is requested by the view model, for example after a save or delete it handles.
     */
    private fun observeShouldClose() {
        createShopCouponViewModel.shouldClose.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let { shouldClose ->
                if (shouldClose) {
                    activity?.finish()
                }
            }
        }
    }

    /**
     * Invalidation makes onPrepareOptionsMenu switch between the save and update/delete items.
     */
    private fun observeInvalidateOptionsMenu() {
        createShopCouponViewModel.shouldInvalidateOptionsMenu.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let { shouldInvalidate ->
                if (shouldInvalidate) {
                    activity?.invalidateOptionsMenu()
                }
            }
        }
    }

    /**
     * Opens a date-time picker whose confirmed value replaces the coupon's expiry in the view
     * model. The picker starts from the expiry being edited and falls back to the baseline's
     * expiry.
     */
    private fun showDateTimePickerDialogFragment() {
        val context = context ?: return
        val inflater = LayoutInflater.from(context)
        val binding: DateTimePickerBinding = DataBindingUtil.inflate(inflater, R.layout.date_time_picker, null, false)

        val calender = Calendar.getInstance()

        // The picker starts from the expiry date being edited, falling back to the saved
        // baseline's expiry date.
        calender.time = this.createShopCouponViewModel.shopCouponLiveData.value?.expiresDate
            ?: this.createShopCouponViewModel.savedShopCouponData.expiresDate

        val datePicker = binding.datePicker
        // Dates before the current moment cannot be picked.
        datePicker.minDate = Calendar.getInstance().timeInMillis

        // Calendar.MONTH is zero-based, as DatePicker's month is, so December is passed as 11 and
        // read back as 11.
        datePicker.updateDate(
            calender.get(Calendar.YEAR),
            calender.get(Calendar.MONTH),
            calender.get(Calendar.DAY_OF_MONTH)
        )

        val timePicker = binding.timePicker
        timePicker.setSelectedHour(calender.get(Calendar.HOUR_OF_DAY))
        timePicker.setSelectedMinute(calender.get(Calendar.MINUTE))

        // The dialog is created before the listener so that the button can dismiss it; closing it
        // any other way leaves the expiry unchanged.
        val dialog = AlertDialog.Builder(context).create()
        binding.decideButton.setOnClickListener {
            val year = binding.datePicker.year
            val month = binding.datePicker.month
            val day = binding.datePicker.dayOfMonth
            val hour = binding.timePicker.getSelectedHour()
            val minute = binding.timePicker.getSelectedMinute()

            // This uses the device's default time zone with seconds set to 0; save() later formats
            // the value in UTC.
            val gc = GregorianCalendar(year, month,  day, hour, minute)

            this.createShopCouponViewModel.updateShopCouponExpiredDate(gc.time)

            dialog.dismiss()
        }
        dialog.setView(binding.root)
        dialog.show()
    }
}
