/*
 * Dagger module supplying app-wide singletons. AppStatus, Notification and the advertisement model
 * come from each class's own static instance, so injected users and direct callers share one
 * object. The Room database is built here with its migration rules. @Singleton makes the component
 * call each provider at most once.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.application

import androidx.room.Room
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import jp.co.bravoro.alligatorxx.App
import jp.co.bravoro.alligatorxx.modules.advertisement.DeprecatedAdvertisementModel
import jp.co.bravoro.alligatorxx.modules.common.AppStatus
import jp.co.bravoro.alligatorxx.modules.common.Notification
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.database.migrations.MIGRATION_41_42
import jp.co.bravoro.alligatorxx.modules.database.migrations.MIGRATION_42_43
import jp.co.bravoro.alligatorxx.modules.database.migrations.MIGRATION_43_44
import jp.co.bravoro.alligatorxx.modules.database.migrations.MIGRATION_44_45
import jp.co.bravoro.alligatorxx.modules.database.migrations.MIGRATION_45_46
import jp.co.bravoro.alligatorxx.modules.database.migrations.MIGRATION_46_47
import jp.co.bravoro.alligatorxx.modules.database.migrations.MIGRATION_47_48
import jp.co.bravoro.alligatorxx.modules.database.migrations.MIGRATION_48_49
import jp.co.bravoro.alligatorxx.modules.database.migrations.MIGRATION_49_50
import jp.co.bravoro.alligatorxx.modules.database.migrations.MIGRATION_50_51
import jp.co.bravoro.alligatorxx.modules.database.migrations.MIGRATION_51_52

@Module
class ApplicationModule {
    @Provides
    @Singleton
    fun provideAppStatus(): AppStatus {
        // This is the same object as AppStatus.instance only while that var is not reassigned
        // after the first injection.
        return AppStatus.instance
    }

    @Provides
    @Singleton
    fun provideNotification(): Notification {
        return Notification.getInstance()
    }

    // The process-wide banner model, so every component hands out the same one.
    @Provides
    @Singleton
    fun provideAdvertisementModel(): DeprecatedAdvertisementModel {
        return DeprecatedAdvertisementModel.getInstance()
    }

    @Provides
    @Singleton
    fun provideDatabase(): Database {
        // The application context keeps the database from being tied to any activity's lifetime.
        val context = App.getInstance().applicationContext
        return Room.databaseBuilder(context, Database::class.java, "9monsters")
            .fallbackToDestructiveMigrationOnDowngrade()
            .fallbackToDestructiveMigrationFrom(*(1..40).toList().toIntArray())
            .addMigrations(
                MIGRATION_41_42,
                MIGRATION_42_43,
                MIGRATION_43_44,
                MIGRATION_44_45,
                MIGRATION_45_46,
                MIGRATION_46_47,
                MIGRATION_47_48,
                MIGRATION_48_49,
                MIGRATION_49_50,
                MIGRATION_50_51,
                MIGRATION_51_52,
            )
            .build()
    }

    // NetworkModule provides the app's Moshi (with its adapters); a second binding of it would clash.
    fun provideMoshi(): Moshi {
        // addLast puts the reflection-based Kotlin adapter after all other factories, so it
        // handles only types that no earlier adapter claims.
        return Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .build()
    }
}
