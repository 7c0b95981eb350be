/*
 * Wraps the password text that CheckCurrentPasswordUseCase compares with the stored token.
 */
package com.elnera.superapp.domain.usecase

class CheckCurrentPasswordUseCaseParam(val password: String)
