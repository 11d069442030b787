/*
 * Supplies LikeDao by passing a Database from its provider to LikeModule.provideLikeDao. It forms
 * the first link in a chain in which the DAO feeds the repository factory, which in turn feeds the
 * model factory.
 */
package jp.co.bravoro.alligatorxx.modules.like;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LikeModule_ProvideLikeDaoFactory implements Factory<LikeDao> {
  private final LikeModule module;

  private final Provider<Database> databaseProvider;

  public LikeModule_ProvideLikeDaoFactory(LikeModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LikeDao get() {
    // The database is requested at get() time, not at construction, so the factory can be created
    // before the database exists.
    return provideLikeDao(module, databaseProvider.get());
  }

  public static LikeModule_ProvideLikeDaoFactory create(LikeModule module,
      Provider<Database> databaseProvider) {
    return new LikeModule_ProvideLikeDaoFactory(module, databaseProvider);
  }

  // checkNotNullFromProvides throws if the module method returns null, so a missing DAO fails here
  // and not at a later use.
  public static LikeDao provideLikeDao(LikeModule instance, Database database) {
    return Preconditions.checkNotNullFromProvides(instance.provideLikeDao(database));
  }
}
