/*
 * Declares how callers fetch a branch's detail by integer id.
 */
package com.elnera.ukpublic.domain.repositories

import com.elnera.ukpublic.data.remote.model.response.DetailBranchResponse
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface BranchRepositoryPublic {
    /**
     * The result is nullable.
     */
    suspend fun getBranchDetail(id: Int): DetailBranchResponse?
}
