package jp.co.bravoro.alligatorxx.modules.shops

/**
 * The mode the shop edit screen is opened in.
 */
enum class ModeType {
    Create
}
