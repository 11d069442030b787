/*
 * Creates NewsCountRepository objects that need no dependencies, and each get returns a new
 * repository.
 */
package jp.co.bravoro.alligatorxx.modules.news;

import dagger.internal.Factory;

public final class NewsCountRepository_Factory implements Factory<NewsCountRepository> {
  @Override
  public NewsCountRepository get() {
    return newInstance();
  }

  public static NewsCountRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewsCountRepository newInstance() {
    return new NewsCountRepository();
  }

  /**
   * Holder idiom: class loading builds the one shared factory the first time create touches this
   * class.
   */
  private static final class InstanceHolder {
    private static final NewsCountRepository_Factory INSTANCE = new NewsCountRepository_Factory();
  }
}
