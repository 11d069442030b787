package jp.co.bravoro.alligatorxx.modules.shop_map.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import jp.co.bravoro.alligatorxx.modules.profile.data.Language
import jp.co.bravoro.alligatorxx.modules.shop_map.data.category.MappedShopCategory

/**
 * カテゴリチップ1件
 * 外部パラメータ:
 *   categories       : PagingFlow の全カテゴリリスト
 *   language         : 現在の言語設定
 *   onCategoryClick  : チップをタップしたときの処理
 */
class MappedShopCategoryItem(
    private val categories: LazyPagingItems<MappedShopCategory>,
    private val language: Language,
    private val onCategoryClick: (MappedShopCategory) -> Unit
) {

    /**
     * @param scope  LazyItemScope
     * @param index  個々のチップのインデックス
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // インデックスからカテゴリ取得
        val category = categories[index] ?: return

        // プレビュー時は言語値 1 で名前を取得
        val name = category.getName(
            if (LocalInspectionMode.current)
                1
            else
                language.value
        ) ?: return

        // チップ描画
        Button(
            onClick = {
                onCategoryClick(category)
            },
            modifier = Modifier
                .padding(end = 8.dp),
            colors = if(category.data.isSelected)
                ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primary, // 選択時：背景色
                    contentColor = MaterialTheme.colorScheme.onPrimary  // 選択時：文字色
                )
            else
                ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.surface, // 非選択時：背景色
                    contentColor = MaterialTheme.colorScheme.onSurface // 非選択時：文字色
                ),
            elevation = ButtonDefaults.buttonElevation(
                defaultElevation = 4.dp // 通常時の影
            ),
            content = {
                Text(text = name, fontWeight = FontWeight.Bold)
            }
        )
    }
}
