/*
 * Hands out the module's Gson; this class keeps no instance, so each get() runs provideGson()
 * again through the static helper.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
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
    // Null results throw NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
