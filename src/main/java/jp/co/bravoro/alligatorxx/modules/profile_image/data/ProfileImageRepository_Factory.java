/*
 * Supplies ProfileImageRepository, whose constructor takes no arguments. The factory therefore
 * keeps no state, and create returns one shared factory, yet each get still builds a new
 * repository.
 */
package jp.co.bravoro.alligatorxx.modules.profile_image.data;

import dagger.internal.Factory;

public final class ProfileImageRepository_Factory implements Factory<ProfileImageRepository> {
  @Override
  public ProfileImageRepository get() {
    return newInstance();
  }

  public static ProfileImageRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileImageRepository newInstance() {
    return new ProfileImageRepository();
  }

  private static final class InstanceHolder {
    private static final ProfileImageRepository_Factory INSTANCE = new ProfileImageRepository_Factory();
  }
}
