/*
 * Group update input; both fields default to null, so either may be omitted.
 */
package com.elnera.sosialisasi.domain.usecase

import com.elnera.sosialisasi.data.firestore.model.PayloadSosialisasiGroup

data class UpdateSosialisasiGroupUseCaseParam(
    val documentId: String? = null,
    val group: PayloadSosialisasiGroup? = null,
)
