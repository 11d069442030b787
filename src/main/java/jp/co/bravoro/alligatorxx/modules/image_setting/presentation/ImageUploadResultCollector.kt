/*
 * Acts on a confirm-or-cancel Boolean. True starts the upload in the view model. False empties
 * originalState and resets the setting being edited. Both paths then clear the preview_image flag.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.presentation

import android.app.Activity
import android.net.Uri

import androidx.compose.runtime.MutableState
import androidx.navigation.findNavController

import jp.co.bravoro.alligatorxx.R

import kotlinx.coroutines.flow.FlowCollector

class ImageUploadResultCollector(
    private val viewModel: ImageSettingViewModel,
    private val activity: Activity,
    private val originalState: MutableState<Uri>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // アップロードを実行する
            viewModel.upload()
        } else {
            // アップロードをキャンセルする
            // 元画像のURIをクリアする
            originalState.value = Uri.EMPTY
            // ユーザーの編集中の画像設定を元に戻す
            viewModel.reset()
        }

        // Both branches end here. The flag is written as false on the current back stack entry,
        // and if there is no entry the write is skipped.
        val navController = activity.findNavController(R.id.nav_host_fragment)
        navController.currentBackStackEntry?.savedStateHandle?.set("preview_image", false)
    }
}
