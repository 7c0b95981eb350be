/*
 * Serves branch data from two sources under two repository interfaces: the current branch comes
 * from the local DAO, and branch details by id come from the remote source. For details, only the
 * response's data field is returned, so the result is null when the response carries none.
 */
package com.elnera.superapp.data.repository

import com.elnera.superapp.data.local.branch.Branch
import com.elnera.superapp.data.local.room.BranchDao
import com.elnera.superapp.domain.repository.BranchRepository
import com.elnera.ukpublic.data.remote.datasource.BranchRemoteDataSource
import com.elnera.ukpublic.data.remote.model.response.DetailBranchResponse
import com.elnera.ukpublic.domain.repositories.BranchRepositoryPublic
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class BranchRepositoryImpl(
    private val branchDao: BranchDao,
    private val branchRemoteDataSource: BranchRemoteDataSource
) : BranchRepository, BranchRepositoryPublic {
    override suspend fun getBranch(): Branch? {
        return branchDao.getBranch()
    }

    override suspend fun getBranchDetail(id: Int): DetailBranchResponse? {
        return branchRemoteDataSource.getBranchDetail(id).data
    }
}
