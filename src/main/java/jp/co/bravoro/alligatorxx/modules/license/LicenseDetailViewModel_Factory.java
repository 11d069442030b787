package jp.co.bravoro.alligatorxx.modules.license;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated("dagger.internal.codegen.ComponentProcessor")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LicenseDetailViewModel_Factory implements Factory<LicenseDetailViewModel> {
  @Override
  public LicenseDetailViewModel get() {
    return newInstance();
  }

  public static LicenseDetailViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LicenseDetailViewModel newInstance() {
    return new LicenseDetailViewModel();
  }

  private static final class InstanceHolder {
    private static final LicenseDetailViewModel_Factory INSTANCE = new LicenseDetailViewModel_Factory();
  }
}
