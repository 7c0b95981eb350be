/*
 * Forwards Firestore reads for loans, customers and groups to three data sources, without keeping
 * state or changing results. Each method is one call. The caller's Firestore Source passes through
 * unchanged, so the caller decides whether a read uses the cache, the server or the default
 * behaviour.
 */
package com.elnera.superapppublic.data.repository

import com.elnera.superapppublic.data.firestore.customer.CustomerFirestoreDataSource
import com.elnera.superapppublic.data.firestore.group.GroupFirestoreDataSource
import com.elnera.superapppublic.data.firestore.loan.LoanFirestoreDataSource
import com.elnera.superapppublic.data.model.CustomerFirestore
import com.elnera.superapppublic.data.model.GroupFirestore
import com.elnera.superapppublic.data.model.LoanFirestore
import com.elnera.superapppublic.domain.repository.CollectionFirestoreRepository
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class CollectionFirestoreRepositoryImpl(
    private val loanSource: LoanFirestoreDataSource,
    private val customerSource: CustomerFirestoreDataSource,
    private val groupSource: GroupFirestoreDataSource
) : CollectionFirestoreRepository {

    /**
     * Loans are fetched through the loan source's group lookup, with idCollPosition used as the
     * group id.
     */
    override suspend fun getLoanFirestoreList(
        idCollPosition: Long,
        source: Source
    ): List<LoanFirestore> {
        return loanSource.getByGroupId(idCollPosition, source)
    }

    /**
     * Any null result comes straight from the customer source; this layer adds no fallback or
     * error of its own.
     */
    override suspend fun getCustomerById(
        id: String,
        source: Source
    ): CustomerFirestore? {
        return customerSource.getById(id, source)
    }



    override suspend fun getGroupById(
        id: String,
        source: Source
    ): GroupFirestore? {
        return groupSource.getById(id, source)
    }

    /**
     * Single loan lookup by document id, unlike the group-based list above; it shares the same
     * loan source.
     */
    override suspend fun getLoanById(
        id: String,
        source: Source
    ): LoanFirestore? {
        return loanSource.getById(id, source)
    }

}
