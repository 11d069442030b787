/*
 * Sets the adapter field of a MatchHistoryFragment from a provider. The provider is stored at
 * construction, and each injectMembers call asks it for an adapter.
 */
package jp.co.bravoro.alligatorxx.modules.match_history;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchHistoryFragment_MembersInjector implements MembersInjector<MatchHistoryFragment> {
  private final Provider<MatchHistoryAdapter> adapterProvider;

  public MatchHistoryFragment_MembersInjector(Provider<MatchHistoryAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MatchHistoryFragment> create(
      Provider<MatchHistoryAdapter> adapterProvider) {
    return new MatchHistoryFragment_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(MatchHistoryFragment instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Writes the package-private field directly, so it can be called with any adapter instance.
   */
  public static void injectAdapter(MatchHistoryFragment instance, MatchHistoryAdapter adapter) {
    instance.adapter = adapter;
  }
}
