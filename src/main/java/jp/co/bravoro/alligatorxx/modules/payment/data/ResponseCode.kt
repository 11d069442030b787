package jp.co.bravoro.alligatorxx.modules.payment.data

import com.android.billingclient.api.BillingClient.BillingResponseCode

/**
 * The Play Billing library's response codes as an enum, each holding the library's own int.
 */
enum class ResponseCode(val value: Int) {
    SERVICE_TIMEOUT(BillingResponseCode.SERVICE_TIMEOUT),
    FEATURE_NOT_SUPPORTED(BillingResponseCode.FEATURE_NOT_SUPPORTED),
    SERVICE_DISCONNECTED(BillingResponseCode.SERVICE_DISCONNECTED),
    OK(BillingResponseCode.OK),
    USER_CANCELED(BillingResponseCode.USER_CANCELED),
    SERVICE_UNAVAILABLE(BillingResponseCode.SERVICE_UNAVAILABLE),
    BILLING_UNAVAILABLE(BillingResponseCode.BILLING_UNAVAILABLE),
    ITEM_UNAVAILABLE(BillingResponseCode.ITEM_UNAVAILABLE),
    DEVELOPER_ERROR(BillingResponseCode.DEVELOPER_ERROR),
    ERROR(BillingResponseCode.ERROR),
    ITEM_ALREADY_OWNED(BillingResponseCode.ITEM_ALREADY_OWNED),
    ITEM_NOT_OWNED(BillingResponseCode.ITEM_NOT_OWNED),
    NETWORK_ERROR(BillingResponseCode.NETWORK_ERROR);

    companion object {
        /**
         * A code the library may add later and this enum does not know counts as ERROR, never as OK.
         */
        fun from(value: Int): ResponseCode = entries.firstOrNull { it.value == value } ?: ERROR
    }
}
