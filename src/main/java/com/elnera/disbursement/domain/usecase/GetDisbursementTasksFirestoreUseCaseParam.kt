/*
 * Holds the Firestore listen source for a task query, defaulting to ListenSource.DEFAULT;
 * deprecated.
 */
package com.elnera.disbursement.domain.usecase

import com.google.firebase.firestore.ListenSource

@Deprecated("use without param")
data class GetDisbursementTasksFirestoreUseCaseParam(
    val source: ListenSource = ListenSource.DEFAULT
)
