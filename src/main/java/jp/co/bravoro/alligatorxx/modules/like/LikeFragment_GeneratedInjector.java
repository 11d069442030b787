/*
 * Declares how a component injects dependencies into a LikeFragment instance.
 */
package jp.co.bravoro.alligatorxx.modules.like;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface LikeFragment_GeneratedInjector {
  void injectLikeFragment(LikeFragment LikeFragment);
}
