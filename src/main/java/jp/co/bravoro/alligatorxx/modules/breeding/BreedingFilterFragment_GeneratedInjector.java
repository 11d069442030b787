/*
 * Declares the method that fills a BreedingFilterFragment's injected fields.
 */
package jp.co.bravoro.alligatorxx.modules.breeding;

public interface BreedingFilterFragment_GeneratedInjector {
  void injectBreedingFilterFragment(BreedingFilterFragment breedingFilterFragment);
}
