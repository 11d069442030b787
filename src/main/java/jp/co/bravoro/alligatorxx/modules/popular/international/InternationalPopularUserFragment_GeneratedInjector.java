/*
 * Hilt entry point in the fragment component whose one method injects the fields of an
 * InternationalPopularUserFragment, tied to that class by OriginatingElement.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InternationalPopularUserFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InternationalPopularUserFragment_GeneratedInjector {
  void injectInternationalPopularUserFragment(InternationalPopularUserFragment internationalPopularUserFragment);
}
