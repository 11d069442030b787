/*
 * Declares the hook through which a component injects a PreviewImageFragment's dependencies.
 */
package jp.co.bravoro.alligatorxx.modules.preview_image.ui;

public interface PreviewImageFragment_GeneratedInjector {
  void injectPreviewImageFragment(PreviewImageFragment previewImageFragment);
}
