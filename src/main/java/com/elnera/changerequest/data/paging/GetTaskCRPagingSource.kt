/*
 * Supplies change-request tasks to Paging 3, one server page at a time. load requests a page by
 * its number, starting at 1. It works out the next key from the server's currentPage and lastPage,
 * and the previous key from the local page number. getRefreshKey chooses which page to reload on
 * refresh, based on the position the user was viewing.
 */
package com.elnera.changerequest.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.elnera.changerequest.data.remote.datasource.ChangeRequestRemoteDataSource
import com.elnera.changerequest.data.remote.model.response.TaskCRResponse
import com.elnera.common.extensions.toIntOrZero

class GetTaskCRPagingSource(
    private val remoteSource: ChangeRequestRemoteDataSource,
    private val type: List<String>,
    private val assigneeId: List<Int>,
    private val limit: Int,
    private val statuses: List<String>?
) : PagingSource<Int, TaskCRResponse<*>>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TaskCRResponse<*>> {
        return try {
            // The first load arrives with a null key, so paging starts at FIRST_PAGE (1).
            val currentPage = params.key ?: FIRST_PAGE
            val response =
                remoteSource.getTasksCR(currentPage, type, assigneeId, limit, statuses)

            val data = response.data
            val tasks = data?.tasks ?: emptyList()

            // Example: the server reports currentPage 2 and lastPage 3, so the next key is 3. If
            // either value is missing, it counts as 0; with both missing, 0 < 0 is false and
            // paging stops.
            val nextPage =
                if (data?.currentPage.toIntOrZero()
                    < data?.lastPage.toIntOrZero()
                ) currentPage + 1 else null
            // No previous page exists before page 1, so only later pages offer a backward key.
            val prevPage = if (currentPage == FIRST_PAGE) null else currentPage - 1

            LoadResult.Page(
                data = tasks,
                prevKey = prevPage,
                nextKey = nextPage
            )
        } catch (e: Exception) {
            // Any failure from the remote call, including a parsing failure, becomes an error
            // result instead of propagating, so Paging can show a retry state.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, TaskCRResponse<*>>): Int? {
        // Example: the anchor page has prevKey 2, so the refresh reloads page 3. For the first
        // page, prevKey is null and nextKey is 2, so it reloads page 1. With no anchor, this
        // returns null and paging restarts from FIRST_PAGE.
        return state.anchorPosition?.let { anchorPos ->
            val anchorPage = state.closestPageToPosition(anchorPos)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    companion object {
        const val FIRST_PAGE = 1
    }
}
