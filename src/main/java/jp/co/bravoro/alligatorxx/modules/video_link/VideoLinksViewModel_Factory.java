/*
 * Builds VideoLinksViewModel objects by taking a VideoLinksModel from its provider and passing it
 * to the view model constructor.
 */
package jp.co.bravoro.alligatorxx.modules.video_link;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoLinksViewModel_Factory implements Factory<VideoLinksViewModel> {
  private final Provider<VideoLinksModel> modelProvider;

  public VideoLinksViewModel_Factory(Provider<VideoLinksModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public VideoLinksViewModel get() {
    // Re-resolves the model provider on each call, so a new view model, and possibly a new model,
    // is built each time.
    return newInstance(modelProvider.get());
  }

  public static VideoLinksViewModel_Factory create(Provider<VideoLinksModel> modelProvider) {
    return new VideoLinksViewModel_Factory(modelProvider);
  }

  public static VideoLinksViewModel newInstance(VideoLinksModel model) {
    return new VideoLinksViewModel(model);
  }
}
