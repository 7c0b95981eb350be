/*
 * Queries over the Loan table: ordering updates, an id and type listing, and a full clear; the
 * batch update calls the single-row one for each pair.
 */
package com.elnera.superapp.data.local.room

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.elnera.common.base.BaseDao
import com.elnera.superapp.connection.model.LoanTypeModel
import com.elnera.superapppublic.data.local.entity.Loan
import com.newrelic.agent.android.instrumentation.Instrumented

@Dao
@Instrumented
interface LoanDao : BaseDao<Loan> {

    @Query("UPDATE Loan SET loanTypeOrder = :newOrder WHERE id = :loanId")
    suspend fun updateLoanTypeOrder(loanId: Int, newOrder: Int)

    /** Each pair is (loan id, loan type order); all rows change in one transaction. */
    @Transaction
    suspend fun updateLoanOrders(list: List<Pair<Int, Int>>) {
        // If any update throws, the transaction rolls back the earlier ones; an empty list changes
        // no row.
        list.forEach { (loanId, order) -> updateLoanTypeOrder(loanId, order) }
    }

    @Query("SELECT l.id, l.loanType FROM Loan l")
    suspend fun getLoanTypes(): List<LoanTypeModel>

    @Query("DELETE FROM Loan")
    suspend fun deleteAll()
}
