/*
 * Supplies SearchHistoriesAdapter instances through Dagger's Factory interface. get and
 * newInstance each build a new adapter with its no-argument constructor on every call, while
 * create always returns one shared factory.
 */
package jp.co.bravoro.alligatorxx.modules.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class SearchHistoriesAdapter_Factory implements Factory<SearchHistoriesAdapter> {
  @Override
  public SearchHistoriesAdapter get() {
    return newInstance();
  }

  public static SearchHistoriesAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchHistoriesAdapter newInstance() {
    return new SearchHistoriesAdapter();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is loaded on the first create call, so the shared factory is built lazily
     * and once, under JVM class-initialization guarantees.
     */
    private static final SearchHistoriesAdapter_Factory INSTANCE = new SearchHistoriesAdapter_Factory();
  }
}
