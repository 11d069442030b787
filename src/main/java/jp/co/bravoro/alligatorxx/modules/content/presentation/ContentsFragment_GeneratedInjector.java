/*
 * Declares the Hilt entry point that lets the fragment component inject ContentsFragment; Hilt
 * calls injectContentsFragment to fill the fragment's injected members.
 */
package jp.co.bravoro.alligatorxx.modules.content.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ContentsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ContentsFragment_GeneratedInjector {
  void injectContentsFragment(ContentsFragment contentsFragment);
}
