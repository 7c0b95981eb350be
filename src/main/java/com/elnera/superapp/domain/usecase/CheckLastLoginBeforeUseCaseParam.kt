/*
 * Carries the user id that CheckLastLoginBeforeUseCase compares with the stored one.
 */
package com.elnera.superapp.domain.usecase

data class CheckLastLoginBeforeUseCaseParam(var currentUserId: Int)
