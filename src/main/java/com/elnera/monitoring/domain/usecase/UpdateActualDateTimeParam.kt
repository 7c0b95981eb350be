/*
 * Carries a loan id and a timestamp string as use-case input.
 */
package com.elnera.monitoring.domain.usecase

data class UpdateActualDateTimeParam(
  val loanId: Int,
  val actualDateTime: String,
)
