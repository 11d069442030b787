/*
 * Supplies SearchSuggestionsAdapter instances through Dagger's Factory interface. Every get or
 * newInstance call returns a freshly constructed adapter, while create returns the same factory
 * each time from a nested holder class.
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
public final class SearchSuggestionsAdapter_Factory implements Factory<SearchSuggestionsAdapter> {
  @Override
  public SearchSuggestionsAdapter get() {
    return newInstance();
  }

  public static SearchSuggestionsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchSuggestionsAdapter newInstance() {
    return new SearchSuggestionsAdapter();
  }

  private static final class InstanceHolder {
    /**
     * Built once, on the first create call, when the JVM initializes this holder class.
     */
    private static final SearchSuggestionsAdapter_Factory INSTANCE = new SearchSuggestionsAdapter_Factory();
  }
}
