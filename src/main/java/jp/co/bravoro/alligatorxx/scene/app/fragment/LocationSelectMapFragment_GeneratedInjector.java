/*
 * Hilt_LocationSelectMapFragment.inject casts its generated component to this, then injects the
 * fragment once.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

public interface LocationSelectMapFragment_GeneratedInjector {
  void injectLocationSelectMapFragment(LocationSelectMapFragment locationSelectMapFragment);
}
