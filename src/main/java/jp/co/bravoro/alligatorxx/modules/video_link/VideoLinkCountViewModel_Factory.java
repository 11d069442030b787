/*
 * Builds VideoLinkCountViewModel objects by resolving a VideoLinkCountModel from its provider and
 * passing it to the view model constructor. Because get() resolves the provider on every call,
 * whether view models share a model depends on how that provider is scoped.
 */
package jp.co.bravoro.alligatorxx.modules.video_link;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoLinkCountViewModel_Factory implements Factory<VideoLinkCountViewModel> {
  private final Provider<VideoLinkCountModel> videoLinkCountModelProvider;

  public VideoLinkCountViewModel_Factory(
      Provider<VideoLinkCountModel> videoLinkCountModelProvider) {
    this.videoLinkCountModelProvider = videoLinkCountModelProvider;
  }

  @Override
  public VideoLinkCountViewModel get() {
    // Returns a new view model on each call.
    return newInstance(videoLinkCountModelProvider.get());
  }

  public static VideoLinkCountViewModel_Factory create(
      Provider<VideoLinkCountModel> videoLinkCountModelProvider) {
    return new VideoLinkCountViewModel_Factory(videoLinkCountModelProvider);
  }

  public static VideoLinkCountViewModel newInstance(VideoLinkCountModel videoLinkCountModel) {
    return new VideoLinkCountViewModel(videoLinkCountModel);
  }
}
