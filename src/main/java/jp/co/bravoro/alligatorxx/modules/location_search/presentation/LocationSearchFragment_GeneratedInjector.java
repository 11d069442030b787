/*
 * Lets the injection component fill the fields of a LocationSearchFragment through one method
 * call.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.presentation;

/** Members injector for {@link LocationSearchFragment}. */
public interface LocationSearchFragment_GeneratedInjector {
  void injectLocationSearchFragment(LocationSearchFragment locationSearchFragment);
}
