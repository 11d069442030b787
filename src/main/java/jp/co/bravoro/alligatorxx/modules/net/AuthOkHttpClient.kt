package jp.co.bravoro.alligatorxx.modules.net

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Qualifier that tells this OkHttpClient binding apart from unqualified ones.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AuthOkHttpClient
