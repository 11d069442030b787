/*
 * Dagger factory that supplies the DataStore<UserPreferences>. get() pulls a Context and a
 * UserPreferencesSerializer from its two providers and passes them to the static provideDataStore,
 * which delegates to UserPreferencesModule.INSTANCE. create builds a factory around the same pair
 * of providers.
 */
package jp.co.bravoro.alligatorxx.datastore.proto;

import android.content.Context;

import androidx.datastore.core.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserPreferencesModule_ProvideDataStoreFactory implements Factory<DataStore<UserPreferences>> {
  private final Provider<Context> contextProvider;

  private final Provider<UserPreferencesSerializer> userPreferencesSerializerProvider;

  public UserPreferencesModule_ProvideDataStoreFactory(Provider<Context> contextProvider,
      Provider<UserPreferencesSerializer> userPreferencesSerializerProvider) {
    this.contextProvider = contextProvider;
    this.userPreferencesSerializerProvider = userPreferencesSerializerProvider;
  }

  @Override
  public DataStore<UserPreferences> get() {
    return provideDataStore(contextProvider.get(), userPreferencesSerializerProvider.get());
  }

  public static UserPreferencesModule_ProvideDataStoreFactory create(
      Provider<Context> contextProvider,
      Provider<UserPreferencesSerializer> userPreferencesSerializerProvider) {
    return new UserPreferencesModule_ProvideDataStoreFactory(contextProvider, userPreferencesSerializerProvider);
  }

  public static DataStore<UserPreferences> provideDataStore(Context context,
      UserPreferencesSerializer userPreferencesSerializer) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null DataStore.
    return Preconditions.checkNotNullFromProvides(UserPreferencesModule.INSTANCE.provideDataStore(context, userPreferencesSerializer));
  }
}
