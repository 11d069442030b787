/*
 * Injection qualifier that tells apart bindings of the same type; BINARY retention keeps it in
 * class files.
 */
package jp.co.bravoro.alligatorxx.modules.net

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AuthParameterInterceptor
