/*
 * Holds the username and password that LoginPasswordUseCase forwards unchanged to the repository.
 */
package com.elnera.superapp.domain.usecase.auth

data class LoginPasswordUseCaseParam(
    val username: String,
    val password: String
)
