/*
 * Declares suspend lookups of customer domain models by identifier, singly or in batch, with the
 * Firestore Source defaulting to Source.DEFAULT.
 */
package com.elnera.superapppublic.domain.repository

import com.elnera.superapppublic.domain.model.CustomerDomain
import com.elnera.superapppublic.domain.model.CustomerIdentifier
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface CustomerRepositoryPublic {
    /**
     * The list itself is nullable, so callers handle null as well as an empty list.
     */
    suspend fun getByIdentifiers(customerIdentifiers: List<CustomerIdentifier>, source: Source = Source.DEFAULT): List<CustomerDomain>?
    suspend fun getByIdentifier(customerIdentifier: CustomerIdentifier, source: Source = Source.DEFAULT): CustomerDomain?
}
