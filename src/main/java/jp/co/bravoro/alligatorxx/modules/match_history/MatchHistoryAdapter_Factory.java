/*
 * Dagger factory for MatchHistoryAdapter. create() returns a single shared factory from a holder
 * class, and get() builds a fresh adapter through newInstance() on every call.
 */
package jp.co.bravoro.alligatorxx.modules.match_history;

import dagger.internal.Factory;

public final class MatchHistoryAdapter_Factory implements Factory<MatchHistoryAdapter> {
  @Override
  public MatchHistoryAdapter get() {
    return newInstance();
  }

  public static MatchHistoryAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MatchHistoryAdapter newInstance() {
    return new MatchHistoryAdapter();
  }

  private static final class InstanceHolder {
    private static final MatchHistoryAdapter_Factory INSTANCE = new MatchHistoryAdapter_Factory();
  }
}
