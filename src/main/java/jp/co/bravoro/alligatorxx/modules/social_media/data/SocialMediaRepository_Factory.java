/*
 * Builds SocialMediaRepository from a Database provider. Each get() draws a Database and
 * constructs a new repository with it. create() and newInstance() offer the same construction
 * without or with a ready database.
 */
package jp.co.bravoro.alligatorxx.modules.social_media.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

public final class SocialMediaRepository_Factory implements Factory<SocialMediaRepository> {
  private final Provider<Database> databaseProvider;

  public SocialMediaRepository_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SocialMediaRepository get() {
    return newInstance(databaseProvider.get());
  }

  public static SocialMediaRepository_Factory create(Provider<Database> databaseProvider) {
    return new SocialMediaRepository_Factory(databaseProvider);
  }

  /**
   * Takes the database directly, for callers that already hold one instead of a provider.
   */
  public static SocialMediaRepository newInstance(Database database) {
    return new SocialMediaRepository(database);
  }
}
