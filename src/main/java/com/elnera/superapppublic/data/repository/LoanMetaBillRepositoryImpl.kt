/*
 * Fetches loan meta bills for the given ids straight from the local data source, with no remote
 * call, mapping or tracking.
 */
package com.elnera.superapppublic.data.repository

import com.elnera.superapppublic.data.local.datasource.LoanMetaBillLocalDataSource
import com.elnera.superapppublic.data.local.entity.LoanMetaBillEntity
import com.elnera.superapppublic.domain.repository.LoanMetaBillRepository
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * LoanMetaBillRepository implementation using local dataSource only.
 */
@Instrumented
class LoanMetaBillRepositoryImpl(
    private val localDataSource: LoanMetaBillLocalDataSource,
) : LoanMetaBillRepository {

    override suspend fun getLoanMetaBills(ids: List<Int>): List<LoanMetaBillEntity>? {
        // The data source's result, null included, is returned unchanged.
        return localDataSource.getLoanMetaBills(ids)
    }
}
