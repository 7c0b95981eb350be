/*
 * Holds the document id and visit id used to select one check-in.
 */
package com.elnera.surprisevisit.domain.usecase

data class GetSvCheckInFirestoreUseCaseParam(
    val documentId: String,
    val visitId: String
)
