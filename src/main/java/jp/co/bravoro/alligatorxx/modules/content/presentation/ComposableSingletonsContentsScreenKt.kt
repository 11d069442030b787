/*
 * Supplies twenty-seven shared composable lambdas whose bodies draw nothing. Each is built once,
 * when the object is first touched, and is then reused instead of allocating a new empty lambda at
 * every call site. They come in three shapes: plain content taking only the Composer and an Int,
 * content run inside a BoxScope, and navigation destination content that also receives an
 * AnimatedContentScope and a NavBackStackEntry. Every instance is made by composableLambdaInstance
 * with a fixed integer key and tracked set to false, then cast back to its plain FunctionN type.
 * No state is shared between them, so callers may read them in any order.
 */
package jp.co.bravoro.alligatorxx.modules.content.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry

// Shared, non-capturing composable lambdas used by the contents screens.
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$ContentsScreenKt` {
    /**
     * The Compose runtime passes in the Composer and Int arguments on each call, and this body
     * ignores them. Because the body is empty, putting this lambda in a content slot emits no UI.
     * Each instance here has its own constant key, so an edit should leave every key unchanged and
     * distinct.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1398774967,
        tracked = false
    ) { _: Composer, _: Int ->
    } as Function2<Composer, Int, Unit>
    internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1137769830,
        tracked = false
    ) { _: Composer, _: Int ->
    } as Function2<Composer, Int, Unit>
    internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -681219055,
        tracked = false
    ) { _: Composer, _: Int ->
    } as Function2<Composer, Int, Unit>
    internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1652560684,
        tracked = false
    ) { _: Composer, _: Int ->
    } as Function2<Composer, Int, Unit>
    internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -849925993,
        tracked = false
    ) { _: Composer, _: Int ->
    } as Function2<Composer, Int, Unit>
    /**
     * The first argument is the BoxScope of the enclosing Box, so this lambda fits content
     * parameters typed BoxScope.() -> Unit. The scope is ignored, and nothing is laid out inside
     * the box.
     */
    internal val lambda_6: Function3<BoxScope, Composer, Int, Unit> = composableLambdaInstance(
        key = 234042115,
        tracked = false
    ) { _: BoxScope, _: Composer, _: Int ->
    } as Function3<BoxScope, Composer, Int, Unit>
    /**
     * The plain two-argument shape resumes here. The class-level suppression covers the unchecked
     * cast, and the cast holds because the lambda's parameter list matches the declared FunctionN
     * type exactly.
     */
    internal val lambda_7: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 358500032,
        tracked = false
    ) { _: Composer, _: Int ->
    } as Function2<Composer, Int, Unit>
    internal val lambda_8: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 188717980,
        tracked = false
    ) { _: Composer, _: Int ->
    } as Function2<Composer, Int, Unit>
    internal val lambda_9: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1573457249,
        tracked = false
    ) { _: Composer, _: Int ->
    } as Function2<Composer, Int, Unit>
    internal val lambda_10: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1743239301,
        tracked = false
    ) { _: Composer, _: Int ->
    } as Function2<Composer, Int, Unit>
    internal val lambda_11: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 789552766,
        tracked = false
    ) { _: Composer, _: Int ->
    } as Function2<Composer, Int, Unit>
    /**
     * This second BoxScope-shaped instance differs from lambda_6 only in its key. Either one gives
     * the same empty result, but they stay separate groups.
     */
    internal val lambda_12: Function3<BoxScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -1266862432,
        tracked = false
    ) { _: BoxScope, _: Composer, _: Int ->
    } as Function3<BoxScope, Composer, Int, Unit>
    internal val lambda_13: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1142404515,
        tracked = false
    ) { _: Composer, _: Int ->
    } as Function2<Composer, Int, Unit>
    internal val lambda_14: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 615582536,
        tracked = false
    ) { _: Composer, _: Int ->
    } as Function2<Composer, Int, Unit>
    internal val lambda_15: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -675456283,
        tracked = false
    ) { _: Composer, _: Int ->
    } as Function2<Composer, Int, Unit>
    internal val lambda_16: Function3<BoxScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -1767545493,
        tracked = false
    ) { _: BoxScope, _: Composer, _: Int ->
    } as Function3<BoxScope, Composer, Int, Unit>
    internal val lambda_17: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -2059913650,
        tracked = false
    ) { _: Composer, _: Int ->
    } as Function2<Composer, Int, Unit>
    internal val lambda_18: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1989916368,
        tracked = false
    ) { _: Composer, _: Int ->
    } as Function2<Composer, Int, Unit>
    internal val lambda_19: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1747807443,
        tracked = false
    ) { _: Composer, _: Int ->
    } as Function2<Composer, Int, Unit>
    internal val lambda_20: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1992944721,
        tracked = false
    ) { _: Composer, _: Int ->
    } as Function2<Composer, Int, Unit>
    internal val lambda_21: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1435701236,
        tracked = false
    ) { _: Composer, _: Int ->
    } as Function2<Composer, Int, Unit>
    internal val lambda_22: Function3<BoxScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -831226872,
        tracked = false
    ) { _: BoxScope, _: Composer, _: Int ->
    } as Function3<BoxScope, Composer, Int, Unit>
    internal val lambda_23: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1123595029,
        tracked = false
    ) { _: Composer, _: Int ->
    } as Function2<Composer, Int, Unit>
    /**
     * This is the navigation shape: an AnimatedContentScope receiver plus the NavBackStackEntry of
     * the destination, matching the content of a navigation-compose destination. Both arguments
     * are ignored, so a route given this lambda shows nothing.
     */
    internal val lambda_24: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(
        key = 1580766677,
        tracked = false
    ) { _: AnimatedContentScope, _: NavBackStackEntry, _: Composer, _: Int ->
    } as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    internal val lambda_25: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(
        key = -1344956212,
        tracked = false
    ) { _: AnimatedContentScope, _: NavBackStackEntry, _: Composer, _: Int ->
    } as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    internal val lambda_26: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(
        key = -1612006003,
        tracked = false
    ) { _: AnimatedContentScope, _: NavBackStackEntry, _: Composer, _: Int ->
    } as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    /**
     * This is the last of the four navigation-shaped instances. Like the rest, it is initialized
     * eagerly with the object, so the first access to any member builds all twenty-seven.
     */
    internal val lambda_27: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(
        key = -1879055794,
        tracked = false
    ) { _: AnimatedContentScope, _: NavBackStackEntry, _: Composer, _: Int ->
    } as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
}
