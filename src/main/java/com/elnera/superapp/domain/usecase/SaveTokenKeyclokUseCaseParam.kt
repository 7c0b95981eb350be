/*
 * Holds the nullable inputs for SaveTokenKeycloakUseCase, which turns nulls into empty strings.
 */
package com.elnera.superapp.domain.usecase

class SaveTokenKeyclokUseCaseParam(
    val userId: String?,
    val refreshToken: String?,
    val idToken: String?
)
