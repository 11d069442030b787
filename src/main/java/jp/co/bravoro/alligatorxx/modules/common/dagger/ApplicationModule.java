/*
 * Binds app-wide objects for the components that include it. Three come from existing
 * getInstance() accessors, and one, the Room database, is built here from the App context.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import androidx.room.Room;

import dagger.Provides;

import javax.inject.Singleton;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.modules.advertisement.DeprecatedAdvertisementModel;
import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.common.Notification;
import jp.co.bravoro.alligatorxx.modules.database.Database;

@dagger.Module
class ApplicationModule {
    @Singleton
    @Provides
    AppStatus provideAppStatus() {
        return AppStatus.getInstance();
    }

    @Singleton
    @Provides
    Notification provideNotification() {
        return Notification.getInstance();
    }

    @Singleton
    @Provides
    Database provideDatabase() {
        // Each fallbackToDestructiveMigrationFrom argument is a start version, so together the
        // calls cover versions 1 through 9. Opening a file at any of these versions without a
        // matching migration recreates its tables and loses their rows.
        return Room
                .databaseBuilder(App.getInstance().getContext(), Database.class, "9monsters")
                .fallbackToDestructiveMigrationFrom(1, 2)
                .fallbackToDestructiveMigrationFrom(2, 3)
                .fallbackToDestructiveMigrationFrom(4, 5)
                .fallbackToDestructiveMigrationFrom(5, 6)
                .fallbackToDestructiveMigrationFrom(6, 7)
                .fallbackToDestructiveMigrationFrom(7, 8)
                .fallbackToDestructiveMigrationFrom(8, 9)
                .build();
    }

    /**
     * This binding is unscoped, so the method runs on every request for the model instead of once
     * per component.
     */
    @Provides
    DeprecatedAdvertisementModel provideAdvertisementModel() {
        return DeprecatedAdvertisementModel.getInstance();
    }
}
