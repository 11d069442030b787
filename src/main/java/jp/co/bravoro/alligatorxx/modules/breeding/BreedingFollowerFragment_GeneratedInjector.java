/*
 * Declares the method that fills a BreedingFollowerFragment's injected fields.
 */
package jp.co.bravoro.alligatorxx.modules.breeding;

public interface BreedingFollowerFragment_GeneratedInjector {
  void injectBreedingFollowerFragment(BreedingFollowerFragment breedingFollowerFragment);
}
