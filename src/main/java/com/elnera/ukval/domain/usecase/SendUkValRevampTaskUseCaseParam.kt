/*
 * Holds a numeric task id and a string document id as one value.
 */
package com.elnera.ukval.domain.usecase

data class SendUkValRevampTaskUseCaseParam(
    val taskId: Int,
    val documentId: String
)
