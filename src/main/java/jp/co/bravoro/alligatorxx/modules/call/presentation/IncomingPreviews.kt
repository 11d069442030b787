/*
 * Declares a marker annotation with no parameters or meta-annotations.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation

annotation class IncomingPreviews
