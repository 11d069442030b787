package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation.create

/**
 * Length limits for the coupon name and terms-of-use inputs.
 */
internal const val NAME_MAX_LENGTH = 100

internal const val TERMS_OF_USE_MAX_LENGTH = 200
