/*
 * Carries the refresh token sent in the Keycloak refresh request.
 */
package com.elnera.superapp.domain.usecase

data class RefreshTokenKeycloakUseCaseParam(
    val refreshToken: String
)
