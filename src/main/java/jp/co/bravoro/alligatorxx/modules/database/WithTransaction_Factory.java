package jp.co.bravoro.alligatorxx.modules.database;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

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
    "KotlinInternalInJava"
})
public final class WithTransaction_Factory implements Factory<WithTransaction> {
  private final Provider<Database> databaseProvider;

  public WithTransaction_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public WithTransaction get() {
    return newInstance(databaseProvider.get());
  }

  public static WithTransaction_Factory create(Provider<Database> databaseProvider) {
    return new WithTransaction_Factory(databaseProvider);
  }

  public static WithTransaction newInstance(Database database) {
    return new WithTransaction(database);
  }
}
