/*
 * Dagger qualifier selecting the OkHttpClient that omits the auth_key parameter.
 */
package jp.co.bravoro.alligatorxx.modules.net

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class OtherOkHttpClient
