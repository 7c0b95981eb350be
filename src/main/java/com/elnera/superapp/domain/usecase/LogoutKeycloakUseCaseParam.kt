/*
 * Tokens for a logout; an empty field makes the use case read the saved token instead.
 */
package com.elnera.superapp.domain.usecase

data class LogoutKeycloakUseCaseParam(
    val accessToken: String,
    val refreshToken: String
)
