/*
 * Writes the fragment's adapter field: injectMembers asks the provider for an adapter on each call
 * and passes it to injectAdapter.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InternationalPopularUserFragment_MembersInjector implements MembersInjector<InternationalPopularUserFragment> {
  // Read only when injectMembers runs, not when this injector is built.
  private final Provider<InternationalPopularUserAdapter> adapterProvider;

  public InternationalPopularUserFragment_MembersInjector(
      Provider<InternationalPopularUserAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<InternationalPopularUserFragment> create(
      Provider<InternationalPopularUserAdapter> adapterProvider) {
    return new InternationalPopularUserFragment_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(InternationalPopularUserFragment instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(InternationalPopularUserFragment instance,
      InternationalPopularUserAdapter adapter) {
    // A direct write, which works because the fragment's adapter field has package access and this
    // class is in the same package.
    instance.adapter = adapter;
  }
}
