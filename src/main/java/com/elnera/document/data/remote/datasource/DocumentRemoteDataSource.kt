/*
 * Abstracts the remote calls for document tasks. Its two methods report failure differently: one
 * returns it as a value, and the other throws it.
 */
package com.elnera.document.data.remote.datasource

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.ErrorResponse
import com.elnera.common.data.remote.response.NetworkResponse
import com.elnera.common.utils.CustomException
import com.elnera.document.data.remote.model.request.DocumentRequest
import com.elnera.document.data.remote.model.response.DocumentTaskResponse
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface DocumentRemoteDataSource {

    /**
     * Errors come back on the ErrorResponse side of the NetworkResponse, so callers must check
     * which side they got.
     */
    suspend fun getDocumentTasks(agentId: Int): NetworkResponse<BaseResponse<List<DocumentTaskResponse>>, ErrorResponse>

    /**
     * Returns only the unwrapped body, and failure is declared to surface as a CustomException.
     */
    @Throws(CustomException::class)
    suspend fun submitDocument(request: DocumentRequest): BaseResponse<String>
}
