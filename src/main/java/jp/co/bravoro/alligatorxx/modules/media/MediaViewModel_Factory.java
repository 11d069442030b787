/*
 * Builds a MediaViewModel from the news and video-link count models, a MediaModel and a
 * SocialLink. The providers are stored at construction and resolved only inside get(). get()
 * forwards the four values to newInstance, which creates a new view model on every call.
 */
package jp.co.bravoro.alligatorxx.modules.media;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.news.NewsCountModel;
import jp.co.bravoro.alligatorxx.modules.social.SocialLink;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkCountModel;

public final class MediaViewModel_Factory implements Factory<MediaViewModel> {
  private final Provider<NewsCountModel> newsCountModelProvider;

  private final Provider<VideoLinkCountModel> videoLinkCountModelProvider;

  /**
   * The field is typed as MediaModel, which MediaModel_Factory can build, but it accepts whatever
   * provider the caller passes in.
   */
  private final Provider<MediaModel> modelProvider;

  private final Provider<SocialLink> socialLinkProvider;

  public MediaViewModel_Factory(Provider<NewsCountModel> newsCountModelProvider,
      Provider<VideoLinkCountModel> videoLinkCountModelProvider,
      Provider<MediaModel> modelProvider, Provider<SocialLink> socialLinkProvider) {
    this.newsCountModelProvider = newsCountModelProvider;
    this.videoLinkCountModelProvider = videoLinkCountModelProvider;
    this.modelProvider = modelProvider;
    this.socialLinkProvider = socialLinkProvider;
  }

  @Override
  public MediaViewModel get() {
    // The arguments are evaluated left to right: the count models first, then the model, then the
    // social link. A failure in one leaves the later providers unresolved.
    return newInstance(newsCountModelProvider.get(), videoLinkCountModelProvider.get(), modelProvider.get(), socialLinkProvider.get());
  }

  public static MediaViewModel_Factory create(Provider<NewsCountModel> newsCountModelProvider,
      Provider<VideoLinkCountModel> videoLinkCountModelProvider,
      Provider<MediaModel> modelProvider, Provider<SocialLink> socialLinkProvider) {
    return new MediaViewModel_Factory(newsCountModelProvider, videoLinkCountModelProvider, modelProvider, socialLinkProvider);
  }

  public static MediaViewModel newInstance(NewsCountModel newsCountModel,
      VideoLinkCountModel videoLinkCountModel, MediaModel model, SocialLink socialLink) {
    return new MediaViewModel(newsCountModel, videoLinkCountModel, model, socialLink);
  }
}
