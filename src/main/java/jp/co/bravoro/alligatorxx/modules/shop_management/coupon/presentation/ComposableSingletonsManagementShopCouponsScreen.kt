package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Shared composable lambda instances used by the shop coupon management screen.
 */
object `ComposableSingletons$ManagementShopCouponsScreenKt` {
  /**
   * Lambda #1 (916861720)
   */
  internal val lambda_1: Function2<Composer, Int, Unit> =
      composableLambdaInstance(916861720, false, `ComposableSingletons$ManagementShopCouponsScreenKt$1`) as
          Function2<Composer, Int, Unit>

  /**
   * Lambda #2 (-169876711)
   */
  internal val lambda_2: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-169876711, false, `ComposableSingletons$ManagementShopCouponsScreenKt$2`) as
          Function2<Composer, Int, Unit>

  /**
   * Lambda #3 (700708291)
   */
  internal val lambda_3: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(700708291, false, `ComposableSingletons$ManagementShopCouponsScreenKt$3`) as
          Function3<RowScope, Composer, Int, Unit>

  /**
   * Lambda #4 (1212607864)
   */
  internal val lambda_4: Function3<LazyItemScope, Composer, Int, Unit> =
      composableLambdaInstance(1212607864, false, `ComposableSingletons$ManagementShopCouponsScreenKt$4`) as
          Function3<LazyItemScope, Composer, Int, Unit>
}
