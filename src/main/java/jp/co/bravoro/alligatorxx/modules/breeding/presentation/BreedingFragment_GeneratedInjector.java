/*
 * Declares the method a component uses to inject a BreedingFragment's members.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.presentation;

public interface BreedingFragment_GeneratedInjector {
  void injectBreedingFragment(BreedingFragment breedingFragment);
}
