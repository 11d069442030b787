/*
 * Wraps the view model's startForceUpdate call as a plain no-argument function value.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting

class StartForceUpdateAction(
    private val viewModel: LocationSettingViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.startForceUpdate()
    }
}
