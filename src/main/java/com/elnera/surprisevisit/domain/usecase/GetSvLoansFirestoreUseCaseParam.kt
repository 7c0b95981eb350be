/*
 * Gives the group whose loans are loaded, with a document id and visit id.
 */
package com.elnera.surprisevisit.domain.usecase

data class GetSvLoansFirestoreUseCaseParam(
    val documentId: String,
    val visitId: String,
    val groupId: Long
)
