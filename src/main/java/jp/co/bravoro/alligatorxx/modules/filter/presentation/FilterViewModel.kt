package jp.co.bravoro.alligatorxx.modules.filter.presentation

const val MIN_HEIGHT = 140
const val MAX_HEIGHT = 250
/**
 * These ranges are inclusive, so both bounds are valid, e.g. heights 140 and 250.
 */
val HEIGHT = MIN_HEIGHT..MAX_HEIGHT

const val MIN_WEIGHT = 30
const val MAX_WEIGHT = 250
val WEIGHT = MIN_WEIGHT..MAX_WEIGHT

const val MIN_AGE = 18
const val MAX_AGE = 120
val AGE = MIN_AGE..MAX_AGE

const val MIN_ATTRIBUTE_LEVEL = 0
const val MAX_ATTRIBUTE_LEVEL = 99
val ATTRIBUTE_LEVEL = MIN_ATTRIBUTE_LEVEL..MAX_ATTRIBUTE_LEVEL
