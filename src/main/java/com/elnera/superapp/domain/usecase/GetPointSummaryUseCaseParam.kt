/*
 * Carries the branch id for point summaries; 0 means none given.
 */
package com.elnera.superapp.domain.usecase

data class GetPointSummaryUseCaseParam(val branchId :Int)
