/*
 * Adapter that makes hiding the image viewer callable as a function.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.presentation

class HideImagesViewerAction(private val viewModel: ShopViewModel): () -> Unit {
    override fun invoke() {
        viewModel.hideImagesViewer()
    }
}
