/*
 * Carries a document id and a visit id as one immutable value.
 */
package com.elnera.surprisevisit.domain.usecase

data class GetLoansPostDisbursementUseCaseParam(
    val documentId: String,
    val visitId: String
)
