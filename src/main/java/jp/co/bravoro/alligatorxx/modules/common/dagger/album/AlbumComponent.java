/*
 * Dagger component that builds the album object graph from ApplicationModule and AlbumModule and
 * fills the @Inject members of album classes. Each inject method takes an object that already
 * exists, such as a fragment, view model, model, repository or API service, and sets its injected
 * fields from the graph. Because the component is @Singleton, the singleton providers in its
 * modules return one instance per component instance. Objects injected by the same component
 * therefore share the Retrofit client, Gson and the models.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.album;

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
import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule;

@Singleton
@Component(modules={ApplicationModule.class, AlbumModule.class})
public interface AlbumComponent {
    // Dagger picks the overload by the argument's declared type and injects the members known for
    // that type.
    void inject(AlbumFollowItemViewModel albumFollowItemViewModel);
    void inject(AlbumFollowerItemViewModel albumFollowerItemViewModel);
    void inject(AlbumFollowFragment albumFollowFragment);
    void inject(AlbumFollowerFragment albumFollowerFragment);
    void inject(AlbumRepository albumRepository);
    void inject(AlbumFollowerModel albumFollowerListModel);
    void inject(AlbumFollowModel albumFollowListModel);
    void inject(AlbumModel albumModel);
    void inject(AlbumViewModel albumViewModel);
    void inject(AlbumFollowViewModel albumFollowViewModel);
    void inject(AlbumFollowerViewModel albumFollowerViewModel);
    void inject(AlbumApiService albumService);

}
