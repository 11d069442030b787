/*
 * Declares the method that fills a BreedingFollowFragment's injected fields.
 */
package jp.co.bravoro.alligatorxx.modules.breeding;

public interface BreedingFollowFragment_GeneratedInjector {
  void injectBreedingFollowFragment(BreedingFollowFragment breedingFollowFragment);
}
