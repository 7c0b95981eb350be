/*
 * Feeds majelis search results to the Paging library, keyed by page number starting at 1. Each
 * load copies the base request with the page set and calls searchMajelisDetails. It then passes
 * the response meta to onMetaReceived and returns the rows with neighbour keys. Any exception
 * becomes LoadResult.Error, and the callback is skipped.
 */
package com.elnera.borrowerGroup.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.elnera.borrowerGroup.data.remote.datasource.BorrowerGroupRemoteDataSource
import com.elnera.borrowerGroup.data.remote.model.request.CandidateMajelisRequest
import com.elnera.borrowerGroup.data.remote.model.response.DetailMajelisResponseV2
import com.elnera.common.base.MetaPaginationResponse
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class GroupPagingSource(
	private val remoteSource: BorrowerGroupRemoteDataSource,
	private val request: CandidateMajelisRequest,
	private val onMetaReceived: (MetaPaginationResponse) -> Unit
) : PagingSource<Int, DetailMajelisResponseV2>() {

	override fun getRefreshKey(state: PagingState<Int, DetailMajelisResponseV2>): Int? {
		return state.anchorPosition?.let { anchorPosition ->
			val anchorPage = state.closestPageToPosition(anchorPosition)
			// Recovers the anchor page's own number from its prevKey plus one, or from nextKey
			// minus one on the first page; for example, prevKey 2 gives 3.
			anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
		}
	}

	override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DetailMajelisResponseV2> {
		return try {
			val page = params.key ?: 1
			val newRequest = request.copy(page = page)

			val response = remoteSource.searchMajelisDetails(newRequest)
			val metaResponse = response.meta

			// Keys follow the page reported by the server
			val currentPage = metaResponse.page ?: 1
			val totalCount = metaResponse.totalCount ?: 0
			val prevKey = if (currentPage <= 1) null else currentPage - 1
			// A next page exists only when rows came back and the page is below totalCount. For
			// example, page 3 with totalCount 3 stops paging.
			val nextKey = if (response.data.orEmpty().isNotEmpty() && currentPage < totalCount) {
				currentPage + 1
			} else {
				null
			}

			onMetaReceived(metaResponse)
			LoadResult.Page(
				data = response.data.orEmpty(),
				prevKey = prevKey,
				nextKey = nextKey
			)
		} catch (e: Exception) {
			LoadResult.Error(e)
		}
	}
}
