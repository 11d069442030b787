/*
 * Completes a batch of Google Play purchases. It looks up product details for the purchases as
 * both one-time and subscription products, then reports the purchases to the payment API. When the
 * API returns result 1, it overwrites the local premium limit, shadows, popular ticket count and
 * breeding slot count with the server's values. Only after that does it acknowledge or consume
 * each purchase through the billing manager, so a failed server call leaves the purchases
 * unfinished.
 */
package jp.co.bravoro.alligatorxx.modules.payment.domain

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import jp.co.bravoro.alligatorxx.modules.payment.api.PaymentApiService
import jp.co.bravoro.alligatorxx.modules.payment.api.Shadow
import jp.co.bravoro.alligatorxx.modules.payment.billing.BillingManager
import jp.co.bravoro.alligatorxx.modules.payment.data.ProductType
import jp.co.bravoro.alligatorxx.modules.payment.data.QueryProduct
import jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.data.BreedingSlotRepository
import jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.data.PopularTicketRepository
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository
import jp.co.bravoro.alligatorxx.modules.shadow.data.ShadowRepository
import javax.inject.Inject

class CompletePurchasesUseCase @Inject constructor(
    private val billingManager: BillingManager,
    private val paymentApiService: PaymentApiService,
    private val premiumRepository: PremiumRepository,
    private val shadowRepository: ShadowRepository,
    private val popularTicketRepository: PopularTicketRepository,
    private val breedingSlotRepository: BreedingSlotRepository
) {
    suspend operator fun invoke(purchases: List<Purchase>): Boolean {
        // Only the first product ID of each purchase is queried, once under each product type, so
        // the type that matches supplies the details; a null result from either lookup counts as
        // no details.
        val inapp = billingManager.getProductDetails(
            purchases.map { QueryProduct(it.products[0], ProductType.INAPP) }
        ) ?: emptyList()
        val subscription = billingManager.getProductDetails(
            purchases.map { QueryProduct(it.products[0], ProductType.SUBS) }
        ) ?: emptyList()
        val productDetails = inapp + subscription

        // A null response ends the call with false before any local state or purchase is touched.
        val response = paymentApiService.purchased(purchases) ?: return false
        if (response.result == 1) {
            premiumRepository.setPremiumLimit(response.payment.premiumLimitAt)

            // Local shadows are read before the clear so that fields the server does not send,
            // such as a stored view range, survive the update; a number with no local record maps
            // to null.
            val localShadows = response.payment.shadows.associate { it.number to shadowRepository.find(it.number) }
            // Clearing also drops any local shadow whose number is absent from the server list, so
            // afterwards the repository holds exactly the server's shadows.
            shadowRepository.clear()
            for (serverShadow in response.payment.shadows) {
                var localShadow = localShadows[serverShadow.number]
                // A new shadow takes its view range from the server, while an existing one keeps
                // its local view range and only gets a new position and limit date.
                if (localShadow != null)
                    shadowRepository.save(
                        localShadow.copy(
                            latitude = serverShadow.latitude,
                            longitude = serverShadow.longitude,
                            limitDate = serverShadow.limitDate,
                        )
                    )
                else
                    shadowRepository.save(
                        jp.co.bravoro.alligatorxx.modules.shadow.data.Shadow(
                            number = serverShadow.number,
                            latitude = serverShadow.latitude,
                            longitude = serverShadow.longitude,
                            viewRange = serverShadow.viewRange,
                            limitDate = serverShadow.limitDate,
                        )
                    )
            }

            popularTicketRepository.setCount(response.payment.popularTicketCount)

            breedingSlotRepository.setCount(response.payment.maxBreedingSlot)

            // Subscriptions are acknowledged, one-time products are consumed
            purchases.forEach { purchase ->
                purchase.products.forEach { productId ->
                    val detail = productDetails.firstOrNull { it.productId == productId }
                    // A product ID with no matching details is left neither acknowledged nor
                    // consumed; purchaseState 1 is the purchased state, so pending purchases are
                    // skipped as well.
                    detail?.let {
                        when (it.productType) {
                            "subs" -> if (purchase.purchaseState == 1 && !purchase.isAcknowledged) billingManager.acknowledge(
                                purchase
                            )

                            else -> if (purchase.purchaseState == 1) billingManager.consume(purchase)
                        }
                    }
                }
            }
        }

        // Any result other than 1 returns false with no local state changed.
        return response.result == 1
    }
}
