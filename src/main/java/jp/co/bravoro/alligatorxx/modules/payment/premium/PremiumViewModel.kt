/*
 * Supplies the premium purchase screen's state. Loading, errors, payment status and products are
 * read straight from PremiumModel, whose init runs when this ViewModel is constructed. Click
 * events and the floating button's visibility originate here. Reload, product loading and restore
 * are forwarded to the model.
 */
package jp.co.bravoro.alligatorxx.modules.payment.premium

import android.view.MotionEvent
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent
import jp.co.bravoro.alligatorxx.modules.payment.api.PaymentStatus

class PremiumViewModel @Inject constructor(private val premiumModel: PremiumModel) : ViewModel() {

    private val _isShowFab = MutableLiveData<Boolean>()
    fun getIsShowFab(): LiveData<Boolean> = _isShowFab
    val isLoading: LiveData<Boolean>
        get() = premiumModel.getIsLoading()

    val errorMessage: LiveData<LiveDataEvent<String>>
        get() = premiumModel.errorMessage

    /**
     * Each click is wrapped in a LiveDataEvent and posted with postValue, so setClickEvent can be
     * called from any thread.
     */
    private val _clickEvent = MutableLiveData<LiveDataEvent<ClickItem>>()
    val clickEvent: LiveData<LiveDataEvent<ClickItem>>
        get() = _clickEvent
    val paymentStatus: LiveData<LiveDataEvent<PaymentStatus>>
        get() = premiumModel.getPaymentStatus()

    val premiumProducts: LiveData<List<PremiumProduct>>
        get() = premiumModel.premiumProducts

    init {
        premiumModel.init()
    }

    enum class ClickItem {
        PURCHASE,
        TERMS_OF_PURCHASE,
        RESTORE,
        SCROLL_TOP,
    }

    fun setClickEvent(clickItem:ClickItem) {
        _clickEvent.postValue(LiveDataEvent(clickItem))
    }

    /**
     * The listener records scrollY on each press and compares it during moves. At the very top the
     * button is hidden. After scrolling upward it is shown, for example going from 300 down to 250
     * gives -50. Otherwise it is hidden.
     */
    fun getScrollViewTouchListener(): View.OnTouchListener {
        return object: View.OnTouchListener {
            private var oldY = 0

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> oldY = v.scrollY
                    MotionEvent.ACTION_MOVE -> {
                        if (!v.canScrollVertically(-1))
                            _isShowFab.postValue(false)
                        else if (v.scrollY - oldY < 0)
                            _isShowFab.postValue(true)
                        else
                            _isShowFab.postValue(false)
                    }
                    MotionEvent.ACTION_UP -> {
                        // Calls performClick on release so that click handling on the view still
                        // fires.
                        v.performClick()
                    }
                }
                // Returning false leaves the event unconsumed, so the view keeps scrolling
                // normally.
                return false
            }
        }
    }

    fun reload() {
        loadPremiumProducts()
    }

    fun loadPremiumProducts() {
        premiumModel.loadPremiumProducts()
    }

    fun restore() {
        premiumModel.restore()
    }
}
