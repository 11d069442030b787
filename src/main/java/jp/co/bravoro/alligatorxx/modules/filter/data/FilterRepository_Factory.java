/*
 * Supplies FilterRepository objects that need no dependencies. create() returns one shared
 * factory, and each get() builds a new repository through newInstance.
 */
package jp.co.bravoro.alligatorxx.modules.filter.data;

import dagger.internal.Factory;

public final class FilterRepository_Factory implements Factory<FilterRepository> {
  @Override
  public FilterRepository get() {
    return newInstance();
  }

  public static FilterRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterRepository newInstance() {
    return new FilterRepository();
  }

  /**
   * JVM class initialization builds INSTANCE once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final FilterRepository_Factory INSTANCE = new FilterRepository_Factory();
  }
}
