/*
 * Builds TalkApiService instances for Dagger. get() takes a TalkApi from the stored provider and
 * passes it through newInstance to the service constructor. create wraps a provider in a new
 * factory.
 */
package jp.co.bravoro.alligatorxx.modules.talk.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TalkApiService_Factory implements Factory<TalkApiService> {
  private final Provider<TalkApi> talkApiProvider;

  public TalkApiService_Factory(Provider<TalkApi> talkApiProvider) {
    this.talkApiProvider = talkApiProvider;
  }

  @Override
  public TalkApiService get() {
    return newInstance(talkApiProvider.get());
  }

  public static TalkApiService_Factory create(Provider<TalkApi> talkApiProvider) {
    return new TalkApiService_Factory(talkApiProvider);
  }

  public static TalkApiService newInstance(TalkApi talkApi) {
    return new TalkApiService(talkApi);
  }
}
