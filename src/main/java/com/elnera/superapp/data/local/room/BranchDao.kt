/*
 * Room access to the stored branch; getBranch yields null when no row matches, and deleteAll
 * clears the table.
 */
package com.elnera.superapp.data.local.room

import androidx.room.Dao
import androidx.room.Query
import com.elnera.common.base.BaseDao
import com.elnera.superapp.data.local.branch.Branch
import com.newrelic.agent.android.instrumentation.Instrumented

@Dao
@Instrumented
interface BranchDao : BaseDao<Branch> {
    @Query("")
    suspend fun getBranch(): Branch?

    @Query("")
    suspend fun deleteAll()
}
