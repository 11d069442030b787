/*
 * Keeps the Room cache of domestic popular entries filled from a paged API for the Paging library.
 * A refresh starts at page 1. An append reads the next page number from a remote key stored under
 * "domestic_popular". Prepend is never loaded. Each fetched page and the updated key are written
 * in one database transaction, so later appends continue from where the last load stopped.
 */
package jp.co.bravoro.alligatorxx.modules.popular.domestic.api

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import java.io.IOException

import jp.co.bravoro.alligatorxx.modules.RemoteKey
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.popular.domestic.data.DomesticPopular
import jp.co.bravoro.alligatorxx.modules.popular.domestic.data.DomesticPopularRepository

import retrofit2.HttpException

@OptIn(androidx.paging.ExperimentalPagingApi::class)
class DomesticPopularRemoteMediator(
    private val domesticPopularApiService: DomesticPopularApiService,
    val domesticPopularRepository: DomesticPopularRepository,
    val database: Database
)
    : RemoteMediator<Int, DomesticPopular>() {

    /**
     * 外部サーバーAPIの結果を元にローカルキャッシュを更新する
     */
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, DomesticPopular>
    ): MediatorResult {
        // REFRESH always uses page 1, and APPEND uses the stored key's page. A missing key counts
        // as the end of pagination rather than an error.
        val page: Int = try {
            when(loadType) {
                LoadType.REFRESH -> {
                    1
                }
                // 先頭方向の読み込みは行わない
                LoadType.PREPEND -> {
                    return MediatorResult.Success(true)
                }
                // 保存済みのリモートキーから次のページ番号を取得する
                LoadType.APPEND -> {
                    val key = database.withTransaction {
                        database.remoteKeyDao.remoteKeyByQuery("domestic_popular")
                    }
                    // For example, after page 3 is loaded the key holds 4, so the next append
                    // requests page 4.
                    key?.page ?: return MediatorResult.Success(true)
                }
            }
        } catch (e: IOException) {
            return MediatorResult.Error(e)
        } catch (e: HttpException) {
            return MediatorResult.Error(e)
        }

        try {
            // API
            val apiResult = domesticPopularApiService.get(page)
            // 取得した結果を変換
            val list = apiResult?.toRecord()
                ?: return MediatorResult.Error(IOException("domestic popular page $page could not be loaded"))
            // キャッシュデータベースのトランザクション
            database.withTransaction {
                // On refresh, the old key and all cached rows are cleared inside the same
                // transaction as the new writes.
                if (loadType == LoadType.REFRESH) {
                    database.remoteKeyDao.deleteByQuery("domestic_popular")
                    domesticPopularRepository.deleteAll()
                }
                // The key is advanced even when the page is empty.
                database.remoteKeyDao.insertOrReplace(RemoteKey("domestic_popular", page + 1))
                if (list.isNotEmpty()) {
                    domesticPopularRepository.save(list)
                }
            }
            // An empty page ends pagination.
            if (list.isEmpty()) {
                return MediatorResult.Success(endOfPaginationReached = true)
            }
        } catch (e: IOException) { return MediatorResult.Error(e)  }
        catch (e: HttpException) { return MediatorResult.Error(e) }
        return MediatorResult.Success(endOfPaginationReached = false)
    }
}
