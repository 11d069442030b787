/*
 * Declares how a component injects dependencies into a LikeFollowFragment instance.
 */
package jp.co.bravoro.alligatorxx.modules.like;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface LikeFollowFragment_GeneratedInjector {
  void injectLikeFollowFragment(LikeFollowFragment LikeFollowFragment);
}
