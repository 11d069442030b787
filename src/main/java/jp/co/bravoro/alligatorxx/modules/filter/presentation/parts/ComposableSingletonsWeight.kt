/*
 * Holds six Row-content lambdas as module-wide singletons. Each is built once by
 * composableLambdaInstance with its own integer key and tracking turned off. Every body ignores
 * its RowScope, Composer and Int arguments and emits nothing, so passing any of them as Row
 * content gives an empty row.
 */
package jp.co.bravoro.alligatorxx.modules.filter.presentation.parts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Row content lambdas shared as singletons instead of being recreated on each composition.
@Suppress("UNCHECKED_CAST", "ObjectPropertyName")
object ComposableSingletons_WeightKt {
  /**
   * The cast to Function3 is unchecked because of type erasure, which is why UNCHECKED_CAST is
   * suppressed on the object.
   */
  internal var lambda_1: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(899839577, false) { _: RowScope, _: Composer, _: Int -> } as Function3<RowScope, Composer, Int, Unit>

  internal var lambda_2: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(-2052983536, false) { _: RowScope, _: Composer, _: Int -> } as Function3<RowScope, Composer, Int, Unit>

  internal var lambda_3: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(1113338960, false) { _: RowScope, _: Composer, _: Int -> } as Function3<RowScope, Composer, Int, Unit>

  internal var lambda_4: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(-1871257273, false) { _: RowScope, _: Composer, _: Int -> } as Function3<RowScope, Composer, Int, Unit>

  internal var lambda_5: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(-1642660628, false) { _: RowScope, _: Composer, _: Int -> } as Function3<RowScope, Composer, Int, Unit>

  /**
   * All six are internal vars, so code in the same module can reassign any of them.
   */
  internal var lambda_6: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(-221760989, false) { _: RowScope, _: Composer, _: Int -> } as Function3<RowScope, Composer, Int, Unit>
}
