/*
 * A two-argument callback that ignores both the ISO code string and the country it receives.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification

import com.canopas.campose.countrypicker.model.Country

private object InvalidPreviewCountryCallback : (String, Country) -> Unit {
    override fun invoke(isoCode: String, country: Country) {}
}
