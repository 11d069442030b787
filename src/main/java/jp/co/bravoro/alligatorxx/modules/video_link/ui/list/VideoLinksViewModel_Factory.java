/*
 * Builds VideoLinksViewModel for Dagger: get() asks the provider for a VideoLinksModel and passes
 * it to newInstance, which calls the constructor, so each call yields a new view model.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.ui.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinksModel;

public final class VideoLinksViewModel_Factory implements Factory<VideoLinksViewModel> {
  private final Provider<VideoLinksModel> modelProvider;

  public VideoLinksViewModel_Factory(Provider<VideoLinksModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public VideoLinksViewModel get() {
    // The model is requested again on every get().
    return newInstance(modelProvider.get());
  }

  public static VideoLinksViewModel_Factory create(Provider<VideoLinksModel> modelProvider) {
    return new VideoLinksViewModel_Factory(modelProvider);
  }

  public static VideoLinksViewModel newInstance(VideoLinksModel model) {
    return new VideoLinksViewModel(model);
  }
}
