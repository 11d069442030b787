/*
 * Wraps PopularModule.provideInternationalPopularUserItemCallback as a Factory. Both get and the
 * static helper call the module and convert a null result into a NullPointerException.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import androidx.recyclerview.widget.DiffUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.database.popular.international.InternationalPopularUser;

/**
 * Provide {@link DiffUtil.ItemCallback} for {@link InternationalPopularUser}
 */
public final class PopularModule_ProvideInternationalPopularUserItemCallbackFactory implements Factory<DiffUtil.ItemCallback<InternationalPopularUser>> {
  private final PopularModule module;

  public PopularModule_ProvideInternationalPopularUserItemCallbackFactory(PopularModule module) {
    this.module = module;
  }

  /**
   * Gives a distinct callback per call, since the module constructs a new one and this class
   * stores none.
   */
  @Override
  public DiffUtil.ItemCallback<InternationalPopularUser> get() {
    return Preconditions.checkNotNull(
        module.provideInternationalPopularUserItemCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PopularModule_ProvideInternationalPopularUserItemCallbackFactory create(PopularModule module) {
    return new PopularModule_ProvideInternationalPopularUserItemCallbackFactory(module);
  }

  /**
   * Static variant for callers holding the module directly. It performs the same null check
   * without a factory instance.
   */
  public static DiffUtil.ItemCallback<InternationalPopularUser> provideInternationalPopularUserItemCallback(PopularModule module) {
    return Preconditions.checkNotNull(
        module.provideInternationalPopularUserItemCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
