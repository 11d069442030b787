/*
 * Packages one call to the shop-creation content as a function object. The constructor stores the
 * fragment, layout options, page count, draft, images and every change callback.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.create

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopImage

/**
 * The changed, changed1 and defaults integers are also held, unchanged, so the call can be
 * replayed later.
 */
class CreateManagementShopFragmentContentRecompose(
    val fragment: CreateManagementShopFragment,
    val modifier: Modifier?,
    val scrollState: ScrollState?,
    val pageCount: Int,
    val draftShopData: ShopData?,
    val images: List<ShopImage>,
    val onClickImage: (Int) -> Unit,
    val onNameChange: (String) -> Unit,
    val onImagesChange: (List<ShopImage>) -> Unit,
    val onIntroChange: (String) -> Unit,
    val onUrlChange: (String) -> Unit,
    val onSnsChange: (String) -> Unit,
    val onAddressChange: (String) -> Unit,
    val onPhoneNoChange: (String) -> Unit,
    val onClickSubmit: () -> Unit,
    val changed: Int,
    val changed1: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {
  /**
   * Forwards every stored value in constructor order, then the supplied Composer and Int, to
   * CreateManagementShopFragment.invokeLambda, adding no logic of its own.
   */
  override operator fun invoke(p1: Composer, p2: Int) {
    CreateManagementShopFragment.invokeLambda(fragment,modifier,scrollState,pageCount,draftShopData,images,onClickImage,onNameChange,onImagesChange,onIntroChange,onUrlChange,onSnsChange,onAddressChange,onPhoneNoChange,onClickSubmit,changed,changed1,defaults,p1,p2)
  }
}
