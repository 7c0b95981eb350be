/*
 * Wraps the Firestore task to create; the use case overwrites its documentId before saving it.
 */
package com.elnera.sosialisasi.domain.usecase

import com.elnera.sosialisasi.data.firestore.model.PayloadSosialisasi
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.gson.JsonObject

data class CreateSosialisasiTaskFirestoreUseCaseParam(
    val task: TaskFirestore<PayloadSosialisasi, JsonObject>
)
