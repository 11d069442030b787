/*
 * Hilt entry point in the singleton component that lets callers fetch the PremiumRepository
 * binding through EntryPoints instead of constructor injection.
 */
package jp.co.bravoro.alligatorxx.modules.payment.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository

@EntryPoint
@InstallIn(SingletonComponent::class)
interface PremiumRepositoryEntryPoint {
    fun premiumRepository(): PremiumRepository
}
