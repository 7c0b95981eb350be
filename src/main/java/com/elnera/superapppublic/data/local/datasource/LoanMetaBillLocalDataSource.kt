/*
 * Contract for LoanMetaBillEntity storage: read by a list of Int loan ids, and insert from Loan
 * objects, returning a List of Long.
 */
package com.elnera.superapppublic.data.local.datasource

import com.elnera.superapppublic.data.local.entity.Loan
import com.elnera.superapppublic.data.local.entity.LoanMetaBillEntity

interface LoanMetaBillLocalDataSource {

    suspend fun getLoanMetaBills(loanIds: List<Int>): List<LoanMetaBillEntity>?

    suspend fun insertLoanMetaBills(loanMetaBills: List<Loan>): List<Long>

}
