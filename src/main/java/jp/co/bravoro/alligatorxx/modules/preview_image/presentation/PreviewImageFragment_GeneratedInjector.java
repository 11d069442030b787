/*
 * Declares the entry point that injects a PreviewImageFragment's dependencies.
 */
package jp.co.bravoro.alligatorxx.modules.preview_image.presentation;

public interface PreviewImageFragment_GeneratedInjector {
  void injectPreviewImageFragment(PreviewImageFragment previewImageFragment);
}
