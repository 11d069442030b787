/*
 * Injection qualifier distinguishing one binding from others of its type; kept at BINARY
 * retention.
 */
package jp.co.bravoro.alligatorxx.modules.net

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CustomGson
