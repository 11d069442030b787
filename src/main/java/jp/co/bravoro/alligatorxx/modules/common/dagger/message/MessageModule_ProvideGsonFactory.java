/*
 * Exposes MessageModule.provideGson() as a Factory<Gson>. get() calls it through the static helper
 * every time, and a null result throws NullPointerException.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.message;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModule_ProvideGsonFactory implements Factory<Gson> {
  private final MessageModule module;

  public MessageModule_ProvideGsonFactory(MessageModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static MessageModule_ProvideGsonFactory create(MessageModule module) {
    return new MessageModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(MessageModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
