/*
 * Names the three breeding lists, which BreedingUiState.pages puts in order.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.presentation

enum class BreedingList { FOLLOW, FOLLOWER, FILTER }
