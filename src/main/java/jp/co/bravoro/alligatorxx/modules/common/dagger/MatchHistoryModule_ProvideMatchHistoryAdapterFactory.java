/*
 * Supplies MatchHistoryAdapter to Dagger: get() first obtains a diff callback from its provider,
 * then passes it with the held module to the static provideMatchHistoryAdapter, which calls the
 * module and rejects a null result.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import androidx.recyclerview.widget.DiffUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.match_history.MatchHistoryUser;
import jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryAdapter;

public final class MatchHistoryModule_ProvideMatchHistoryAdapterFactory implements Factory<MatchHistoryAdapter> {
  private final MatchHistoryModule module;

  /**
   * Source of the DiffUtil callback for MatchHistoryUser items that is handed to the module on
   * each get().
   */
  private final Provider<DiffUtil.ItemCallback<MatchHistoryUser>> matchHistoryItemCallBackProvider;

  public MatchHistoryModule_ProvideMatchHistoryAdapterFactory(MatchHistoryModule module,
      Provider<DiffUtil.ItemCallback<MatchHistoryUser>> matchHistoryItemCallBackProvider) {
    this.module = module;
    this.matchHistoryItemCallBackProvider = matchHistoryItemCallBackProvider;
  }

  @Override
  public MatchHistoryAdapter get() {
    // The callback is fetched before the module call, so a failure in the callback provider stops
    // the adapter from being built.
    return provideMatchHistoryAdapter(module, matchHistoryItemCallBackProvider.get());
  }

  public static MatchHistoryModule_ProvideMatchHistoryAdapterFactory create(
      MatchHistoryModule module,
      Provider<DiffUtil.ItemCallback<MatchHistoryUser>> matchHistoryItemCallBackProvider) {
    return new MatchHistoryModule_ProvideMatchHistoryAdapterFactory(module, matchHistoryItemCallBackProvider);
  }

  public static MatchHistoryAdapter provideMatchHistoryAdapter(MatchHistoryModule instance,
      DiffUtil.ItemCallback<MatchHistoryUser> callback) {
    // Null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMatchHistoryAdapter(callback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
