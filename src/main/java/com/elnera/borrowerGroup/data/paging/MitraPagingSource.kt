/*
 * Feeds mitra candidates from searchMitra to the Paging library, starting at page 1 and copying
 * the base request with each page number. Any exception from the call becomes LoadResult.Error.
 */
package com.elnera.borrowerGroup.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.elnera.borrowerGroup.data.remote.datasource.BorrowerGroupRemoteDataSource
import com.elnera.borrowerGroup.data.remote.model.request.CandidateMitraRequest
import com.elnera.borrowerGroup.data.remote.model.response.CandidateMitraResponse
import com.elnera.common.extensions.toIntOrZero
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MitraPagingSource(
	private val remoteSource: BorrowerGroupRemoteDataSource,
	private val request: CandidateMitraRequest
) : PagingSource<Int, CandidateMitraResponse>() {

	override fun getRefreshKey(state: PagingState<Int, CandidateMitraResponse>): Int? {
		return state.anchorPosition?.let { anchorPosition ->
			val anchorPage = state.closestPageToPosition(anchorPosition)
			anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
		}
	}

	override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CandidateMitraResponse> {
		return try {
			val page = params.key ?: 1
			val newRequest = request.copy(page = page)

			val response = remoteSource.searchMitra(newRequest)
			val data = response.data
			// prevKey follows the requested page, not the page the server reports. nextKey needs
			// currentPage below lastPage, with null read as zero, and a non-empty candidate list;
			// for example, page 2 of 5 gives 3.
			LoadResult.Page(
				data = data?.candidates.orEmpty(),
				prevKey = if (page == 1) null else page - 1,
				nextKey = if (data?.currentPage.toIntOrZero() < data?.lastPage.toIntOrZero() &&
					!data?.candidates.isNullOrEmpty()) {
					page + 1
				} else {
					null
				}
			)
		} catch (e: Exception) {
			LoadResult.Error(e)
		}
	}

	companion object
}
