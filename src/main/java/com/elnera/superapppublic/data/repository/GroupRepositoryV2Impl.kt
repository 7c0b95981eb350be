/*
 * Reads groups from Firestore through GroupFirestoreDataSource, maps each returned record to
 * GroupDomain with GroupMapper, and reports every outcome to FirestoreCollectionTracker under the
 * "Groups" collection and a "firestore" label. Each lookup logs a debug line, then records a
 * success fetch with an empty message once mapping finishes. On any other exception it records the
 * exception message as a failed fetch and rethrows, except that getGroupById answers an
 * IllegalArgumentException with null. Coroutine cancellation is rethrown untracked. getGroups
 * chooses its query from the logged-in user's role, while the two id lookups also pass ids through
 * trackDataNotExist.
 */
package com.elnera.superapppublic.data.repository

import com.elnera.analytics.tracker.status.FirestoreCollectionTracker
import com.elnera.common.extensions.toIntOrZero
import com.elnera.superapppublic.data.firestore.group.GroupFirestoreDataSource
import com.elnera.superapppublic.data.local.datasource.AuthLocalDataSourcePublic
import com.elnera.superapppublic.data.local.entity.UserRoleType
import com.elnera.superapppublic.data.local.entity.roleType
import com.elnera.superapppublic.data.mapper.GroupMapper
import com.elnera.superapppublic.domain.model.GroupDomain
import com.elnera.superapppublic.domain.repository.GroupRepositoryV2
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.concurrent.CancellationException
import timber.log.Timber

/**
 * Implementation of GroupRepositoryV2 with pure Firestore support.
 */
@Instrumented
class GroupRepositoryV2Impl(
    private val firestoreSource: GroupFirestoreDataSource,
    private val authLocalDataSource: AuthLocalDataSourcePublic,
    private val firestoreCollectionTracker: FirestoreCollectionTracker,
) : GroupRepositoryV2 {

    override suspend fun getGroups(source: Source): List<GroupDomain> {
        return try {
            Timber.tag("Tasks").d("getGroups from: firestore")

            // A missing user throws inside the try, so it is tracked as a failed GetGroups fetch
            // and then rethrown to the caller.
            val user = authLocalDataSource.getCurrentUser()
                ?: throw IllegalArgumentException("User must be logged in to fetch groups from Firestore")

            // BP users are queried by agent id using their own user id; every other role is
            // queried by the user's branch id.
            val firestoreGroups = if (user.roleType == UserRoleType.BP) {

                firestoreSource.getByGroupAgentId(user.id.toIntOrZero())


            } else {
                firestoreSource.getByGroupBranchId(user.branchId.toIntOrZero())

            }

            // A null result from the data source counts as no groups, giving an empty list that is
            // still tracked as a success.
            val result = firestoreGroups.orEmpty().map {
                with(GroupMapper) { it.toDomain() }
            }

            Timber.tag("GroupDomain").d("getGroups found: ${result.size} groups, from: firestore")
            firestoreCollectionTracker.trackFetchData(true, "", "Groups", "firestore", "GetGroups")
            result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            firestoreCollectionTracker.trackFetchData(
                false,
                e.message.orEmpty(),
                "Groups",
                "firestore",
                "GetGroups"
            )
            throw e
        }
    }

    override suspend fun getGroupById(id: Int, source: Source): GroupDomain? {
        return try {
            Timber.tag("Tasks").d("getGroupById from: firestore")

            val firestoreGroup = firestoreSource.getById(id.toString(), source)
            val group = firestoreGroup?.let { with(GroupMapper) { it.toDomain() } }
            // A group whose id converts to zero is reported as missing but is still returned, not
            // null, and in both cases the fetch is then tracked as a success.
            if (group == null || group.id.toIntOrZero() == 0) {
                Timber.tag("GroupDomain").d("getGroupById not found: $id, from: firestore")
                firestoreCollectionTracker.trackDataNotExist(
                    collectionName = "Groups",
                    id = arrayOf(id.toString()),
                    message = "firestore Data GroupId empty"
                )
            }
            firestoreCollectionTracker.trackFetchData(
                true,
                "",
                "Groups",
                "firestore",
                "GetGroupById"
            )
            group
        } catch (e: CancellationException) {
            throw e
        } catch (e: IllegalArgumentException) {
            // This handler must stay above the Exception one: an IllegalArgumentException is
            // logged as an invalid document ID, tracked as a failure and turned into a null result
            // instead of an error.
            Timber.e(e, "GroupRepository: Invalid document ID - ${e.message}")
            firestoreCollectionTracker.trackFetchData(
                false,
                "Invalid document ID: ${e.message}",
                "Groups",
                "firestore",
                "GetGroupById"
            )
            null
        } catch (e: Exception) {
            firestoreCollectionTracker.trackFetchData(
                false,
                e.message.orEmpty(),
                "Groups",
                "firestore",
                "GetGroupById"
            )
            throw e
        }
    }

    override suspend fun getGroupsByIds(ids: List<Int>, source: Source): List<GroupDomain> {
        // An empty request returns at once, with no Firestore call and nothing tracked.
        if (ids.isEmpty()) return emptyList()
        return try {
            Timber.tag("Tasks").d("getGroupByIds from: firestore")
            // Ids are sent to the data source as strings, in the order given.
            val firestoreGroups = firestoreSource.getByIds(ids.map { it.toString() }, source)
            val result =  firestoreGroups.orEmpty().map {
                with(GroupMapper) { it.toDomain() }
            }

            val foundIds = result.map { it.id }.toSet()
            // Both sides are sets, so an id requested twice is compared and reported only once.
            val missingIds = ids.toSet() - foundIds
            if (missingIds.isNotEmpty()) {
                // The tracker takes ids as an array of strings.
                val missingArrays =  missingIds.map { it.toString() }.toTypedArray()
                Timber.tag("GroupDomain").d("Missing group IDs from firestore: $missingIds")
                firestoreCollectionTracker.trackDataNotExist(
                    collectionName = "Groups",
                    id = missingArrays,
                    message = "firestore Data GroupId empty"
                )
            }

            firestoreCollectionTracker.trackFetchData(
                true,
                "",
                "Groups",
                "firestore",
                "GetGroupByIds"
            )
            result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            firestoreCollectionTracker.trackFetchData(
                false,
                e.message.orEmpty(),
                "Groups",
                "firestore",
                "GetGroupByIds"
            )
            throw e
        }
    }
}
