/*
 * Turns on the popular-user join flag in the user's settings by reading the current settings and
 * saving them back with only that flag set to true.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.domain

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.setting.api.SettingApiService

class SetSettingEnableUseCase @Inject constructor(
    private val settingApiService: SettingApiService
) {
    suspend operator fun invoke(): Boolean? {
        // Returns false when the settings cannot be read; otherwise returns the saved
        // isJoinPopularUser, or null if the save response or its data is null.
        val setting = getSetting() ?: return false
        return settingApiService.save(
            publicBreeding = setting.publicBreeding,
            isJoinPopularUser = true,
            matchMessage = setting.matchMessage,
            isShowAd = setting.isShowAd,
            unit = setting.unit
        )?.data?.isJoinPopularUser
    }

    suspend fun getSetting(): Setting? = settingApiService.get()?.let {
        // Any result other than 1 is treated like a missing response and yields null.
        if (it.result == 1) {
            Setting(
                publicBreeding = it.data.publicBreeding,
                isJoinPopularUser = it.data.isJoinPopularUser,
                matchMessage = it.data.matchMessage,
                isShowAd = it.data.isShowAd,
                unit = it.data.unit
            )
        } else {
            null
        }
    }
}
