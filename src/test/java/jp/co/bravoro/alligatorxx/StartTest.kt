package jp.co.bravoro.alligatorxx

import jp.co.bravoro.alligatorxx.modules.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun appStartsFromItsLauncher() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        println(controller.get().window.decorView)
    }
}
