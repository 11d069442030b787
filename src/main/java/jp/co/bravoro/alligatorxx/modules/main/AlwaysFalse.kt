package jp.co.bravoro.alligatorxx.modules.main

object AlwaysFalse: () -> Boolean {
    override fun invoke() = false
}
