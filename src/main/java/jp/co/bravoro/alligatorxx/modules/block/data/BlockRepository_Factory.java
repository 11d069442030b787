/*
 * Builds BlockRepository objects for Dagger from a Database provider and a BlockApiService
 * provider. create() or the constructor stores both providers. Each get() asks each provider for
 * one value and hands both to newInstance(), which calls the BlockRepository constructor, so every
 * get() returns a new repository.
 */
package jp.co.bravoro.alligatorxx.modules.block.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.block.api.BlockApiService;
import jp.co.bravoro.alligatorxx.modules.database.Database;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class BlockRepository_Factory implements Factory<BlockRepository> {
  private final Provider<Database> databaseProvider;

  private final Provider<BlockApiService> blockApiServiceProvider;

  public BlockRepository_Factory(Provider<Database> databaseProvider,
      Provider<BlockApiService> blockApiServiceProvider) {
    this.databaseProvider = databaseProvider;
    this.blockApiServiceProvider = blockApiServiceProvider;
  }

  @Override
  public BlockRepository get() {
    // The Database value goes first, matching the order of the BlockRepository constructor.
    return newInstance(databaseProvider.get(), blockApiServiceProvider.get());
  }

  public static BlockRepository_Factory create(Provider<Database> databaseProvider,
      Provider<BlockApiService> blockApiServiceProvider) {
    return new BlockRepository_Factory(databaseProvider, blockApiServiceProvider);
  }

  public static BlockRepository newInstance(Database database,
      BlockApiService blockApiService) {
    return new BlockRepository(database, blockApiService);
  }
}
