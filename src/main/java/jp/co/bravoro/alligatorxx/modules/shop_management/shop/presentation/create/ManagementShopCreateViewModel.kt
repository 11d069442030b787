package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.create

/**
 * A value exactly at the limit is accepted; one longer is rejected.
 */
internal const val NAME_MAX_LENGTH = 100

internal const val ADDRESS_MAX_LENGTH = 100

internal const val DESCRIPTION_MAX_LENGTH = 10000

internal const val PROMOTION_MAX_LENGTH = 30

internal const val URL_MAX_LENGTH = 255

internal const val SNS_MAX_LENGTH = 255
