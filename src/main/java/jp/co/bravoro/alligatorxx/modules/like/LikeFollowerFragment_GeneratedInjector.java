/*
 * Declares how a component injects dependencies into a LikeFollowerFragment instance.
 */
package jp.co.bravoro.alligatorxx.modules.like;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface LikeFollowerFragment_GeneratedInjector {
  void injectLikeFollowerFragment(LikeFollowerFragment LikeFollowerFragment);
}
