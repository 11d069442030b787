/*
 * Declares three named states and gives them no fields or behaviour.
 */
package jp.co.bravoro.alligatorxx.modules

enum class EventConsumingState{
    Idle, Active, Ignore
}
