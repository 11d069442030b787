/*
 * Singleton-scoped Dagger component that combines ApplicationModule and AlbumModule. Each inject
 * overload fills the injectable members of an album object that already exists, from the
 * repository and API service down to fragments and list item view models. Callers therefore create
 * the object first and then pass it in, and nothing is returned.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.Component;

import javax.inject.Singleton;

import jp.co.bravoro.alligatorxx.modules.album.AlbumModel;
import jp.co.bravoro.alligatorxx.modules.album.AlbumRepository;
import jp.co.bravoro.alligatorxx.modules.album.AlbumViewModel;
import jp.co.bravoro.alligatorxx.modules.album.api.AlbumApiService;
import jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowFragment;
import jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowItemViewModel;
import jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowModel;
import jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowViewModel;
import jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerFragment;
import jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerItemViewModel;
import jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerModel;
import jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerViewModel;

@Component(modules = {ApplicationModule.class, AlbumModule.class})
@Singleton
public interface AlbumComponent {

    void inject(AlbumRepository repository);
    void inject(AlbumModel model);
    void inject(AlbumFollowerModel model);
    void inject(AlbumFollowModel model);
    void inject(AlbumFollowerViewModel model);
    void inject(AlbumFollowViewModel model);
    void inject(AlbumFollowerItemViewModel model);
    void inject(AlbumFollowItemViewModel model);
    void inject(AlbumFollowerFragment fragment);
    void inject(AlbumFollowFragment fragment);
    void inject(AlbumViewModel model);
    void inject(AlbumApiService service);
}
