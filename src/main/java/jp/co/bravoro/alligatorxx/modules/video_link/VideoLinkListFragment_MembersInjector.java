/*
 * Sets the adapter field of a VideoLinkListFragment through Dagger's MembersInjector interface.
 * Each injectMembers call takes one adapter from the provider and hands it to the static setter,
 * which writes the fragment's package-visible field directly, so the fragment must already exist
 * when injection runs.
 */
package jp.co.bravoro.alligatorxx.modules.video_link;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoLinkListFragment_MembersInjector implements MembersInjector<VideoLinkListFragment> {
  private final Provider<VideoLinkListAdapter> videoLinkListAdapterProvider;

  public VideoLinkListFragment_MembersInjector(
      Provider<VideoLinkListAdapter> videoLinkListAdapterProvider) {
    this.videoLinkListAdapterProvider = videoLinkListAdapterProvider;
  }

  public static MembersInjector<VideoLinkListFragment> create(
      Provider<VideoLinkListAdapter> videoLinkListAdapterProvider) {
    return new VideoLinkListFragment_MembersInjector(videoLinkListAdapterProvider);
  }

  @Override
  public void injectMembers(VideoLinkListFragment instance) {
    // A fresh get() is made on every call, so whether fragments share one adapter depends on the
    // provider's scope.
    injectVideoLinkListAdapter(instance, videoLinkListAdapterProvider.get());
  }

  public static void injectVideoLinkListAdapter(VideoLinkListFragment instance,
      VideoLinkListAdapter videoLinkListAdapter) {
    instance.videoLinkListAdapter = videoLinkListAdapter;
  }
}
