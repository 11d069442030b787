/*
 * Hands back the same Fragment instance on every call, without creating or resolving anything.
 */
package jp.co.bravoro.alligatorxx.modules.startup.advertisement

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class StartupAdvertisementFragmentAdvertisementFragmentProducer(private val thisViewModels: Fragment) :
    Lambda<Fragment>(0),
    Function0<Fragment> {

    override fun invoke(): Fragment = thisViewModels
}
