/*
 * Identifies, by id alone, the task to send to Firestore.
 */
package com.elnera.majelisVisitPublic.domain.usecase

data class SendMajelisVisitTaskFirestoreUseCaseParam(
    val taskId: Int,
)
