package jp.co.bravoro.alligatorxx.modules.profile.home.presentation;

/**
 * A component implements this to fill the injected members of the given HomeFragment.
 */
public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
