package jp.co.bravoro.alligatorxx.modules.talk.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TalkRepository_Factory implements Factory<TalkRepository> {
  private final Provider<Database> databaseProvider;

  public TalkRepository_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TalkRepository get() {
    return newInstance(databaseProvider.get());
  }

  public static TalkRepository_Factory create(Provider<Database> databaseProvider) {
    return new TalkRepository_Factory(databaseProvider);
  }

  public static TalkRepository newInstance(Database database) {
    return new TalkRepository(database);
  }
}
