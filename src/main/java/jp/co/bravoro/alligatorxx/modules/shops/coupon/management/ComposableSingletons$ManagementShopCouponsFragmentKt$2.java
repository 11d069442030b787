/*
 * Draws the filled Add icon with no content description. Its one shared INSTANCE is the block that
 * the singleton holder wraps as lambda_2.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$ManagementShopCouponsFragmentKt$2 implements Function2 {
    public static final ComposableSingletons$ManagementShopCouponsFragmentKt$2 INSTANCE = new ComposableSingletons$ManagementShopCouponsFragmentKt$2();

    public final void invoke(Composer $composer, int $changed) {
        // Recomposition is skipped when nothing changed and the composer allows skipping.
        if (($changed & 11) != 2 || !$composer.getSkipping()) {
            // A null content description marks the icon as decorative for accessibility services.
            IconKt.Icon_ww6aTOc(AddKt.getAdd(Icons.Filled.INSTANCE), (String) null, (Modifier) null, 0L, $composer, 48, 12);
        } else {
            $composer.skipToGroupEnd();
        }
    }

    /**
     * Casts the boxed arguments and forwards them to the typed invoke. A changed value that is not
     * a Number fails with a ClassCastException.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        this.invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    ComposableSingletons$ManagementShopCouponsFragmentKt$2() {
    }
}
