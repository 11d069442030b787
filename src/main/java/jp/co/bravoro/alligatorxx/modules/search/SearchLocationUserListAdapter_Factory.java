/*
 * Supplies SearchLocationUserListAdapter instances through Dagger's Factory interface. Both get
 * and newInstance construct a new adapter on each call with no arguments. create hands out a
 * single factory instance kept in a nested holder.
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
public final class SearchLocationUserListAdapter_Factory implements Factory<SearchLocationUserListAdapter> {
  @Override
  public SearchLocationUserListAdapter get() {
    return newInstance();
  }

  public static SearchLocationUserListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchLocationUserListAdapter newInstance() {
    return new SearchLocationUserListAdapter();
  }

  private static final class InstanceHolder {
    /**
     * Initialized when InstanceHolder is first touched by create, so no factory exists until one
     * is asked for.
     */
    private static final SearchLocationUserListAdapter_Factory INSTANCE = new SearchLocationUserListAdapter_Factory();
  }
}
