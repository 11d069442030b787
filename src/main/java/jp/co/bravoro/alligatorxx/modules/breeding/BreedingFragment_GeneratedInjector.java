/*
 * Declares the method that fills a BreedingFragment's injected fields.
 */
package jp.co.bravoro.alligatorxx.modules.breeding;

public interface BreedingFragment_GeneratedInjector {
  void injectBreedingFragment(BreedingFragment breedingFragment);
}
