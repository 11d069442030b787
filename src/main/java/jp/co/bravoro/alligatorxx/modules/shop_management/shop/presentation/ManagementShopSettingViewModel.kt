package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation

/**
 * Limits compare against String.length; setters drop longer input instead of truncating.
 */
const val NAME_MAX_LENGTH = 100
const val ADDRESS_MAX_LENGTH = 100
const val DESCRIPTION_MAX_LENGTH = 10000
const val PROMOTION_MAX_LENGTH = 30
const val URL_MAX_LENGTH = 255
const val SOCIAL_MEDIA_ACCOUNT_MAX_LENGTH = 255
const val OTHER_MAX_LENGTH = 255
