/*
 * Wraps PopularModule.provideInternationalPopularUserAdapter as a Dagger Factory for
 * InternationalPopularUserAdapter. get resolves a callback from the injected provider, passes it
 * to the module method and throws a NullPointerException if the result is null. The static helper
 * performs the same call and check for callers that already hold a callback.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import androidx.recyclerview.widget.DiffUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.popular.international.InternationalPopularUser;
import jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserAdapter;

/**
 * Provide {@link InternationalPopularUserAdapter}
 */
public final class PopularModule_ProvideInternationalPopularUserAdapterFactory implements Factory<InternationalPopularUserAdapter> {
  private final PopularModule module;

  /**
   * Consulted on every get rather than once at construction, so sharing of the callback follows
   * that provider's scope.
   */
  private final Provider<DiffUtil.ItemCallback<InternationalPopularUser>> internationalPopularUserItemCallbackProvider;

  public PopularModule_ProvideInternationalPopularUserAdapterFactory(PopularModule module, Provider<DiffUtil.ItemCallback<InternationalPopularUser>> internationalPopularUserItemCallbackProvider) {
    this.module = module;
    this.internationalPopularUserItemCallbackProvider = internationalPopularUserItemCallbackProvider;
  }

  /**
   * The provider is resolved first and the module method runs second. An exception from either
   * propagates unchanged before the null check is reached.
   */
  @Override
  public InternationalPopularUserAdapter get() {
    return Preconditions.checkNotNull(
        module.provideInternationalPopularUserAdapter(internationalPopularUserItemCallbackProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PopularModule_ProvideInternationalPopularUserAdapterFactory create(PopularModule module, Provider<DiffUtil.ItemCallback<InternationalPopularUser>> internationalPopularUserItemCallbackProvider) {
    return new PopularModule_ProvideInternationalPopularUserAdapterFactory(module, internationalPopularUserItemCallbackProvider);
  }

  /**
   * Direct path for callers that already hold a callback and the module, with the same null check
   * as get.
   */
  public static InternationalPopularUserAdapter provideInternationalPopularUserAdapter(PopularModule module, DiffUtil.ItemCallback<InternationalPopularUser> callback) {
    return Preconditions.checkNotNull(
        module.provideInternationalPopularUserAdapter(callback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
