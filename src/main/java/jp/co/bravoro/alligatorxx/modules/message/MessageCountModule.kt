package jp.co.bravoro.alligatorxx.modules.message

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class MessageCountModule {

    @Singleton
    @Provides
    fun provideMessageCountRepository(): MessageCountRepository {
        return MessageCountRepository()
    }
}
