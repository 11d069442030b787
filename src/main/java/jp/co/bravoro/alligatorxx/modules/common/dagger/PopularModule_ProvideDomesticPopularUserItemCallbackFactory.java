/*
 * Wraps PopularModule.provideDomesticPopularUserItemCallback as a Factory. Both get and the static
 * helper call the module and turn a null result into a NullPointerException.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import androidx.recyclerview.widget.DiffUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.database.popular.domestic.DomesticPopularUser;

/**
 * Provide {@link DiffUtil.ItemCallback} for {@link DomesticPopularUser}
 */
public final class PopularModule_ProvideDomesticPopularUserItemCallbackFactory implements Factory<DiffUtil.ItemCallback<DomesticPopularUser>> {
  private final PopularModule module;

  public PopularModule_ProvideDomesticPopularUserItemCallbackFactory(PopularModule module) {
    this.module = module;
  }

  /**
   * Returns a new callback on each call, because the module method constructs one each time and
   * nothing here caches it.
   */
  @Override
  public DiffUtil.ItemCallback<DomesticPopularUser> get() {
    return Preconditions.checkNotNull(
        module.provideDomesticPopularUserItemCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PopularModule_ProvideDomesticPopularUserItemCallbackFactory create(PopularModule module) {
    return new PopularModule_ProvideDomesticPopularUserItemCallbackFactory(module);
  }

  /**
   * Used by callers holding the module directly. It skips the factory object but keeps the null
   * check.
   */
  public static DiffUtil.ItemCallback<DomesticPopularUser> provideDomesticPopularUserItemCallback(PopularModule module) {
    return Preconditions.checkNotNull(
        module.provideDomesticPopularUserItemCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
