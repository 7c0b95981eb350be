/*
 * Input for InsertUkValV2UseCase: a document id and the revamp model to store.
 */
package com.elnera.ukval.domain.usecase

import com.elnera.ukval.domain.model.UkValDomainRevamp

data class InsertUkValV2UseCaseParam(
    val documentId: String,
    val ukValDomainRevamp: UkValDomainRevamp
)
