package jp.co.bravoro.alligatorxx.modules.message.presentation

/**
 * Top-level, so other files read this length limit without a view model.
 */
const val MESSAGE_MAX_LENGTH = 200
