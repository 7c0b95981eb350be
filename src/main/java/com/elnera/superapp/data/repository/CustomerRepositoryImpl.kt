/*
 * Fetches customer records from a Firestore data source by customer number, maps each snapshot to
 * a domain model through CustomerMapper, and reports every outcome to the collection tracker. Both
 * lookups follow the same order: log, fetch, map, report any records that did not come back, then
 * report a successful fetch. Cancellation is rethrown untouched. An IllegalArgumentException is
 * reported and turned into an empty result, while any other exception is reported as a failure and
 * rethrown.
 */
package com.elnera.superapp.data.repository

import com.elnera.analytics.tracker.status.FirestoreCollectionTracker
import com.elnera.superapppublic.data.firestore.customer.CustomerFirestoreDataSource
import com.elnera.superapppublic.data.mapper.CustomerMapper
import com.elnera.superapppublic.domain.model.CustomerDomain
import com.elnera.superapppublic.domain.model.CustomerIdentifier
import com.elnera.superapppublic.domain.model.getCustomerNumbers
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.google.firebase.firestore.Source
import timber.log.Timber
import java.util.concurrent.CancellationException

class CustomerRepositoryImpl(
    private val tracker: FirestoreCollectionTracker,
    private val dataSource: CustomerFirestoreDataSource
) : CustomerRepositoryPublic {
    override suspend fun getByIdentifiers(
        identifiers: List<CustomerIdentifier>,
        sourcePriority: Source
    ): List<CustomerDomain>? {
        // When the identifiers carry no customer numbers, the method returns before any logging,
        // fetching or tracking.
        if (identifiers.getCustomerNumbers().isEmpty()) {
            return emptyList()
        }

        try {
            // Validate and filter customer IDs
            val allCustomerIds = identifiers.getCustomerNumbers()

            // Blank numbers are dropped, so ["A1", " ", ""] becomes ["A1"]. If nothing is left,
            // the method returns empty without calling Firestore.
            val customerIds = allCustomerIds.filter {
                it.isNotBlank()
            }

            if (customerIds.isEmpty()) {
                Timber.tag("CustomerDomain").d("No valid customer IDs after filtering")
                return emptyList()
            }

            Timber.tag("Tasks").d("getCustomerByIds from: firestore")

            val snapshots = dataSource.getCustomerCollection(
                customerIds, sourcePriority
            )
            // A null result from the data source is handled like a result with no documents.
            val customers = snapshots.orEmpty().map { with(CustomerMapper) { it.toDomain() } }

            // Requested IDs minus returned IDs: requesting {A1, B2} and getting back only A1 gives
            // {B2}. Duplicate requests collapse in the set.
            val missingIds = customerIds.toSet() - customers.map { it.id }.toSet()

            if (missingIds.isNotEmpty()) {
                Timber.tag("CustomerDomain")
                    .d("Missing customer IDs from firestore: $missingIds")

                tracker.trackDataNotExist(
                    "Customers",
                    missingIds.toTypedArray(),
                    "firestore Data CustomerID empty"
                )
            }

            // Success is tracked even when some IDs were missing, so a partial result still counts
            // as a successful fetch.
            tracker.trackFetchData(
                true,
                "",
                "Customers",
                "firestore",
                "GetCustomerByIds"
            )

            return customers

        } catch (e: CancellationException) {
            // This handler comes before the general Exception handler so that coroutine
            // cancellation is never reported as a failed fetch.
            throw e
        } catch (e: IllegalArgumentException) {
            // Bad document IDs are logged and tracked as a failure, then swallowed as an empty
            // list instead of being rethrown.
            Timber.e(e, "CustomerRepository: Invalid document ID in batch - ${e.message}")
            tracker.trackFetchData(
                false,
                "Invalid document ID: ${e.message}",
                "Customers",
                "firestore",
                "GetCustomerByIds"
            )
            return emptyList()
        } catch (e: Exception) {

            // Every other failure is tracked first and then propagates to the caller.
            tracker.trackFetchData(
                false,
                e.message ?: "",
                "Customers",
                "firestore",
                "GetCustomerByIds"
            )
            throw e
        }
    }

    override suspend fun getByIdentifier(
        identifier: CustomerIdentifier,
        sourcePriority: Source
    ): CustomerDomain? {
        try {

            Timber.tag("Tasks").d("getCustomerById from: firestore")

            // Unlike the batch lookup, this number is not checked for blanks before the fetch.
            val customerId = identifier.customerNumber

            val snapshots = dataSource.getById(
                customerId, sourcePriority
            )

            val domain = snapshots?.let { with(CustomerMapper) { it.toDomain() } }

            // A record counts as not found when mapping gave null, an empty id or the id "0". For
            // an id of "0", the miss is logged and tracked, yet the mapped object is still
            // returned.
            val shouldLogEmpty = when {

                domain == null -> true

                domain.id.isEmpty() -> true
                domain.id == "0" -> true

                else -> false
            }

            if (shouldLogEmpty) {

                Timber.tag("CustomerDomain")
                    .d("getCustomerById not found: $customerId, from: firestore")

                tracker.trackDataNotExist(
                    "Customers",
                    arrayOf(customerId),
                    "firestore Data CustomerID empty"
                )
            }

            tracker.trackFetchData(
                true,
                "",
                "Customers",
                "firestore",
                "GetCustomerById"
            )

            return domain

        } catch (e: CancellationException) {
            throw e
        } catch (e: IllegalArgumentException) {
            // An invalid document ID is tracked as a failure and yields null rather than an
            // exception.
            Timber.e(e, "CustomerRepository: Invalid document ID - ${e.message}")
            tracker.trackFetchData(
                false,
                "Invalid document ID: ${e.message}",
                "Customers",
                "firestore",
                "GetCustomerById"
            )
            return null
        } catch (e: Exception) {
            tracker.trackFetchData(
                false,
                e.message ?: "",
                "Customers",
                "firestore",
                "GetCustomerById"
            )
            throw e
        }
    }

}
