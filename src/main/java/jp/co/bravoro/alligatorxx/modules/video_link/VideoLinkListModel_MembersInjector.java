/*
 * Injects the API service and repository fields of a VideoLinkListModel through Dagger's
 * MembersInjector interface. Each injectMembers call takes one value from each provider and
 * assigns them in order, service first and repository second. Static setters write the model's
 * package-visible fields directly, and each setter can also be called on its own to set a single
 * field.
 */
package jp.co.bravoro.alligatorxx.modules.video_link;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.video_link.api.VideoLinkApiService;

public final class VideoLinkListModel_MembersInjector implements MembersInjector<VideoLinkListModel> {
  private final Provider<VideoLinkApiService> apiServiceProvider;

  private final Provider<VideoLinkRepository> repositoryProvider;

  public VideoLinkListModel_MembersInjector(Provider<VideoLinkApiService> apiServiceProvider,
      Provider<VideoLinkRepository> repositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<VideoLinkListModel> create(
      Provider<VideoLinkApiService> apiServiceProvider,
      Provider<VideoLinkRepository> repositoryProvider) {
    return new VideoLinkListModel_MembersInjector(apiServiceProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(VideoLinkListModel instance) {
    // Each provider's get() runs on every injection, so sharing between models depends on the
    // providers' scopes.
    injectApiService(instance, apiServiceProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectApiService(VideoLinkListModel instance,
      VideoLinkApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectRepository(VideoLinkListModel instance,
      VideoLinkRepository repository) {
    instance.repository = repository;
  }
}
