/*
 * Holds three composable lambdas as static fields, each wrapping one of the INSTANCE objects: the
 * create-new label, the add icon and the empty-list message. They are created once when the class
 * loads, and each getter returns the same field object every time it is called.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$ManagementShopCouponsFragmentKt {
   public static final ComposableSingletons$ManagementShopCouponsFragmentKt INSTANCE = new ComposableSingletons$ManagementShopCouponsFragmentKt();
   /**
    * Each lambda is built with its own integer key and with tracking off. Changing a key gives
    * that composable group a different identity.
    */
   @NotNull
   public static Function2<Composer, Integer, Unit> lambda_1 = (Function2) ComposableLambdaKt.composableLambdaInstance(1930105088, false, ComposableSingletons$ManagementShopCouponsFragmentKt$1.INSTANCE);
   @NotNull
   public static Function2<Composer, Integer, Unit> lambda_2 = (Function2) ComposableLambdaKt.composableLambdaInstance(-782510143, false, ComposableSingletons$ManagementShopCouponsFragmentKt$2.INSTANCE);
   @NotNull
   public static Function3<LazyItemScope, Composer, Integer, Unit> lambda_3 = (Function3) ComposableLambdaKt.composableLambdaInstance(-8472701, false, ComposableSingletons$ManagementShopCouponsFragmentKt$3.INSTANCE);

   @NotNull
   public final Function2<Composer, Integer, Unit> getLambda_1$app_prdRelease() {
      return lambda_1;
   }

   @NotNull
   public final Function2<Composer, Integer, Unit> getLambda_2$app_prdRelease() {
      return lambda_2;
   }

   @NotNull
   public final Function3<LazyItemScope, Composer, Integer, Unit> getLambda_3$app_prdRelease() {
      return lambda_3;
   }
}
