/*
 * Sets the adapter field of a DomesticPopularUserFragment from a Provider. injectMembers gets an
 * adapter from the provider on each call and hands it to injectAdapter, which writes the
 * package-private field directly.
 */
package jp.co.bravoro.alligatorxx.modules.popular.domestic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DomesticPopularUserFragment_MembersInjector implements MembersInjector<DomesticPopularUserFragment> {
  private final Provider<DomesticPopularUserAdapter> adapterProvider;

  public DomesticPopularUserFragment_MembersInjector(Provider<DomesticPopularUserAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<DomesticPopularUserFragment> create(
      Provider<DomesticPopularUserAdapter> adapterProvider) {
    return new DomesticPopularUserFragment_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(DomesticPopularUserFragment instance) {
    // get is called once per injection, so whether fragments share an adapter depends on what the
    // provider returns.
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(DomesticPopularUserFragment instance,
      DomesticPopularUserAdapter adapter) {
    instance.adapter = adapter;
  }
}
