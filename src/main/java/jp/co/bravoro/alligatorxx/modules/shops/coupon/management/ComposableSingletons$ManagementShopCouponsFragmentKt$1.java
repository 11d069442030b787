/*
 * Draws the create_new string resource as a Material 3 Text. Its one shared INSTANCE is the block
 * that the singleton holder wraps as lambda_1.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import jp.co.bravoro.alligatorxx.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$ManagementShopCouponsFragmentKt$1 implements Function2 {
    public static final ComposableSingletons$ManagementShopCouponsFragmentKt$1 INSTANCE = new ComposableSingletons$ManagementShopCouponsFragmentKt$1();

    public final void invoke(Composer $composer, int $changed) {
        // Recomposition is skipped when nothing changed and the composer allows skipping.
        if (($changed & 11) != 2 || !$composer.getSkipping()) {
            TextKt.Text__4IGK_g(
                    StringResources_androidKt.stringResource(R.string.create_new, $composer, 0),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    $composer, 0, 0, 131070
            );
        } else {
            // Leaves the text emitted earlier in place for this group.
            $composer.skipToGroupEnd();
        }
    }

    /**
     * This is the untyped entry reached through Function2. It unboxes the change flags, delegates
     * to the typed invoke and returns Unit, since drawing has no result.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        this.invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    ComposableSingletons$ManagementShopCouponsFragmentKt$1() {
    }
}
