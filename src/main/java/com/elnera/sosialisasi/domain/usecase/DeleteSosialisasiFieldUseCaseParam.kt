/*
 * Both values default to null; the use case replaces null with an empty value.
 */
package com.elnera.sosialisasi.domain.usecase

data class DeleteSosialisasiFieldUseCaseParam(
    val documentId: String? = null,
    val fields: List<String>? = null
)
