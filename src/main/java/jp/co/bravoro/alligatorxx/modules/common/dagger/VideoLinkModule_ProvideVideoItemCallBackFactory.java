/*
 * Supplies the DiffUtil item callback for Video items by delegating to
 * VideoLinkModule.provideVideoItemCallBack. It also guards against a null return.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import androidx.recyclerview.widget.DiffUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.database.video_links.Video;

public final class VideoLinkModule_ProvideVideoItemCallBackFactory implements Factory<DiffUtil.ItemCallback<Video>> {
  private final VideoLinkModule module;

  public VideoLinkModule_ProvideVideoItemCallBackFactory(VideoLinkModule module) {
    this.module = module;
  }

  @Override
  public DiffUtil.ItemCallback<Video> get() {
    // Each call returns a new VideoItemCallBack, because the module method constructs one every
    // time and nothing is stored here.
    return provideVideoItemCallBack(module);
  }

  public static VideoLinkModule_ProvideVideoItemCallBackFactory create(VideoLinkModule module) {
    return new VideoLinkModule_ProvideVideoItemCallBackFactory(module);
  }

  public static DiffUtil.ItemCallback<Video> provideVideoItemCallBack(VideoLinkModule instance) {
    // A null callback from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideVideoItemCallBack(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
