/*
 * Implements the remote data source by delegating directly to the Retrofit API. Task fetching
 * passes the NetworkResponse through unchanged. Submission unwraps it with handleResponse, so the
 * caller gets only the BaseResponse body.
 */
package com.elnera.document.data.remote.datasource

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.ErrorResponse
import com.elnera.common.data.remote.response.NetworkResponse
import com.elnera.common.data.remote.response.handleResponse
import com.elnera.common.utils.CustomException
import com.elnera.document.data.remote.apiservice.DocumentKrakendApi
import com.elnera.document.data.remote.model.request.DocumentRequest
import com.elnera.document.data.remote.model.response.DocumentTaskResponse
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class DocumentRemoteDataSourceImpl(
    private val krakendApiService: DocumentKrakendApi
) : DocumentRemoteDataSource {

    /**
     * No mapping or error handling is done here, so the caller receives the raw NetworkResponse.
     */
    override suspend fun getDocumentTasks(agentId: Int): NetworkResponse<BaseResponse<List<DocumentTaskResponse>>, ErrorResponse> =
        krakendApiService.getDocumentTasks(agentId)

    @Throws(CustomException::class)
    override suspend fun submitDocument(request: DocumentRequest): BaseResponse<String> {
        // handleResponse turns the NetworkResponse into its body or, as @Throws declares, a
        // CustomException.
        return krakendApiService.submitDocument(request).handleResponse()
    }
}
