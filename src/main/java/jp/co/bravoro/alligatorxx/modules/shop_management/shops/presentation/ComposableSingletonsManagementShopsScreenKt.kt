/*
 * Holds the shop management screen's composable lambdas as fields of one object, so each is built
 * once when the object initializes and the same instance is handed out on every composition
 * instead of a new lambda per call. Each field wraps the INSTANCE of a numbered companion class
 * with composableLambdaInstance, passing a fixed integer key and false for tracking, then casts
 * the result to the plain function type its call site expects. Nine fields take no receiver, three
 * take a RowScope, one a ColumnScope and three a LazyItemScope.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shops.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Composable lambdas of the shop management screen, created once and shared.
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$ManagementShopsScreenKt` {
    /**
     * Field numbers and companion suffixes do not line up (this field uses $1, lambda_2 uses $9
     * and lambda_10 uses $2), so check the suffix before editing or moving a field.
     */
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(899058730,
        false, `ComposableSingletons$ManagementShopsScreenKt$1`.INSTANCE) as Function2<Composer, Int, Unit>

    /**
     * Each key is a constant distinct from the others in this object; reusing one for two fields
     * would give two lambdas the same identity in composition.
     */
    internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-1413561109,
        false, `ComposableSingletons$ManagementShopsScreenKt$9`.INSTANCE) as Function2<Composer, Int, Unit>

    internal var lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(35555772,
        false, `ComposableSingletons$ManagementShopsScreenKt$10`.INSTANCE) as Function2<Composer, Int, Unit>

    internal var lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(753312180,
        false, `ComposableSingletons$ManagementShopsScreenKt$11`.INSTANCE) as Function2<Composer, Int, Unit>

    internal var lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(1147636049,
        false, `ComposableSingletons$ManagementShopsScreenKt$12`.INSTANCE) as Function2<Composer, Int, Unit>

    internal var lambda_6: Function2<Composer, Int, Unit> = composableLambdaInstance(1877087261,
        false, `ComposableSingletons$ManagementShopsScreenKt$13`.INSTANCE) as Function2<Composer, Int, Unit>

    internal var lambda_7: Function2<Composer, Int, Unit> = composableLambdaInstance(-1429763974,
        false, `ComposableSingletons$ManagementShopsScreenKt$14`.INSTANCE) as Function2<Composer, Int, Unit>

    internal var lambda_8: Function2<Composer, Int, Unit> = composableLambdaInstance(1778400572,
        false, `ComposableSingletons$ManagementShopsScreenKt$15`.INSTANCE) as Function2<Composer, Int, Unit>

    internal var lambda_9: Function2<Composer, Int, Unit> = composableLambdaInstance(-1528450663,
        false, `ComposableSingletons$ManagementShopsScreenKt$16`.INSTANCE) as Function2<Composer, Int, Unit>

    /**
     * A RowScope receiver means this content is invoked from inside a Row-based slot and can use
     * row-only modifiers.
     */
    internal var lambda_10: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-259431608,
        false, `ComposableSingletons$ManagementShopsScreenKt$2`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Only field with a ColumnScope receiver, so it suits slots that lay out their content in a
     * column.
     */
    internal var lambda_11: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(94895297,
        false, `ComposableSingletons$ManagementShopsScreenKt$3`.INSTANCE) as Function3<ColumnScope, Composer, Int, Unit>

    /**
     * LazyItemScope lambdas like this and the next two are meant for item entries of a lazy list.
     */
    internal var lambda_12: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(-452498225,
        false, `ComposableSingletons$ManagementShopsScreenKt$4`.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    internal var lambda_13: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(-1517465456,
        false, `ComposableSingletons$ManagementShopsScreenKt$5`.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    internal var lambda_14: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(-1003348493,
        false, `ComposableSingletons$ManagementShopsScreenKt$6`.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    internal var lambda_15: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(1102546427,
        false, `ComposableSingletons$ManagementShopsScreenKt$7`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Because every field is a var, assigning a new lambda changes what all later readers receive.
     */
    internal var lambda_16: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-1966220878,
        false, `ComposableSingletons$ManagementShopsScreenKt$8`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>
}
