/*
 * Immutable state with one flag, which is false unless given.
 */
package jp.co.bravoro.alligatorxx.modules.main

data class MainUiState(val isPremium:Boolean=false)
