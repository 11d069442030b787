/*
 * Dagger module that builds the editing-message chain from the Database. The repository is built
 * from the database and the model from that repository, and neither provider is scoped.
 */
package jp.co.bravoro.alligatorxx.modules.talk

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.database.Database

@Module
class EditingMessageModule {

    @Provides
    fun provideEditingMessageModel(
        editingMessageRepository: EditingMessageRepository
    ): EditingMessageModel {
        return EditingMessageModel(editingMessageRepository)
    }

    @Provides
    fun provideEditingMessageRepository(
        database: Database,
    ): EditingMessageRepository {
        return EditingMessageRepository(database)
    }
}
