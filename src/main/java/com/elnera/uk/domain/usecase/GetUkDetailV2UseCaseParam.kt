/*
 * Holds the document id used to look up both the task and its survey.
 */
package com.elnera.uk.domain.usecase

data class GetUkDetailV2UseCaseParam(
    val documentId: String
)
