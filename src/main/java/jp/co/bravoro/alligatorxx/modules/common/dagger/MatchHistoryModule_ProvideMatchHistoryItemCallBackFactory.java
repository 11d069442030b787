/*
 * Supplies the DiffUtil.ItemCallback for MatchHistoryUser that the adapter factory draws on; get()
 * passes the held module to the static provideMatchHistoryItemCallBack.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import androidx.recyclerview.widget.DiffUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.database.match_history.MatchHistoryUser;

public final class MatchHistoryModule_ProvideMatchHistoryItemCallBackFactory implements Factory<DiffUtil.ItemCallback<MatchHistoryUser>> {
  private final MatchHistoryModule module;

  public MatchHistoryModule_ProvideMatchHistoryItemCallBackFactory(MatchHistoryModule module) {
    this.module = module;
  }

  @Override
  public DiffUtil.ItemCallback<MatchHistoryUser> get() {
    return provideMatchHistoryItemCallBack(module);
  }

  public static MatchHistoryModule_ProvideMatchHistoryItemCallBackFactory create(
      MatchHistoryModule module) {
    return new MatchHistoryModule_ProvideMatchHistoryItemCallBackFactory(module);
  }

  public static DiffUtil.ItemCallback<MatchHistoryUser> provideMatchHistoryItemCallBack(
      MatchHistoryModule instance) {
    // The module creates a fresh MatchHistoryItemCallBack on every call, so each get() yields a
    // new object; a null result would throw NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMatchHistoryItemCallBack(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
