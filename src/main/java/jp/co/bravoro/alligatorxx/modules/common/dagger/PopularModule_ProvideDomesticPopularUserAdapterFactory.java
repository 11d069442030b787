/*
 * Wraps PopularModule.provideDomesticPopularUserAdapter as a Dagger Factory, so a component can
 * obtain a DomesticPopularUserAdapter on demand. get first pulls a callback from the injected
 * provider, then calls the module method. A null result raises a NullPointerException with the
 * given message. The static helper performs the same check for callers that already hold a
 * callback.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import androidx.recyclerview.widget.DiffUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.popular.domestic.DomesticPopularUser;
import jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserAdapter;

/**
 * Provide {@link DomesticPopularUserAdapter}
 */
public final class PopularModule_ProvideDomesticPopularUserAdapterFactory implements Factory<DomesticPopularUserAdapter> {
  /**
   * The module whose provide method runs on every get. This class keeps no cached adapter itself.
   */
  private final PopularModule module;

  /**
   * Read on each get, so whether the callback is shared depends on how this provider is scoped.
   */
  private final Provider<DiffUtil.ItemCallback<DomesticPopularUser>> domesticPopularUserItemCallbackProvider;

  public PopularModule_ProvideDomesticPopularUserAdapterFactory(PopularModule module, Provider<DiffUtil.ItemCallback<DomesticPopularUser>> domesticPopularUserItemCallbackProvider) {
    this.module = module;
    this.domesticPopularUserItemCallbackProvider = domesticPopularUserItemCallbackProvider;
  }

  /**
   * Returns whatever the module builds, which for this unscoped binding is a new adapter each
   * time.
   */
  @Override
  public DomesticPopularUserAdapter get() {
    return Preconditions.checkNotNull(
        module.provideDomesticPopularUserAdapter(domesticPopularUserItemCallbackProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PopularModule_ProvideDomesticPopularUserAdapterFactory create(PopularModule module, Provider<DiffUtil.ItemCallback<DomesticPopularUser>> domesticPopularUserItemCallbackProvider) {
    return new PopularModule_ProvideDomesticPopularUserAdapterFactory(module, domesticPopularUserItemCallbackProvider);
  }

  /**
   * Skips the Provider step when the caller already has a callback, with the same null check as
   * get.
   */
  public static DomesticPopularUserAdapter provideDomesticPopularUserAdapter(PopularModule module, DiffUtil.ItemCallback<DomesticPopularUser> callback) {
    return Preconditions.checkNotNull(
        module.provideDomesticPopularUserAdapter(callback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
