/*
 * Qualifier marking the interceptor that adds version and User-Agent only.
 */
package jp.co.bravoro.alligatorxx.modules.net

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class OtherParameterInterceptor
