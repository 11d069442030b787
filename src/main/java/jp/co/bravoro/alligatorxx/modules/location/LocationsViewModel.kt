/*
 * Holds the state for a locations screen: the tab selected first and whether filtering is on.
 * Constructing it starts three jobs. A network fetch copies the filter flag into the repository, a
 * synchronous step picks the first tab from a stored timestamp, and a background billing session
 * completes any purchases it finds before it closes.
 */
package jp.co.bravoro.alligatorxx.modules.location

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import java.util.Date
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.modules.filter.api.FilterApiService
import jp.co.bravoro.alligatorxx.modules.filter.data.FilterRepository
import jp.co.bravoro.alligatorxx.modules.payment.billing.BillingManager
import jp.co.bravoro.alligatorxx.modules.payment.billing.BillingSessionManager
import jp.co.bravoro.alligatorxx.modules.payment.domain.CompletePurchasesUseCase
import jp.co.bravoro.alligatorxx.modules.social.SocialLink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The filter repository and API service are used only during construction, so they are not kept as
 * fields.
 */
class LocationsViewModel @Inject constructor(
    filterRepository: FilterRepository,
    filterApiService: FilterApiService,
    private val socialLink: SocialLink,
    private val billingSessionManager: BillingSessionManager,
    private val billingManager: BillingManager,
    private val completePurchasesUseCase: CompletePurchasesUseCase,
) : ViewModel() {

    private val _position = MutableStateFlow(LocationTab.NEAR)
    val position: StateFlow<LocationTab> = _position.asStateFlow()

    val filterEnabled: StateFlow<Boolean> = filterRepository.filterEnabled

    fun openOfficialX(context: Context) {
        socialLink.openX(context, "ExampleOfficial")
    }

    init {

        viewModelScope.launch {
            // A null response leaves the repository, and so filterEnabled, with the value it
            // already had.
            val body = filterApiService.getEnabled() ?: return@launch
            filterRepository.setFilterEnabled(body.data)
        }

        // This runs inside init, which comes after the _position declaration, so the flow exists
        // before it is written.
        setTabPosition()

        viewModelScope.launch(Dispatchers.IO) {
            val result = billingSessionManager.start()
            if (result != BillingClient.BillingResponseCode.OK) {
                // A failed start still ends the session.
                billingSessionManager.end()
                return@launch
            }

            val purchases = billingManager.getPurchases()
            if (purchases.isNotEmpty()) {
                completePurchasesUseCase.invoke(purchases)
            }

            billingSessionManager.end()
        }
    }

    /**
     * 画面を表示した段階の初期のタブを設定
     */
    private fun setTabPosition() {
        // 前回の記録から3時間以上経過していればPOPULARタブを初期表示にする
        if (Date().time - User.getLong("view_popular_user_time", 0L) >= 10800000) {
            // Example: a stamp four hours old gives 14,400,000 ≥ 10,800,000, so the tab is
            // POPULAR. With no stored stamp, the default 0 makes the gap the whole current time,
            // so a first visit also gets POPULAR.
            _position.value = LocationTab.POPULAR
        }

        // Saves the current time, so the three-hour window counts from this view.
        User.setLong("view_popular_user_time", Date().time)
        User.save()
    }
}
