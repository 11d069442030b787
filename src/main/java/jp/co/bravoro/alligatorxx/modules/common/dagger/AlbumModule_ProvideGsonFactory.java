/*
 * Lets Dagger obtain the album Gson. Every get() runs AlbumModule.provideGson, which builds a new
 * GsonBuilder with every deserializer, so a single shared instance exists only when a scoping
 * wrapper caches the result.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AlbumModule_ProvideGsonFactory implements Factory<Gson> {
  private final AlbumModule module;

  public AlbumModule_ProvideGsonFactory(AlbumModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static AlbumModule_ProvideGsonFactory create(AlbumModule module) {
    return new AlbumModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(AlbumModule instance) {
    // Throws a NullPointerException with this message if provideGson returns null.
    return Preconditions.checkNotNull(instance.provideGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
