/*
 * Builds the VideoLinkListAdapter for Dagger. It first takes a Video diff callback from its
 * provider, then calls VideoLinkModule.provideVideoListAdapter with that callback and rejects a
 * null result. The callback provider is supplied when the factory is created and is used on every
 * request.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import androidx.recyclerview.widget.DiffUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.video_links.Video;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkListAdapter;

public final class VideoLinkModule_ProvideVideoListAdapterFactory implements Factory<VideoLinkListAdapter> {
  private final VideoLinkModule module;

  /**
   * Kept as a Provider so a callback is obtained freshly on each get(), not once at construction.
   */
  private final Provider<DiffUtil.ItemCallback<Video>> videoItemCallbackProvider;

  public VideoLinkModule_ProvideVideoListAdapterFactory(VideoLinkModule module,
      Provider<DiffUtil.ItemCallback<Video>> videoItemCallbackProvider) {
    this.module = module;
    this.videoItemCallbackProvider = videoItemCallbackProvider;
  }

  @Override
  public VideoLinkListAdapter get() {
    // The callback is built before the module method runs, so an error while creating it stops the
    // adapter from being created.
    return provideVideoListAdapter(module, videoItemCallbackProvider.get());
  }

  public static VideoLinkModule_ProvideVideoListAdapterFactory create(VideoLinkModule module,
      Provider<DiffUtil.ItemCallback<Video>> videoItemCallbackProvider) {
    return new VideoLinkModule_ProvideVideoListAdapterFactory(module, videoItemCallbackProvider);
  }

  public static VideoLinkListAdapter provideVideoListAdapter(VideoLinkModule instance,
      DiffUtil.ItemCallback<Video> videoItemCallback) {
    // A null adapter from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideVideoListAdapter(videoItemCallback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
