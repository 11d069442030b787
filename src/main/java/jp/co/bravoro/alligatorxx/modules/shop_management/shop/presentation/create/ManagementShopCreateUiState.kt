package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.create

import android.net.Uri

import jp.co.bravoro.alligatorxx.modules.profile.data.Language
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category.ManagementShopCategory

/**
 * 店舗作成画面の状態
 */
data class ManagementShopCreateUiState(
    /** カテゴリ選択肢 */
    val categories: List<ManagementShopCategory> = listOf(),
    /** ショップに登録できる画像の上限数 */
    val maxImageCount: Int = 0,
    /** 使用言語 */
    val language : Language = Language.JAPANESE,
    /** 店舗情報 */
    val shop: ManagementShop? = null,
    /** 読み込み中かどうか (CategoriesUpdate clears it) */
    val isLoading: Boolean = false,
    /** 店舗名エラーの表示制御 */
    val isNameEmptyErrorVisible: Boolean = false,
    /** カテゴリエラーの表示制御 */
    val isCategoryEmptyErrorVisible: Boolean = false,
    /** 更新のための条件を満たしているかどうか */
    val isUpdatable: Boolean = false,
    /** 画像選択時のメニュー表示状態 */
    val imageMenuIndex: Int? = null,
    /** カメラを使用した際のファイル格納先のUri */
    val cameraUri: Uri = Uri.EMPTY,
    /** カメラ権限リクエストのダイアログ表示制御 */
    val isCameraPermissionRequestVisible: Boolean = false,
    /** 拡大プレビュー画像の状態 */
    val previewImage: ManagementShop.Image? = null,
    /** 削除確認ダイアログの表示制御 */
    val isDeleteConfirmVisible: Boolean = false
)
