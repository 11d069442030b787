/*
 * Holds the state of the shop settings screen in one shared instance and runs the shop API calls
 * behind it. Each network action returns early while another is in flight, posts isLoading around
 * the call, and on success rewrites the shop's local rows in one repository transaction. The
 * screen sees the stored shop through getShopFilteredByShopID, which follows filterShopId. One-off
 * results such as toasts, dialogs and deletion travel as LiveDataEvent values. Callers should call
 * getInstance first and the LiveData getters after it, because each getInstance resets the shop
 * filter and rebuilds the filtered LiveData.
 */
package jp.co.bravoro.alligatorxx.modules.shops.setting.edit;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.common.dagger.shop.DaggerShopComponent;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategoryData;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategoryXRef;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopData;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopImage;
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService;
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopStatus;
import jp.co.bravoro.alligatorxx.modules.shops.api.response.Shop;
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopRepository;

import kotlin.jvm.functions.Function1;

// 画面を構成するデータ処理を行う
public class ShopSettingModel {

    /**
     * The single shared instance, created on the first getInstance call.
     */
    private static ShopSettingModel instance;

    @Inject
    ShopApiService shopApiService;

    @Inject
    ShopRepository shopRepository;

    /**
     * Mirrors isLoading synchronously, because a posted LiveData value reaches getValue only
     * later, on the main thread.
     */
    private final AtomicBoolean busy = new AtomicBoolean(false);
    /**
     * Every update in this class goes through postValue, which this override also copies into
     * busy. setValue is not overridden, so it would leave busy unchanged.
     */
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<Boolean>() {
        @Override
        public void postValue(Boolean value) {
            busy.set(Boolean.TRUE.equals(value));
            super.postValue(value);
        }
    };
    private final MutableLiveData<LiveDataEvent<Boolean>> isDeletedShopData = new MutableLiveData<>();
    private final MutableLiveData<LiveDataEvent<String>> toastMessage = new MutableLiveData<>();
    private final MutableLiveData<LiveDataEvent<String>> dialogMessage = new MutableLiveData<>();
    /**
     * Id of the shop whose stored data the screen shows. -1 is posted to clear it before a reload
     * or a draft.
     */
    private final MutableLiveData<Integer> filterShopId = new MutableLiveData<>();
    /**
     * Not final, because init replaces it on every getInstance call.
     */
    private LiveData<ShopData> shopFilteredByShopID;

    private ShopSettingModel() {
        // Fills shopApiService and shopRepository from the component before any method uses them.
        DaggerShopComponent.create().inject(this);
        // switchMap queries the repository again whenever filterShopId changes and drops the
        // source for the previous id.
        shopFilteredByShopID = Transformations.switchMap(filterShopId, (Function1<Integer, LiveData<ShopData>>) this::getShopData);
    }

    /**
     * Every call, including the first, runs init, so the filter is reset on each fetch of the
     * instance.
     */
    public static ShopSettingModel getInstance() {
        if (instance == null) {
            instance = new ShopSettingModel();
        }
        instance.init();
        return instance;
    }

    private void init() {
        // 値の設定順注意
        filterShopId.postValue(-1);
        // The rebuilt LiveData is a new object, and observers attached to the earlier one do not
        // receive its values, so they must fetch it again through the getter.
        shopFilteredByShopID = Transformations.switchMap(filterShopId, (Function1<Integer, LiveData<ShopData>>) this::getShopData);
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public LiveData<LiveDataEvent<String>> getToastMessage() {
        return toastMessage;
    }

    public LiveData<LiveDataEvent<String>> getDialogMessage() {
        return dialogMessage;
    }

    public LiveData<LiveDataEvent<Boolean>> getIsDeletedShopData() {
        return isDeletedShopData;
    }

    public LiveData<ShopData> getShopFilteredByShopID() {
        return shopFilteredByShopID;
    }

    /**
     * Only changes which stored shop is shown; nothing is fetched from the server.
     */
    public void setShopId(int shopId) {
        filterShopId.postValue(shopId);
    }

    public LiveData<LiveDataEvent<ShopStatus>> getShopStatus() {
        return shopApiService.getShopState();
    }

    public LiveData<ShopData> getShopData(int shopId) {
        return shopRepository.getShop(shopId);
    }

    /**
     * Reads the flag updated at each post, so a value not yet applied on the main thread counts.
     */
    private boolean isLoading() {
        return busy.get();
    }

    public LiveData<List<ShopCategoryData>> getShopCategories() {
        return shopRepository.getShopCategories();
    }

    public void loadShopData(final int shopId) {
        // Returns at once while another action is in flight, because busy is still true.
        if (isLoading()) {
            return;
        }
        // The shown shop is cleared before the id check, so loadShopData(-1) empties the screen
        // without calling the server.
        filterShopId.postValue(-1);
        if (shopId == -1) {
            return;
        }

        // Posting true also sets busy immediately, so a second call made right after this one
        // returns early.
        isLoading.postValue(true);
        shopApiService.getShop(shopId, new ShopApiService.Companion.GetShopSettingCallback() {
            @Override
            public void onResponse(@NotNull jp.co.bravoro.alligatorxx.modules.shops.api.response.Shop shop) {
                final List<ShopCategoryXRef> shopCategoryXRefs = shop.getShopCategories().stream()
                        .map(shopCategory -> new ShopCategoryXRef(shop.getId(), shopCategory.getId()))
                        .collect(Collectors.toList());

                // The shop row and its images are deleted and then rewritten from the response,
                // and its category links are inserted, all in one transaction.
                shopRepository.runInTransaction(() -> {
                    shopRepository.deleteShop(shopId);
                    shopRepository.deleteShopImages(shopId);
                    shopRepository.insertShop(jp.co.bravoro.alligatorxx.modules.database.shop.Shop.Companion.convert(shop, true));
                    shopRepository.insertShopImage(ShopImage.convert(shop));
                    shopRepository.insertShopCategoryXRefs(shopCategoryXRefs);
                });
                // Pointing the filter at the stored id makes switchMap emit the freshly written
                // row.
                filterShopId.postValue(shop.getId());
                isLoading.postValue(false);
            }

            @Override
            public void onError() {
                // On failure only the loading state is cleared; nothing is stored and no message
                // is posted.
                isLoading.postValue(false);
            }
        });
    }

    /**
     * Asks the server for a new draft shop, stores it the same way loadShopData does, and then
     * shows it. No id is passed, because the id comes from the response.
     */
    public void draftShopData() {
        if (isLoading()) {
            return;
        }
        filterShopId.postValue(-1);
        isLoading.postValue(true);

        shopApiService.draftShop(new ShopApiService.Companion.DraftShopSettingCallback() {
            @Override
            public void onResponse(@NotNull jp.co.bravoro.alligatorxx.modules.shops.api.response.Shop shop) {
                // Here loading is cleared before the local write, unlike the other actions, so
                // busy is already false while the draft is being stored.
                isLoading.postValue(false);

                final int shopId = shop.getId();
                final List<ShopCategoryXRef> shopCategoryXRefs = shop.getShopCategories().stream()
                        .map(shopCategory -> new ShopCategoryXRef(shopId, shopCategory.getId()))
                        .collect(Collectors.toList());

                shopRepository.runInTransaction(() -> {
                    shopRepository.deleteShop(shopId);
                    shopRepository.deleteShopImages(shopId);
                    shopRepository.insertShop(jp.co.bravoro.alligatorxx.modules.database.shop.Shop.Companion.convert(shop, true));
                    shopRepository.insertShopImage(ShopImage.convert(shop));
                    shopRepository.insertShopCategoryXRefs(shopCategoryXRefs);
                });
                filterShopId.postValue(shopId);
            }

            @Override
            public void onError() {
                isLoading.postValue(false);
            }
        });
    }


    /**
     * Sends every editable field to the server. The local shop is rewritten from the server's
     * response, not from these arguments.
     */
    public void updateShopData(final int shopId, final String name, final List<Integer> filterShopCategoryIds, final String description, final String address, final String url, final String sns, final String promotion, double latitude, double longitude) {
        if (isLoading()) {
            return;
        }
        isLoading.postValue(true);

        shopApiService.updateShop(shopId, name, filterShopCategoryIds, description, address, url, sns, promotion, latitude, longitude, new ShopApiService.Companion.UpdateShopSettingCallback() {
            @Override
            public void onResponse(@NotNull jp.co.bravoro.alligatorxx.modules.shops.api.response.Shop shop) {
                final List<ShopCategoryXRef> shopCategoryXRefs = shop.getShopCategories().stream()
                        .map(shopCategory -> new ShopCategoryXRef(shop.getId(), shopCategory.getId()))
                        .collect(Collectors.toList());

                shopRepository.runInTransaction(() -> {
                    // Rows are deleted under the requested shopId but reinserted from the
                    // response, and the response's id is the one used for the filter below.
                    shopRepository.deleteShop(shopId);
                    shopRepository.deleteShopImages(shopId);
                    shopRepository.insertShop(jp.co.bravoro.alligatorxx.modules.database.shop.Shop.Companion.convert(shop, true));
                    shopRepository.insertShopImage(ShopImage.convert(shop));
                    shopRepository.insertShopCategoryXRefs(shopCategoryXRefs);
                });
                filterShopId.postValue(shop.getId());
                isLoading.postValue(false);
                // The filter change above has only been posted, so this still reads the shop data
                // that was emitted before the save.
                final ShopData prevShopData = shopFilteredByShopID.getValue();
                if (prevShopData == null) {
                    toastMessage.postValue(new LiveDataEvent<>(App.getInstance().getString(R.string.shop_setting_update_shop_data_success_message)));
                    return;
                }
                // A shop with a null or empty name before the save counts as newly created and
                // gets a dialog with the create message; a named shop gets the update toast
                // instead.
                if (prevShopData.shop.getName() == null || prevShopData.shop.getName().isEmpty()) {
                    dialogMessage.postValue(new LiveDataEvent<>(App.getInstance().getString(R.string.shop_setting_create_shop_data_success_message)));
                } else {
                    toastMessage.postValue(new LiveDataEvent<>(App.getInstance().getString(R.string.shop_setting_update_shop_data_success_message)));
                }
            }

            @Override
            public void onError() {
                isLoading.postValue(false);
            }
        });
    }

    /**
     * Deletes the shop on the server and then removes its local row and images under the id the
     * server returns.
     */
    public void deleteShopData(final int shopId) {
        if (isLoading()) {
            return;
        }
        isLoading.postValue(true);

        shopApiService.deleteShop(shopId, new ShopApiService.Companion.DeleteShopSettingCallback() {
            @Override
            public void onResponse(int id) {
                shopRepository.runInTransaction(() -> {
                    // 必要最低限のデータのみ削除
                    shopRepository.deleteShop(id);
                    shopRepository.deleteShopImages(id);

                });
                isLoading.postValue(false);
                // The deletion event and the success toast are posted after loading is cleared.
                isDeletedShopData.postValue(new LiveDataEvent<>(true));

                toastMessage.postValue(new LiveDataEvent<>(App.getInstance().getString(R.string.shop_setting_delete_shop_data_success_message)));
            }

            @Override
            public void onError() {
                isLoading.postValue(false);
            }
        });
    }

    /**
     * Uploads the image at uri for shopId. Local images are then rebuilt from the returned shop,
     * not from the uri.
     */
    public void uploadShopImage(final int shopId, Uri uri) {
        if (isLoading()) {
            return;
        }
        isLoading.postValue(true);

        shopApiService.uploadImage(shopId, uri, new ShopApiService.Companion.UploadShopImageCallback() {
            @Override
            public void onResponse(@NotNull jp.co.bravoro.alligatorxx.modules.shops.api.response.Shop responseShop) {
                shopRepository.runInTransaction(() -> {
                    // This shop's local images are cleared and then rebuilt from the response in one
                    // transaction, so the list is never seen empty in between. deleteShopImage and
                    // selectThumbnail follow the same pattern.
                    shopRepository.deleteShopImages(shopId);
                    shopRepository.insertShopImage(ShopImage.convert(responseShop));
                });
                isLoading.postValue(false);
                toastMessage.postValue(new LiveDataEvent<>(App.getInstance().getString(R.string.shop_setting_upload_shop_image_success_message)));
            }

            @Override
            public void onError() {
                isLoading.postValue(false);
            }
        });
    }

    /**
     * Deletes one image on the server; the images that remain come back in the response and
     * replace the local list.
     */
    public void deleteShopImage(final int shopId, final int shopImageId) {
        if (isLoading()) {
            return;
        }
        isLoading.postValue(true);

        shopApiService.deleteShopImage(shopId, shopImageId, new ShopApiService.Companion.DeleteShopImageCallback() {
            @Override
            public void onResponse(@NotNull jp.co.bravoro.alligatorxx.modules.shops.api.response.Shop responseShop) {
                shopRepository.runInTransaction(() -> {
                    shopRepository.deleteShopImages(shopId);
                    shopRepository.insertShopImage(ShopImage.convert(responseShop));
                });
                isLoading.postValue(false);
                toastMessage.postValue(new LiveDataEvent<>(App.getInstance().getString(R.string.shop_setting_delete_shop_image_success_message)));
            }

            @Override
            public void onError() {
                isLoading.postValue(false);
            }
        });
    }

    /**
     * Marks shopImageId as the thumbnail on the server. The change reaches the local store only
     * through the image list in the response.
     */
    public void selectThumbnail(final int shopId, final int shopImageId) {
        if (isLoading()) {
            return;
        }
        isLoading.postValue(true);

        shopApiService.selectThumbnail(shopId, shopImageId, new ShopApiService.Companion.SelectThumbnailCallback() {
            @Override
            public void onResponse(@NotNull jp.co.bravoro.alligatorxx.modules.shops.api.response.Shop responseShop) {
                shopRepository.runInTransaction(() -> {
                    shopRepository.deleteShopImages(shopId);
                    shopRepository.insertShopImage(ShopImage.convert(responseShop));
                });
                isLoading.postValue(false);
                toastMessage.postValue(new LiveDataEvent<>(App.getInstance().getString(R.string.shop_setting_select_thumbnail_success_message)));
            }

            @Override
            public void onError() {
                isLoading.postValue(false);
            }
        });
    }
}
