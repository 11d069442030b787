/*
 * Declares a marker annotation kept at runtime that has no members.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class OutgoingPreviews
