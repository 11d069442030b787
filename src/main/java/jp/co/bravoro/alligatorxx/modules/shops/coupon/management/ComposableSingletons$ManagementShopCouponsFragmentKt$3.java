/*
 * Shows the empty_text string centred in a list item that takes its parent list's full size. Its
 * one shared INSTANCE is the block that the singleton holder wraps as lambda_3, the receiver scope
 * being the list item.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;

import jp.co.bravoro.alligatorxx.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

final class ComposableSingletons$ManagementShopCouponsFragmentKt$3 implements Function3 {
    public static final ComposableSingletons$ManagementShopCouponsFragmentKt$3 INSTANCE = new ComposableSingletons$ManagementShopCouponsFragmentKt$3();

    public final void invoke(LazyItemScope $this$item, Composer $composer, int $changed) {
        // A null item scope throws at once, before any composition work.
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        int $dirty;
        // When the caller has not yet said whether the scope changed, the composer is asked, and
        // its answer is folded into the flags that the skip test below reads.
        if (($changed & 14) == 0) {
            $dirty = $changed | ($composer.changed($this$item) ? 4 : 2);
        } else {
            $dirty = $changed;
        }

        if (($dirty & 91) != 18 || !$composer.getSkipping()) {
            // fillParentMaxSize stretches the item to the list's full size, so the message sits in
            // the middle of the empty area. The 8 dp padding then insets the text within that
            // area.
            Modifier modifier = PaddingKt.padding_3ABfNKs(LazyItemScope.fillParentMaxSize$default($this$item, (Modifier) Modifier.Companion_2, 0.0F, 1, null), Dp.constructor_impl((float) 8));
            TextKt.Text__4IGK_g(
                    StringResources_androidKt.stringResource(R.string.empty_text, $composer, 0),
                    modifier, 0L, 0L, null, null, null, 0L, null, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), 0L, 0, false, 0, 0, null, null,
                    $composer, 0, 0, 130556
            );
        } else {
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        this.invoke((LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    ComposableSingletons$ManagementShopCouponsFragmentKt$3() {
    }
}
