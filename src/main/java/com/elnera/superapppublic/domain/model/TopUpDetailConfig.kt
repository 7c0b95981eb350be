/*
 * Wraps a non-null list of StepPayment entries under one field.
 */
package com.elnera.superapppublic.domain.model

data class TopUpDetailConfig(
    val data: List<StepPayment>
)
