/*
 * Input for the pic-info merge: the target document and the entry to insert, or to use as a
 * replacement by its picNumber.
 */
package com.elnera.sosialisasi.domain.usecase

import com.elnera.sosialisasi.data.firestore.model.PayloadSosialisasiPicInfo
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateSosialisasiPicInfoFirestoreUseCaseParam(
    val documentId:String,
    val payloadSosialisasiPicInfo: PayloadSosialisasiPicInfo
)
