/*
 * Qualifier selecting the Retrofit instance built on the non-auth client.
 */
package jp.co.bravoro.alligatorxx.modules.net

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class OtherRetrofit
