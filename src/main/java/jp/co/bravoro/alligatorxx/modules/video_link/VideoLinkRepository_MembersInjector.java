/*
 * Injects the app status and database fields of a VideoLinkRepository through Dagger's
 * MembersInjector interface. Each injectMembers call takes one value from each provider, app
 * status first, and assigns it through a static setter that writes the repository's
 * package-visible field directly.
 */
package jp.co.bravoro.alligatorxx.modules.video_link;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.database.Database;

public final class VideoLinkRepository_MembersInjector implements MembersInjector<VideoLinkRepository> {
  private final Provider<AppStatus> appStatusProvider;

  private final Provider<Database> databaseProvider;

  public VideoLinkRepository_MembersInjector(Provider<AppStatus> appStatusProvider,
      Provider<Database> databaseProvider) {
    this.appStatusProvider = appStatusProvider;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<VideoLinkRepository> create(Provider<AppStatus> appStatusProvider,
      Provider<Database> databaseProvider) {
    return new VideoLinkRepository_MembersInjector(appStatusProvider, databaseProvider);
  }

  @Override
  public void injectMembers(VideoLinkRepository instance) {
    injectAppStatus(instance, appStatusProvider.get());
    // A new get() per injection; whether repositories share one database object depends on the
    // provider's scope.
    injectDatabase(instance, databaseProvider.get());
  }

  public static void injectAppStatus(VideoLinkRepository instance, AppStatus appStatus) {
    instance.appStatus = appStatus;
  }

  public static void injectDatabase(VideoLinkRepository instance, Database database) {
    instance.database = database;
  }
}
