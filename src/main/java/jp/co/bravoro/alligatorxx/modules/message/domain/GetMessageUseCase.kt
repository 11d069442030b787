/*
 * Builds a paged stream of messages for one public key. The pages are read from the local
 * database's message DAO, and a remote mediator is handed the same database, repository, API
 * service and count repository. Each call creates a new Pager with its own mediator.
 */
package jp.co.bravoro.alligatorxx.modules.message.domain

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.message.MessageCountRepository
import jp.co.bravoro.alligatorxx.modules.message.api.MessageApiService
import jp.co.bravoro.alligatorxx.modules.message.data.MessageRemoteMediator
import jp.co.bravoro.alligatorxx.modules.message.data.MessageRepository

/**
 * The first load asks for twice this, which is 40 items; each later page holds 20.
 */
private const val PAGE_SIZE = 20

class GetMessageUseCase @Inject constructor(private val database: Database,
                                            private val messageRepository: MessageRepository,
                                            private val messageApiService: MessageApiService,
                                            private val messageCountRepository: MessageCountRepository) {
    /**
     * Paging loads the next page once the reader is within 5 items of the loaded edge. It calls
     * the factory again after each invalidation, so a fresh DAO source is built every time.
     */
    @OptIn(ExperimentalPagingApi::class)
    operator fun invoke(publicKey: String) = Pager(PagingConfig(
            pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE * 2, prefetchDistance = 5),
            remoteMediator = MessageRemoteMediator(
                database, publicKey, messageRepository, messageApiService, messageCountRepository
            ),
            pagingSourceFactory = {
                database.messageDao.get(publicKey)
            })
}
