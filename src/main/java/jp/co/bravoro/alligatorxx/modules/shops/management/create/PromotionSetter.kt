/*
 * Delegates every call to the view model's bound setPromotion reference.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.create

import kotlin.reflect.KFunction1

@Suppress("FunctionName")
private class PromotionSetter(model: CreateManagementShopViewModel) : KFunction1<String, Unit> by model::setPromotion
