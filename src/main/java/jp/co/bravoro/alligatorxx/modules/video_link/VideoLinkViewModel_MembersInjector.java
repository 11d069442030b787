/*
 * Sets the VideoLinkModel field of a VideoLinkViewModel through Dagger's MembersInjector
 * interface. Each injectMembers call takes one value from the provider and assigns it through a
 * static setter that writes the package-visible field directly.
 */
package jp.co.bravoro.alligatorxx.modules.video_link;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoLinkViewModel_MembersInjector implements MembersInjector<VideoLinkViewModel> {
  private final Provider<VideoLinkModel> videoLinkModelProvider;

  public VideoLinkViewModel_MembersInjector(Provider<VideoLinkModel> videoLinkModelProvider) {
    this.videoLinkModelProvider = videoLinkModelProvider;
  }

  public static MembersInjector<VideoLinkViewModel> create(
      Provider<VideoLinkModel> videoLinkModelProvider) {
    return new VideoLinkViewModel_MembersInjector(videoLinkModelProvider);
  }

  @Override
  public void injectMembers(VideoLinkViewModel instance) {
    injectVideoLinkModel(instance, videoLinkModelProvider.get());
  }

  public static void injectVideoLinkModel(VideoLinkViewModel instance,
      VideoLinkModel videoLinkModel) {
    instance.videoLinkModel = videoLinkModel;
  }
}
